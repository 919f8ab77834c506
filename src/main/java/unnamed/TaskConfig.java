/*
 * Result callback with an int code on success and a message string on failure.
 */
package unnamed;

public interface TaskConfig {
    void onSuccess(int code);

    void onFailure(String error);
}
