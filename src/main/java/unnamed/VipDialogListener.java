/*
 * Confirm/cancel handler. Confirm starts VipDetailActivity from the given BaseActivity; cancel is
 * empty, so the current screen stays as it was.
 */
package unnamed;

import android.content.Intent;

import com.bravafen.jucent.about.VipDetailActivity;
import com.bravafen.jucent.base.BaseActivity;

/**
 * 看视频领VIP弹窗：确定打开VIP页面
 */
public class VipDialogListener implements DialogUtil.ConfirmCancelCallback {
    public final BaseActivity activity;

    public VipDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity, VipDetailActivity.class));
    }

    @Override
    public void onCancel() {
    }
}
