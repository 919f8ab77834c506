/*
 * Confirm handler with an empty body. The stored VipDetailActivity is never read, so confirming
 * adds no action.
 */
package unnamed;

import com.bravafen.jucent.about.VipDetailActivity;

/**
 * 增加VIP时长提醒弹窗的按钮：只关闭弹窗
 */
public class VipAddedDialogListener implements DialogUtil.ConfirmCallback {
    public final VipDetailActivity activity;

    public VipAddedDialogListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
