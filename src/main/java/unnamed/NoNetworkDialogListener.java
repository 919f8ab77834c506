/*
 * Confirm opens the system wireless settings screen so the user can turn on a network. Cancel does
 * nothing, so the dialog's own dismissal is its only effect.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.bravafen.jucent.base.BaseActivity;

/**
 * 没有网络弹窗：确定打开系统的网络设置
 */
public class NoNetworkDialogListener implements DialogUtil.ConfirmCancelCallback {
    public final BaseActivity activity;

    public NoNetworkDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onCancel() {
    }
}
