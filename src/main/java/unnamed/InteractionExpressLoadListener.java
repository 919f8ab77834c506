/*
 * Handles the Pangle express interstitial load. The first ad returned becomes the activity's
 * pending ad, it gets its listeners, it is flagged ready, and rendering starts. A null or empty
 * list is ignored and errors are only logged.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 穿山甲插屏（信息流）广告加载：第一条作为待展示广告，绑定监听，标记可用并渲染
 */
public class InteractionExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BaseActivity activity;

    public InteractionExpressLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.e(BaseActivity.TAG, "插屏广告加载失败 " + code + " " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // setPendingExpressAd stores the first ad and returns it. That same object is then bound,
        // flagged and rendered, and InteractionRenderListener later reads it back through
        // getPendingExpressAd to show it.
        TTNativeExpressAd ad = BaseActivity.setPendingExpressAd(activity, ads.get(0));
        BaseActivity.bindInteractionAd(activity, ad);
        BaseActivity.setExpressAdReady(activity, true);
        activity.renderExpressAd();
    }
}
