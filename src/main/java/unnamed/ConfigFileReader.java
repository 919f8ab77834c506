/*
 * Reads a whole file into a string through AppUtils.readStreamToString; any I/O error, a missing
 * file included, is logged and becomes an empty string.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 读取下载的配置文件，读取失败时返回空字符串
 */
public class ConfigFileReader {

    public static String read(String path) {
        try {
            return AppUtils.readStreamToString(new FileInputStream(path));
        } catch (IOException e) {
            Logger.e("ConfigFileReader", "读取配置文件失败 " + e);
            return "";
        }
    }
}
