/*
 * Reacts to an express banner's rendering: a successful render swaps the rendered view into the
 * container and shows it, a failed render hides the container, and showing is only logged.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲banner渲染成功后放进容器显示，渲染失败隐藏容器
 */
public class BannerExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BaseActivity activity;
    public final FrameLayout expressContainer;

    public BannerExpressInteractionListener(BaseActivity activity, FrameLayout expressContainer) {
        this.activity = activity;
        this.expressContainer = expressContainer;
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.d(BaseActivity.TAG, "banner展示");
    }

    @Override
    public void onRenderFail(String message) {
        Logger.e(BaseActivity.TAG, "banner渲染失败 " + message);
        // GONE rather than INVISIBLE, so an empty banner slot takes no layout space.
        expressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRenderSuccess(View view) {
        // Existing children are cleared first, so a second render leaves one banner view instead
        // of stacking them.
        expressContainer.removeAllViews();
        expressContainer.addView(view);
        expressContainer.setVisibility(View.VISIBLE);
    }
}
