package com.bravafen.jucent;
import com.bravafen.jucent.main.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
@RunWith(RobolectricTestRunner.class)
public class ScratchTmpTest {
    @Test public void t() throws Exception {
        testsupport.TestSupport.reset();
        System.out.println("NET " + unnamed.AppUtils.isNetworkAvailable() + " ADS " + unnamed.AppUtils.isAdEnabled());
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("NET " + unnamed.AppUtils.isNetworkAvailable() + " ADS " + unnamed.AppUtils.isAdEnabled() + " ready " + m.rewardVideoReady);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("NET " + unnamed.AppUtils.isNetworkAvailable() + " ADS " + unnamed.AppUtils.isAdEnabled() + " ready " + m.rewardVideoReady+ " " + unnamed.DataHelper.getInstance().adHidden);
    }
}
