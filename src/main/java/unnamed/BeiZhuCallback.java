/*
 * Callback pair for an operation that either succeeds or fails with an error message.
 */
package unnamed;

public interface BeiZhuCallback {
    void onSuccess();

    void onFailure(String error);
}
