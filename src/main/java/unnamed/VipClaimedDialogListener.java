/*
 * Confirm handler with an empty body. The stored VipDetailActivity is never read, so confirming
 * adds no action.
 */
package unnamed;

import com.bravafen.jucent.about.VipDetailActivity;

/**
 * 领取VIP提醒弹窗的按钮：只关闭弹窗
 */
public class VipClaimedDialogListener implements DialogUtil.ConfirmCallback {
    public final VipDetailActivity activity;

    public VipClaimedDialogListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
