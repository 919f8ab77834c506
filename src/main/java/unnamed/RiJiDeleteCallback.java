/*
 * Confirm/cancel handler for a delete prompt. It holds the exact RiJiBean chosen when the prompt
 * opened; confirming removes that bean, and cancelling does nothing.
 */
package unnamed;

import com.bravafen.jucent.riji.RiJiBean;
import com.bravafen.jucent.riji.activity.RiJiListActivity;

/**
 * 删除日记确认框：确定才删除
 */
public class RiJiDeleteCallback implements DialogUtil.ConfirmCancelCallback {
    public final RiJiListActivity activity;
    public final RiJiBean bean;

    public RiJiDeleteCallback(RiJiListActivity activity, RiJiBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        activity.removeRiji(bean);
    }

    @Override
    public void onCancel() {
    }
}
