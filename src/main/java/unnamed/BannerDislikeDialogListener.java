/*
 * Gives the same result as the SDK dislike callback, but fires from the custom DislikeDialog: the
 * chosen FilterWord is ignored, the banner container is emptied and set to GONE, and the VIP offer
 * is shown.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.FilterWord;

/**
 * 自定义不喜欢弹窗里选了banner的原因：移除banner，弹出领VIP提示
 */
public class BannerDislikeDialogListener implements DislikeDialog.OnDislikeItemClick {
    public final BaseActivity activity;
    public final FrameLayout expressContainer;

    public BannerDislikeDialogListener(BaseActivity activity, FrameLayout expressContainer) {
        this.activity = activity;
        this.expressContainer = expressContainer;
    }

    @Override
    public void onItemClick(FilterWord word) {
        expressContainer.removeAllViews();
        expressContainer.setVisibility(View.GONE);
        activity.showVipDialog();
    }
}
