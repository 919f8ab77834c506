/*
 * Confirm callback for the coins-redeemed dialog; onConfirm is empty and this class does not use
 * the activity it stores.
 */
package unnamed;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 学币兑换VIP成功提示弹窗的按钮：只关闭弹窗
 */
public class CoinRewardDialogListener implements DialogUtil.ConfirmCallback {
    public final RenwuDetailActivity activity;

    public CoinRewardDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
