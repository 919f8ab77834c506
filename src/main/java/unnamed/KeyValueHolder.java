/*
 * Pairs a string key with any object value; both fields are final.
 */
package unnamed;

public class KeyValueHolder {
    public final String key;
    public final Object value;

    public KeyValueHolder(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
