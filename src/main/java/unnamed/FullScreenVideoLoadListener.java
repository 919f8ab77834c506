/*
 * Runs a full-screen video ad in two SDK steps: the load callback stores the ad and sets the
 * loaded flag, then the cached callback plays it and clears the flag. The progress dialog is
 * dismissed on error and on caching, not on load.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 穿山甲全屏视频：加载后保存，缓存好就播放；成功失败都关闭进度框
 */
public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final BaseActivity activity;

    public FullScreenVideoLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.e(BaseActivity.TAG, "全屏视频加载失败 " + code + " " + message);
        activity.dismissProgressDialog();
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        BaseActivity.setFullScreenVideoAd(activity, ad);
        BaseActivity.setAdLoaded(activity, true);
    }

    @Override
    public void onFullScreenVideoCached() {
        activity.dismissProgressDialog();
        // Both the flag and the stored ad are checked, so a repeated cached callback does not
        // replay the ad.
        if (BaseActivity.isAdLoaded(activity) && BaseActivity.getFullScreenVideoAd(activity) != null) {
            BaseActivity.getFullScreenVideoAd(activity).showFullScreenVideoAd(activity);
            BaseActivity.setAdLoaded(activity, false);
        }
    }
}
