package com.bravafen.jucent.about;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.bravafen.jucent.main.fragment.MineFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpH8ShotTest {
    static void shot(Activity a, String n) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/screens/h8_" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        testsupport.TestSupport.reset();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        shot(host, "mine");
        ContactUsActivity c = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        c.findViewById(com.bravafen.jucent.R.id.btn_quanyi).performClick();
        shot(c, "contact");
        shot(Robolectric.buildActivity(YiJianActivity.class).setup().get(), "yijian");
        shot(Robolectric.buildActivity(VipDetailActivity.class).setup().get(), "vip");
        shot(Robolectric.buildActivity(RenwuDetailActivity.class).setup().get(), "renwu");
    }
}
