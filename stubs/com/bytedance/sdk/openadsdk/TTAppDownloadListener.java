// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAppDownloadListener; the stand-in ads are
// never download ads, so nothing calls it.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
