/*
 * Logs download progress, completion and installation for a Pangle interstitial that promotes an
 * app. Nothing is shown to the user.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 穿山甲插屏下载类广告的下载回调（只记录日志）
 */
public class InteractionDownloadListener implements TTAppDownloadListener {
    public final BaseActivity activity;

    public InteractionDownloadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is logged as current bytes over total bytes, for example "下载中 App 1024/4096".
        Logger.d(BaseActivity.TAG, "下载中 " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.d(BaseActivity.TAG, "下载完成 " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.d(BaseActivity.TAG, "安装完成 " + appName);
    }
}
