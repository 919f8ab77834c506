/*
 * Stateless static helpers that change an activity window's status bar: translucency, fitting of
 * the content root to the system windows, light or dark status bar icons, and background colour.
 * Each acts directly on the window or its decor view, so callers decide the order.
 * setStatusBarColor clears the translucent flag, which undoes an earlier
 * setTranslucentStatus(activity, true).
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarHelper {

    public static void setTranslucentStatus(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // 内容布局不延伸到状态栏下面
    public static void setRootViewFitsSystemWindows(Activity activity) {
        // Only the first child of android.R.id.content, the root of the activity's own layout,
        // gets the flag; if no content view has been set yet, nothing happens.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    // 深色状态栏文字，Android 6.0以下不支持时返回false
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current visibility bits so that other system UI flags survive; only the
        // light-status-bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window has to draw system bar backgrounds for the colour set on the next line to be
        // used.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
