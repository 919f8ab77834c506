/*
 * Shows VIP status and lets a non-paid user watch reward videos to build up ad-based VIP hours,
 * with all counters kept in the DataHelper singleton. A paid VIP sees an end date and no video
 * button. Otherwise the button's listener toggles playback, and the reward ad is loaded when the
 * screen is created. Completed-ad callbacks arrive through onAdError with code 2 and go to one of
 * two handlers. Each handler compares the watched-video count with the configured total and
 * refreshes the status text, the button label and the tip.
 */
package com.bravafen.jucent.about;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AddVideoClickListener;
import unnamed.AdStopCallback;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtil;
import unnamed.MainUtil;
import unnamed.VipAddedDialogListener;
import unnamed.VipBackListener;
import unnamed.VipClaimedDialogListener;

public class VipDetailActivity extends BaseActivity {

    public static final String TAG = "VipDetailActivity";
    public TextView daysText;
    public TextView tipText;
    public Button actionButton;
    /**
     * Alternated by toggleAdPlayback and also settable through setAdPlaying, so the next button
     * press stops or starts depending on its current value.
     */
    public boolean adPlaying;
    public int redeemCount = 0;


    private void initViews() {

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new VipBackListener(this));
        daysText = findViewById(R.id.tv_vip_days);
        daysText.setText("VIP剩余天数：" + DataHelper.getInstance().vipAvailableDays);
        TextView endDate = findViewById(R.id.tv_vip_end_date);
        actionButton = findViewById(R.id.btn_add_video);
        // A paid VIP gets no video button. Otherwise updateAdVipState runs first, so the status text
        // that replaces the days text reflects current ad VIP time.
        if (DataHelper.getInstance().serverVipEnabled) {
            endDate.setText("有效期至" + DataHelper.getInstance().vipEndDate);
            actionButton.setVisibility(View.GONE);
        } else {
            endDate.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            AppUtils.updateAdVipState();
            daysText.setText(MainUtil.getVipStatusText());
            actionButton.setText(MainUtil.getWatchMoreVideosText());
            actionButton.setOnClickListener(new AddVideoClickListener(this));
        }
        tipText = findViewById(R.id.tv_vip_tip);
        tipText.setText(MainUtil.getVipThanksText());
    }

    /**
     * adPlaying alternates. The first call starts a video and sets it; the next clears it and
     * shows the daily motto dialog.
     */
    private void toggleAdPlayback() {
        if (adPlaying) {
            adPlaying = false;
            showDailyMottoDialog(new AdStopCallback(this));
        } else {
            showRewardVideo();
            adPlaying = true;
        }
    }

    /**
     * Records an unlock named after the current millisecond, then checks the count without raising
     * it. Only when the watched count has already reached the configured total does it report
     * success, reset the count to 0 and refresh all three texts. The button label is refreshed in
     * every case.
     */
    private void onVipRewardClaimed() {
        DataHelper.getInstance().addUnlockedFileName("" + System.currentTimeMillis());
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getConfigTotalVideoNum()) {
            MainUtil.reportAdVipSuccess("VipDetailActivity");
            DataHelper.getInstance().setAlreadyVideoNum(0);
            DialogUtil.showDialog(this, "VIP提醒", "已经成功领取" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权\n（可继续增加特权）", "知道啦", new VipClaimedDialogListener(this));
            daysText.setText(MainUtil.getVipStatusText());
            actionButton.setText(MainUtil.getWatchMoreVideosText());
            tipText.setText(MainUtil.getVipThanksText());
        }
        actionButton.setText(MainUtil.getWatchMoreVideosText());
    }

    private void onVideoWatched() {
        // For example, with a configured total of 3 and 2 videos watched, this raises the count to
        // 3. It is then reset to 0 and one ad-VIP grant is added; below the total, only the button
        // label changes.
        DataHelper.getInstance().setAlreadyVideoNum(DataHelper.getInstance().getAlreadyVideoNum() + 1);
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getConfigTotalVideoNum()) {
            DataHelper.getInstance().setAlreadyVideoNum(0);
            // Runs before the grant count below is initialized, so it checks the start time that a
            // previous grant should have saved.
            if (DataHelper.getInstance().getAdVipStartTimeStamp() == -1) {
                Toast.makeText(this, "请检查为什么第一次获得adVIP没有保存起始时间", Toast.LENGTH_LONG).show();
            }
            int adVipCount = DataHelper.getInstance().getGetAdVipCount();
            // A count of -1 marks the first grant. It becomes 1 and the start time is stamped now;
            // later grants only increment.
            if (adVipCount == -1) {
                DataHelper.getInstance().setGetAdVipCount(1);
                DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
            } else {
                DataHelper.getInstance().setGetAdVipCount(adVipCount + 1);
            }
            // State is recomputed before the labels so they show the new remaining time.
            AppUtils.updateAdVipState();
            actionButton.setText(MainUtil.getWatchMoreVideosText());
            daysText.setText("剩余VIP时长" + DataHelper.getInstance().vipRemainingTime);
            DialogUtil.showDialog(this, "恭喜你！", "已为您增加" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权，\n您还可以继续增加VIP天数哦！", "好的", new VipAddedDialogListener(this));
            return;
        }
        actionButton.setText(MainUtil.getWatchMoreVideosText());
    }

    /**
     * Static entry points for the listener objects, which cannot call the private methods
     * directly.
     */
    public static void requestAdToggle(VipDetailActivity activity) {
        activity.toggleAdPlayback();
    }

    public static void startRewardVideo(VipDetailActivity activity) {
        activity.showRewardVideo();
    }

    public static boolean setAdPlaying(VipDetailActivity activity, boolean playing) {
        activity.adPlaying = playing;
        return playing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip_detail);

        setBlueStatusBar();
        initViews();
        MainUtil.trackPageEnter(this, "VipDetailActivity");
        // The reward ad is requested after the views exist, so the button is set up before any ad
        // callback arrives.
        loadRewardAd();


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

    }

    @Override
    public void onBackPressed() {
        // Finishes directly, with no dialog, unlike the task screen.
        finish();
    }

    @Override
    public void onAdError(int code) {
        // Only code 2 is handled. A VIP goes to onVideoWatched; everyone else goes to
        // onVipRewardClaimed.
        if (code == 2) {
            if (DataHelper.getInstance().vipEnabled) {
                onVideoWatched();
            } else {
                onVipRewardClaimed();
            }
        }
    }
}
