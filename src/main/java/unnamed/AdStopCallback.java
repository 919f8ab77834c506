/*
 * Reward callback that calls the page's onAdError with the value 2 when the video reward fires, so
 * the page counts the view.
 */
package unnamed;

import com.bravafen.jucent.about.VipDetailActivity;

/**
 * 每日励志弹窗里的视频看完后，与普通激励视频一样计入观看次数
 */
public class AdStopCallback implements RewardCallback {
    public final VipDetailActivity activity;

    public AdStopCallback(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward() {
        activity.onAdError(2);
    }
}
