/*
 * Shows the pending Pangle interstitial as soon as its rendering succeeds, and logs how long
 * rendering took, measured from the render time the activity recorded. Show, render failure and
 * dismissal are only logged.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲插屏广告渲染成功后展示
 */
public class InteractionRenderListener implements TTNativeExpressAd.AdInteractionListener {
    public final BaseActivity activity;

    public InteractionRenderListener(BaseActivity activity) {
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
        Logger.d(BaseActivity.TAG, "插屏广告渲染用时 " + (System.currentTimeMillis() - BaseActivity.getRenderTime(activity)));
        // The ad shown is the pending one stored by InteractionExpressLoadListener. If rendering
        // fails, nothing is shown.
        BaseActivity.getPendingExpressAd(activity).showInteractionExpressAd(activity);
    }

    @Override
    public void onAdDismiss() {
        Logger.d(BaseActivity.TAG, "插屏广告关闭");
    }
}
