/*
 * Confirm handler for the normal update prompt. onConfirm does nothing, and the stored activity is
 * never read here.
 */
package unnamed;

import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 普通更新（类型0）：只是提示，点击按钮关闭弹窗，不做其他处理
 */
public class UpdateCancelListener implements DialogUtil.ConfirmCallback {
    public final MainActivity activity;

    public UpdateCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
