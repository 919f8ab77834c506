/*
 * First step of the banner flow: on load it stores the first ad on the activity, binds the
 * interaction listeners through bindBannerAd, then calls render, whose result arrives at
 * BannerExpressInteractionListener; a load error hides the container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 穿山甲banner加载：保存、绑定监听并渲染，失败时隐藏容器
 */
public class BannerExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BaseActivity activity;
    public final FrameLayout expressContainer;

    public BannerExpressLoadListener(BaseActivity activity, FrameLayout expressContainer) {
        this.activity = activity;
        this.expressContainer = expressContainer;
    }

    @Override
    public void onError(int code, String message) {
        Logger.e(BaseActivity.TAG, "banner加载失败 " + code + " " + message);
        expressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result returns without hiding the container, unlike onError.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // 保存下来，界面销毁时释放
        TTNativeExpressAd ad = BaseActivity.setExpressAd(activity, ads.get(0));
        // Binding comes before render so the render callbacks have a listener to reach.
        BaseActivity.bindBannerAd(activity, ad, expressContainer);
        ad.render();
    }
}
