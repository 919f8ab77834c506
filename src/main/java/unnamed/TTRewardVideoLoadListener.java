/*
 * Acts as both the load listener and the playback listener for a TT reward video. Loading stores
 * the ad on the activity and registers this object for playback events, and caching marks the
 * video ready. The verdict from onRewardVerify is kept in rewarded and read when the ad closes.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励视频：加载后保存，缓存好标记可播放；看完得到奖励后关闭时通知界面和游戏
 */
public class TTRewardVideoLoadListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    public final BaseActivity activity;
    /**
     * Stays false until onRewardVerify reports, so a close with no verify call counts as not
     * rewarded.
     */
    public boolean rewarded;

    public TTRewardVideoLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.e(BaseActivity.TAG, "激励视频加载失败 " + code + " " + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        BaseActivity.setTTRewardVideoAd(activity, ad);
        ad.setRewardAdInteractionListener(this);
    }

    @Override
    public void onRewardVideoCached() {
        BaseActivity.setRewardVideoReady(activity, true);
    }

    @Override
    public void onAdShow() {
        Logger.d(BaseActivity.TAG, "激励视频展示");
    }

    @Override
    public void onVideoComplete() {
        Logger.d(BaseActivity.TAG, "激励视频播放完成");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        rewarded = rewardVerify;
    }

    @Override
    public void onAdClose() {
        if (rewarded) {
            activity.onAdError(2);
        }
        // Posted in both cases, so the waiting side always gets an answer, rewarded or not.
        activity.postEvent(rewarded);
    }
}
