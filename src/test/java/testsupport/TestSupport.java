/*
 * `reset` must run before a test registers on EventBus or builds activities, because it drops the
 * singletons they would bind to. `waitFor` is how tests block on work that completes on the main
 * looper.
 */
package testsupport;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import layaair.game.browser.ConchJNI;
import unnamed.DataHelper;

import static org.robolectric.Shadows.shadowOf;

/** Puts the app's process-wide singletons back to a fresh start, and waits for work that ends on the main looper. */
public class TestSupport {

    public static void reset() throws Exception {
        DataHelper.instance = null;
        // Nulling the default EventBus through reflection makes the next getDefault() build a new
        // bus with no old subscribers.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        ConchJNI.scripts.clear();
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s and returns false. Each pass drains the main looper before testing
        // the condition, then sleeps 20 ms so background threads can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
