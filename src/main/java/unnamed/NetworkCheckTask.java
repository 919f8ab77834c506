/*
 * Checks whether the server can be reached by posting an empty form to the server root. An HTTP
 * 200 means available, while connection errors and any other status code mean unavailable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * 检查应用服务器能否连通，结果在主线程回调
 */
public class NetworkCheckTask implements Runnable {
    public final NetworkCallback callback;

    public NetworkCheckTask(NetworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean available;
        try {
            HttpClient.postSync("/", new RequestParams());
            available = true;
        } catch (IOException e) {
            available = false;
        }
        // A final copy is needed because the anonymous Runnable can only capture final or
        // effectively final locals.
        final boolean result = available;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
