/*
 * Collects recent logcat output by running the logcat command with a line count and a level
 * filter. Standard output and standard error are read by two threads into one shared list, and a
 * separate thread kills the process after 3000 ms. The caller waits for the process and both
 * readers, then returns whatever lines were gathered.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 日志收集
 *
 */

public class LogcatCollector {

    public static List<String> readLogcat(int maxLines, int level) {
        Process process = null;
        // Two reader threads add to this list at once, so it must be a thread-safe list. Both are
        // joined before the process is destroyed, so no buffered line is lost.
        List<String> logLineList = new CopyOnWriteArrayList<String>();
        try {
            // -t maxLines prints the last maxLines lines and exits, so the command normally ends
            // by itself; the killer thread covers the case where it does not.
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-t", String.valueOf(maxLines), getLogLevelSpec(level)});
            // 同时读取标准输出和错误输出
            Thread outReader = new LogStreamReader(process.getInputStream(), logLineList);
            Thread errReader = new LogStreamReader(process.getErrorStream(), logLineList);
            outReader.start();
            errReader.start();
            // 3000毫秒后kill掉Process
            new ProcessKiller(process, 3000).start();
            // Process.waitFor with a timeout exists only from API 26; older versions wait without
            // limit and rely on the killer thread to end the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                process.waitFor(3000, TimeUnit.MILLISECONDS);
            else
                process.waitFor();
            outReader.join();
            errReader.join();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return logLineList;
    }

    /**
     * VERBOSE,DEBUG,INFO,WARN,ERROR,FATAL;
     *
     * @param logLevel 日志级别下标
     * @return logcat 过滤参数，下标越界时为 *:V
     */
    public static String getLogLevelSpec(int logLevel) {
        // Example: level 3 selects "*:W", meaning warnings and above from every tag.
        String logLevelSpec = "*:V";
        String[] specArray = new String[]{
                "*:V", "*:D", "*:I", "*:W", "*:E", "*:F"
        };
        if (logLevel >= 0 && logLevel < specArray.length) {
            logLevelSpec = specArray[logLevel];
        }
        return logLevelSpec;
    }

    /**
     * Sleeps for the given time, then destroys the process whether or not it has finished; an
     * interrupt cuts the sleep short and destroys it at once.
     */
    private static class ProcessKiller extends Thread {
        public Process process;
        public long timeoutMillis;

        public ProcessKiller(Process process, long timeoutMillis) {
            this.process = process;
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void run() {
            try {
                sleep(timeoutMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static class LogStreamReader extends Thread {
        public InputStream stream;
        public List<String> lines;

        public LogStreamReader(InputStream inputStream, List<String> lineList) {
            stream = inputStream;
            lines = lineList;
        }

        @Override
        public void run() {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
            String line = null;
            // 32768 bytes of UTF-8 text per stream; with two streams, the list can hold up to
            // twice that.
            int maxReadSize = 8 * 1024 * 4;// 最大只读32K
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    // 跳过以---------开头的分隔行
                    if (line.startsWith("---------")) {
                        continue;
                    }
                    maxReadSize -= line.getBytes("UTF-8").length;
                    // The line that crosses the limit is dropped, not truncated: with 100 bytes
                    // left, a 150-byte line ends reading and is not added.
                    if (maxReadSize < 0) {
                        break;
                    }
                    lines.add(line);
                }
            } catch (IOException e) {
            } finally {
                IoUtil.close(bufferedReader);
            }
        }
    }
}
