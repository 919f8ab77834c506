/*
 * Receives a Pangle native express ad for the story list, renders the first ad and inserts it into
 * the adapter at the position fixed when this listener was created. Load errors are only logged.
 */
package unnamed;

import com.bravafen.jucent.gushi.adapter.GuShiMainAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 快乐驿站信息流广告：加载后渲染，放进列表的 position 处
 */
public class GuShiAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final GuShiMainAdapter adapter;
    public final int position;

    public GuShiAdLoadListener(GuShiMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        Logger.e("GuShiFirstActivity", "信息流广告加载失败 " + code + " " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result is ignored and the list stays as it was.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        TTNativeExpressAd ad = ads.get(0);
        ad.render();
        adapter.addAd(position, ad);
    }
}
