package unnamed;

import android.util.Log;

/**
 * Logs an error together with its stack trace under the fixed tag "LogUtil".
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
