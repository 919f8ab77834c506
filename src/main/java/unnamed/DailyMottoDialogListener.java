/*
 * Confirm callback for the daily motto dialog: it asks the activity to load a rewarded video and
 * passes on the caller's RewardCallback to receive the reward.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;

/**
 * 每日励志弹窗：点按钮加载激励视频，奖励交给callback
 */
public class DailyMottoDialogListener implements DialogUtil.ConfirmCallback {
    public final BaseActivity activity;
    public final RewardCallback callback;

    public DailyMottoDialogListener(BaseActivity activity, RewardCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        activity.loadRewardVideo(callback);
    }
}
