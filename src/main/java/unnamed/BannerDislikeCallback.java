/*
 * Handles the SDK's own dislike menu for a banner: choosing any reason clears and hides the banner
 * container, then offers the VIP dialog, and cancelling only logs.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * 穿山甲banner选了不喜欢：移除banner，弹出领VIP提示
 */
public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BaseActivity activity;
    public final FrameLayout expressContainer;

    public BannerDislikeCallback(BaseActivity activity, FrameLayout expressContainer) {
        this.activity = activity;
        this.expressContainer = expressContainer;
    }

    @Override
    public void onSelected(int position, String value) {
        // Views are removed as well as hidden, so the dismissed ad is not kept in the layout.
        expressContainer.removeAllViews();
        expressContainer.setVisibility(View.GONE);
        activity.showVipDialog();
    }

    @Override
    public void onCancel() {
        Logger.d(BaseActivity.TAG, "banner不喜欢取消");
    }
}
