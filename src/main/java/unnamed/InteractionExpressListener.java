/*
 * Logging-only interaction listener for the Pangle express interstitial. Unlike
 * InteractionRenderListener it does not show the ad when rendering succeeds; it only records the
 * show, render failure and render success.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲插屏广告的展示回调（只记录日志）
 */
public class InteractionExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BaseActivity activity;

    public InteractionExpressListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.d(BaseActivity.TAG, "插屏广告展示");
    }

    @Override
    public void onRenderFail(String message) {
        Logger.e(BaseActivity.TAG, "插屏广告渲染失败 " + message);
    }

    @Override
    public void onRenderSuccess(View view) {
        Logger.d(BaseActivity.TAG, "插屏广告渲染成功");
    }
}
