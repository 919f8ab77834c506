/*
 * Item handler for the custom dislike dialog. It logs the name of the chosen filter word for the
 * interstitial ad and takes no other action.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.FilterWord;

/**
 * 自定义不喜欢弹窗里选了插屏广告的原因（只记录日志）
 */
public class InteractionDislikeDialogListener implements DislikeDialog.OnDislikeItemClick {
    public final BaseActivity activity;

    public InteractionDislikeDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(FilterWord word) {
        Logger.d(BaseActivity.TAG, "插屏广告不喜欢：" + word.getName());
    }
}
