/*
 * Reward callback that forwards to the owning activity's onAdError with code 2. This is the same
 * call TTRewardVideoLoadListener makes on a rewarded close.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;

/**
 * 激励视频获得奖励后，通知界面（onAdError(2)）
 */
public class RewardFinishListener implements RewardCallback {
    public final BaseActivity activity;

    public RewardFinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward() {
        activity.onAdError(2);
    }
}
