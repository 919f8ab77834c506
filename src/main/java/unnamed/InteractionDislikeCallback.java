/*
 * Pangle dislike callback for the interstitial ad that only logs the reason the user chose, or
 * that the dislike menu was cancelled. It does not remove or reload the ad.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * 穿山甲插屏广告的不喜欢回调（只记录日志）
 */
public class InteractionDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BaseActivity activity;

    public InteractionDislikeCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, String value) {
        Logger.d(BaseActivity.TAG, "插屏广告不喜欢：" + value);
    }

    @Override
    public void onCancel() {
        Logger.d(BaseActivity.TAG, "插屏广告不喜欢取消");
    }
}
