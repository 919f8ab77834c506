/*
 * Drives one GDT reward video that the user asked for. The ad is shown as soon as it loads, the
 * reward callback fires when the SDK grants the reward, and on close the activity gets an event
 * saying whether a reward was earned.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * 广点通激励视频：用户主动请求的，加载好就播放；获得奖励回调callback，关闭时通知游戏
 */
public class GdtRewardVideoListener implements RewardVideoADListener {
    public final BaseActivity activity;
    public final RewardCallback callback;
    /**
     * Set only in onReward, so it stays false if the user closes the video before the reward and
     * onADClose then posts false.
     */
    public boolean rewarded;

    public GdtRewardVideoListener(BaseActivity activity, RewardCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onADLoad() {
        // The ready flag is raised around showAD and cleared right after it, so the ad just shown
        // is not left marked as ready.
        BaseActivity.setRewardVideoADReady(activity, true);
        BaseActivity.getRewardVideoAD(activity).showAD();
        BaseActivity.setRewardVideoADReady(activity, false);
    }

    @Override
    public void onADShow() {
        Logger.d(BaseActivity.TAG, "广点通激励视频展示");
    }

    @Override
    public void onVideoComplete() {
        Logger.d(BaseActivity.TAG, "广点通激励视频播放完成");
    }

    @Override
    public void onReward() {
        rewarded = true;
        callback.onReward();
    }

    @Override
    public void onADClose() {
        activity.postEvent(rewarded);
    }
}
