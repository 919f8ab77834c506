/*
 * Confirm/cancel handler for the rating reminder. Confirm opens the market page for this app and
 * sets a flag on MainActivity; cancel leaves every flag unchanged.
 */
package unnamed;

import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 退出时的评分提醒：去给好评则打开应用市场，返回首页后（onResume）记为已评分并退出
 */
public class ScoreDialogListener implements DialogUtil.ConfirmCancelCallback {
    public final MainActivity activity;

    public ScoreDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Gives activity.getPackageName() as the package and a fallback link built from
        // AppUtils.getAppPackageName().
        AppUtils.openMarketByChannel(activity, activity.getPackageName(),
            "https://a.app.qq.com/o/simple.jsp?pkgname=" + AppUtils.getAppPackageName());
        MainActivity.setScoreReturned(activity, true);
    }

    @Override
    public void onCancel() {
        // 下次吧：保持原样
    }
}
