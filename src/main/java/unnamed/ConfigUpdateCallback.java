/*
 * Result callback for network requests: success content, failure message, or a progress value.
 */
package unnamed;

/**
 * 网络请求结果回调（在主线程回调）
 */
public interface ConfigUpdateCallback {
    void onSuccess(String content);

    void onFailure(String error);

    void onProgress(int progress);
}
