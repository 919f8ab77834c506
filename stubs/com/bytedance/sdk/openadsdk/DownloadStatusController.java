// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.DownloadStatusController.
package com.bytedance.sdk.openadsdk;

public interface DownloadStatusController {
    void changeDownloadStatus();
}
