/*
 * Confirm callback for the check-in success dialog; onConfirm is empty and this class does not use
 * the activity it stores.
 */
package unnamed;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 签到成功提示弹窗的按钮：只关闭弹窗
 */
public class CheckInSuccessDialogListener implements DialogUtil.ConfirmCallback {
    public final RenwuDetailActivity activity;

    public CheckInSuccessDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
