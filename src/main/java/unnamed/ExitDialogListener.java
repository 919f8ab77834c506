/*
 * Confirm-or-cancel callback for the leave dialog: confirming calls redeemCoins and leaves the
 * activity running, so the user has to leave again afterwards; cancelling finishes it.
 */
package unnamed;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 离开任务页时的兑换弹窗：“立即兑换”用6学币换VIP时长（留在页面看结果），“先留着吧”直接离开
 */
public class ExitDialogListener implements DialogUtil.ConfirmCancelCallback {
    public final RenwuDetailActivity activity;

    public ExitDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        RenwuDetailActivity.redeemCoins(activity);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
