/*
 * Video listener for the Pangle interstitial that only logs when the video finishes playing. It
 * changes no ad state.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲插屏广告的视频回调（只记录日志）
 */
public class InteractionVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
    public final BaseActivity activity;

    public InteractionVideoListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoAdComplete() {
        Logger.d(BaseActivity.TAG, "插屏广告视频播放完成");
    }
}
