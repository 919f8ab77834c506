/*
 * Sends HTTP requests to the server origin set in the manifest meta-data. toServerUrl maps every
 * address onto that origin, and postSync does a blocking form POST. post and download run their
 * work on a new thread and return results through onMain, which posts to the main looper. Code
 * that already runs off the main thread, such as background tasks, calls postSync directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求工具类：请求在子线程执行，结果回到主线程。
 * 请求发往清单中SERVER_ORIGIN配置的服务器，只保留原地址的路径。
 */
public class HttpClient {
    public static final String TAG = "HttpClient";

    public static URL toServerUrl(String url) throws IOException {
        String path = url.startsWith("/") ? url : new URL(url).getFile();
        return new URL(AppUtils.readMetaDataString("SERVER_ORIGIN") + path);
    }

    /**
     * Blocks the calling thread, so it must run off the Android main thread. It writes the params
     * as a UTF-8 form body, treats any status other than 200 as an IOException, and reads the
     * whole response into memory before decoding it.
     */
    public static String postSync(String url, RequestParams params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) toServerUrl(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream os = conn.getOutputStream();
        os.write(params.toFormString().getBytes("UTF-8"));
        os.close();
        // Only exactly 200 passes this check, so other 2xx codes such as 204 are also reported as
        // failures.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        InputStream is = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        is.close();
        // All bytes are collected before decoding, so multi-byte UTF-8 characters are never split
        // across buffer boundaries.
        return out.toString("UTF-8");
    }

    /**
     * Asynchronous wrapper: each call starts a new thread, and the callback always gets the
     * outcome on the main thread, with the body on success or a fixed message on failure.
     * onProgress is never called from this method.
     */
    public static void post(final String url, final RequestParams params, final ConfigUpdateCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = postSync(url, params);
                    onMain(callback, true, body);
                } catch (IOException e) {
                    Logger.e(TAG, "请求失败：" + url + " " + e);
                    onMain(callback, false, "网络请求失败");
                }
            }
        }).start();
    }

    // 下载文件，按百分比回调进度
    public static void download(final String url, final File file, final ConfigUpdateCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) toServerUrl(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    // getContentLength returns -1 when the server sends no length, and in that
                    // case no progress is reported, only the final result.
                    int total = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    int done = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // Percentage of bytes written so far, for example 51200 of 204800
                            // bytes gives 25.
                            final int progress = done * 100 / total;
                            // Every buffer read posts a new Runnable, so with 1 KB reads the
                            // callback can receive the same percentage many times in a row.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress);
                                }
                            });
                        }
                    }
                    fos.close();
                    is.close();
                    // On success the result string is the absolute path of the written file.
                    onMain(callback, true, file.getAbsolutePath());
                } catch (IOException e) {
                    Logger.e(TAG, "下载失败：" + url + " " + e);
                    onMain(callback, false, "下载失败");
                }
            }
        }).start();
    }

    /**
     * Sends a result to onSuccess or onFailure on the main looper, so callbacks can update views
     * directly.
     */
    private static void onMain(final ConfigUpdateCallback callback, final boolean success, final String result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
            }
        });
    }
}
