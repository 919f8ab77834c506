/*
 * Confirm callback for the already-checked-in dialog; onConfirm does nothing, and this class never
 * uses the activity it holds.
 */
package unnamed;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 已签到提示弹窗的按钮：只关闭弹窗
 */
public class AlreadyCheckedDialogListener implements DialogUtil.ConfirmCallback {
    public final RenwuDetailActivity activity;

    public AlreadyCheckedDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
