/*
 * Thin static wrappers over android.util.Log, so call sites use one class for debug, info and
 * error output.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具类
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
