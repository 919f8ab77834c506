/*
 * Confirm handler for the urgent update prompt. It records the prompt as shown through
 * setJinjiTipShowed, then opens the market page for activity.getPackageName() with a fallback
 * link.
 */
package unnamed;

import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 紧急更新（类型1）：记下已提示，并打开应用市场的本应用页面
 */
public class UpdateConfirmListener implements DialogUtil.ConfirmCallback {
    public final MainActivity activity;

    public UpdateConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DataHelper.getInstance().setJinjiTipShowed(true);
        AppUtils.openMarketByChannel(activity, activity.getPackageName(),
            "https://a.app.qq.com/o/simple.jsp?pkgname=" + AppUtils.getAppPackageName());
    }
}
