package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helper for cleanup code. Because close never throws an IOException, a failed close cannot hide
 * an earlier exception or skip later cleanup steps.
 */
public class IoUtil {

    /** 静默关闭，null 和关闭时的异常都忽略。 */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // 忽略
        }
    }
}
