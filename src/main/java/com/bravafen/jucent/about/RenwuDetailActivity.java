/*
 * Runs a task screen where the user earns coins and spends 6 of them for hours of ad-based VIP
 * time, with every counter held in the DataHelper singleton. Check-ins are stored as one flag per
 * date key. The streak is counted by walking back from yesterday, so at most seven days matter,
 * and a full seven-day streak starts a background runnable. Coins come from reward callbacks and
 * shares, and the text view is rebuilt from DataHelper after each change. Going back may offer an
 * exchange dialog. Static wrappers let the listeners and runnables call the private methods.
 */
package com.bravafen.jucent.about;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AlreadyCheckedDialogListener;
import unnamed.AppUtils;
import unnamed.CheckInCompleteRunnable;
import unnamed.CheckInSuccessDialogListener;
import unnamed.CoinRewardClickListener;
import unnamed.CoinRewardDialogListener;
import unnamed.DataHelper;
import unnamed.DialogUtil;
import unnamed.ExitDialogListener;
import unnamed.MainUtil;
import unnamed.RenwuBackListener;
import unnamed.RenwuResumeRunnable;

public class RenwuDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RenwuDetailActivity";
    public Button actionButton;
    public TextView coinText;
    public int redeemCount = 0;
    public FrameLayout bannerLayout;
    /**
     * When set, leaving the screen clears the last seven days of check-ins first, via
     * handleBackExit.
     */
    public boolean checkInPending;

    private void initViews() {

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new RenwuBackListener(this));
        coinText = findViewById(R.id.tv_xuebi_total);
        findViewById(R.id.ll_qiandao).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_get_coin).setOnClickListener(new CoinRewardClickListener(this));
    }

    /**
     * The VIP line is appended only when vipEnabled is set. For example, 8 coins, a 3-day streak and no
     * VIP give "您账户的学币数量：8\n已连续签到3天".
     */
    private String getCoinInfoText() {
        String vipStatusText = "";
        if (DataHelper.getInstance().vipEnabled == true) {
            vipStatusText = "\n权益状态：" + ((DataHelper.getInstance().serverVipEnabled == true) ? "付费VIP" : "临时VIP");
        }
        return "您账户的学币数量：" + DataHelper.getInstance().getXuebiTotal() + "\n已连续签到" + getConsecutiveDays() + "天" + vipStatusText;
    }

    /**
     * The pending reset runs before the coin check, so the streak is cleared whether or not an
     * offer follows. finish is called directly only when no offer is made. Otherwise the exit
     * dialog's listener takes over.
     */
    private void handleBackExit() {
        if (checkInPending) {
            resetCheckInState();
        }

        // Offer a VIP exchange before leaving if the user is not VIP and has enough coins
        boolean coinOk = !DataHelper.getInstance().vipEnabled && DataHelper.getInstance().getXuebiTotal() >= 6;

        if (!coinOk) {
            finish();
            return;
        }

        String message = "可以为您兑换" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权，将消耗6个学币";
        DialogUtil.showConfirmDialog(this, "VIP特权", message, "立即兑换", "先留着吧", new ExitDialogListener(this));
    }

    /**
     * Clears exactly the seven date keys that getSignedDayCount and getConsecutiveDays can read:
     * today and the six days before it.
     */
    private void resetCheckInState() {
        DataHelper.getInstance().setQiandao(AppUtils.getTodayKey(), false);
        DataHelper.getInstance().setQiandao(AppUtils.getDateKeyBeforeDays(1), false);
        DataHelper.getInstance().setQiandao(AppUtils.getDateKeyBeforeDays(2), false);
        DataHelper.getInstance().setQiandao(AppUtils.getDateKeyBeforeDays(3), false);
        DataHelper.getInstance().setQiandao(AppUtils.getDateKeyBeforeDays(4), false);
        DataHelper.getInstance().setQiandao(AppUtils.getDateKeyBeforeDays(5), false);
        DataHelper.getInstance().setQiandao(AppUtils.getDateKeyBeforeDays(6), false);
    }

    private void performCheckIn() {

        // A second check-in on the same day only shows a notice and changes no state.
        if (DataHelper.getInstance().isQiandao(AppUtils.getTodayKey())) {
            DialogUtil.showDialog(this, "温馨提示", "您已经签过到了，谢谢！", "好的", new AlreadyCheckedDialogListener(this));
            return;
        }

        // Mark today as checked in
        DataHelper.getInstance().setQiandao(AppUtils.getTodayKey(), true);
        // Today was just marked, so this is the signed-day count plus one. It equals 7 only when
        // today and each of the previous six days are checked in.
        int consecutiveDays = getConsecutiveDays();

        String message = "签到成功！";
        if (consecutiveDays == 7) {
            new Thread(new CheckInCompleteRunnable(this)).start();
        }

        coinText.setText(getCoinInfoText());
        DialogUtil.showDialog(this, "温馨提示", message, "好的", new CheckInSuccessDialogListener(this));
    }

    /**
     * Adds today to the backward count only when today is signed. For example, if yesterday and
     * the day before are signed but not three days ago, getSignedDayCount gives 2, and this
     * returns 3 once today is signed.
     */
    private int getConsecutiveDays() {
        int count = getSignedDayCount();
        if (!DataHelper.getInstance().isQiandao(AppUtils.getTodayKey())) {
            return count;
        }
        return count + 1;
    }

    /**
     * Nothing happens below 6 coins. For example, 7 coins become 1, and the ad-VIP grant count
     * goes from -1 to 1 with a new start time, or goes up by one otherwise.
     */
    private void exchangeCoinsForVip() {
        int coinTotal = DataHelper.getInstance().getXuebiTotal();
        if (coinTotal >= 6) {
            int vipCount = DataHelper.getInstance().getGetAdVipCount();
            if (vipCount == -1) {
                // First VIP exchange: initialize
                DataHelper.getInstance().setGetAdVipCount(1);
                DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
            } else {
                DataHelper.getInstance().setGetAdVipCount(vipCount+1);
            }

            // Runs before the coins are deducted and the text is refreshed, so VIP-dependent state
            // is updated ahead of the new balance.
            AppUtils.notifyVipChanged();

            int remaining = coinTotal - 6;
            DataHelper.getInstance().setXuebiTotal(remaining);
            coinText.setText(getCoinInfoText());

            DialogUtil.showDialog(this, "恭喜您！", "您已获得" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权", "好的", new CoinRewardDialogListener(this));
        }
    }

    /**
     * Adds one coin and then tries an exchange at once. For example, 5 coins become 6, which is
     * then spent, leaving 0.
     */
    private void grantCoinReward() {
        int base = DataHelper.getInstance().getXuebiTotal();
        DataHelper.getInstance().setXuebiTotal(base + 1);
        coinText.setText(getCoinInfoText());
        exchangeCoinsForVip();
    }

    private void onShareClicked() {
        shareText();
    }

    /**
     * Stops at the first day going back that is not checked in, so a gap ends the streak. The
     * answer ranges from 0 to 6 and never looks at today.
     */
    private int getSignedDayCount() {
        if (!DataHelper.getInstance().isQiandao(AppUtils.getDateKeyBeforeDays(1))) {
            return 0;
        } else if (!DataHelper.getInstance().isQiandao(AppUtils.getDateKeyBeforeDays(2))) {
            return 1;
        } else if (!DataHelper.getInstance().isQiandao(AppUtils.getDateKeyBeforeDays(3))) {
            return 2;
        } else if (!DataHelper.getInstance().isQiandao(AppUtils.getDateKeyBeforeDays(4))) {
            return 3;
        } else if (!DataHelper.getInstance().isQiandao(AppUtils.getDateKeyBeforeDays(5))) {
            return 4;
        } else if (!DataHelper.getInstance().isQiandao(AppUtils.getDateKeyBeforeDays(6))) {
            return 5;
        }
        return 6;
    }

    /**
     * Static entry points so outside listener and runnable objects can reach this activity's
     * private methods and fields.
     */
    public static void requestExit(RenwuDetailActivity activity) {
        activity.handleBackExit();
    }

    public static void startRewardVideo(RenwuDetailActivity activity) {
        activity.showRewardVideo();
    }

    public static void redeemCoins(RenwuDetailActivity activity) {
        activity.exchangeCoinsForVip();
    }

    public static void clearCheckIns(RenwuDetailActivity activity) {
        activity.resetCheckInState();
    }

    public static void addCoinAndRedeem(RenwuDetailActivity activity) {
        activity.grantCoinReward();
    }

    public static String buildCoinInfoText(RenwuDetailActivity activity) {
        return activity.getCoinInfoText();
    }

    public static TextView getCoinText(RenwuDetailActivity activity) {
        return activity.coinText;
    }

    public static boolean setCheckInPending(RenwuDetailActivity activity, boolean pending) {
        activity.checkInPending = pending;
        return pending;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_renwu_detail);
        setBlueStatusBar();
        initViews();

        MainUtil.trackPageEnter(this, "RenwuDetailActivity");

        bannerLayout = findViewById(R.id.banner_container);
        // The container is kept in a field before the banner is shown inside it.
        showBanner(bannerLayout, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Today's share count has reached 3
        int count = DataHelper.getInstance().getShareCount(AppUtils.getTodayKey());
        // Only an exact count of 3 starts the runnable, so the fourth and later shares of the day
        // do not start it again.
        if (count == 3) {
            new Thread(new RenwuResumeRunnable(this)).start();
        }

        // Refreshed on every resume so balance and streak changes made elsewhere show up.
        coinText.setText(getCoinInfoText());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qiandao:
                performCheckIn();
                break;
            case R.id.ll_share:
                onShareClicked();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back button listener, so the reset and the
        // exchange offer apply to both.
        handleBackExit();
    }

    @Override
    public void onAdError(int code) {
        // Every error code adds one coin, whatever its value.
        DataHelper.getInstance().setXuebiTotal(DataHelper.getInstance().getXuebiTotal() + 1);
        coinText.setText(getCoinInfoText());
    }

    @Override
    public void onShareResult(int code) {
        // Only result code 5 counts a share for today's key; other codes change nothing.
        if (code == 5) {
            DataHelper.getInstance().setShareCount(AppUtils.getTodayKey(), DataHelper.getInstance().getShareCount(AppUtils.getTodayKey()) + 1);
            coinText.setText(getCoinInfoText());
        }
    }
}
