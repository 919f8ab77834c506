/*
 * Collects form fields and encodes them as an application/x-www-form-urlencoded body.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单请求参数
 */
public class RequestParams {
    /**
     * LinkedHashMap keeps insertion order in the output. Putting an existing key replaces its
     * value but keeps its first position.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public String toFormString() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes only between pairs, so no params yields an empty string.
            if (sb.length() > 0) sb.append('&');
            // Keys and values are UTF-8 URL-encoded, so a space becomes + and & becomes %26. A
            // null value is sent empty, e.g. a=1&b=.
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
