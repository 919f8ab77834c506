/*
 * Thin Toast wrapper. getInstance builds a new helper on every call rather than caching one, so
 * each helper only holds the context it was given.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastHelper {
    public final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper getInstance(Context context) {
        return new ToastHelper(context);
    }

    public void show(String msg) {
        // show uses LENGTH_SHORT and showLong uses LENGTH_LONG. Both must run on a thread with a
        // Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLong(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
