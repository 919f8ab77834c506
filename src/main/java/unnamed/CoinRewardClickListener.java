/*
 * Click handler for the earn-coin button that starts the page's rewarded video through
 * startRewardVideo; the coin is granted later by the page, not here.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 看视频领学币：播放激励视频，看完由页面的onAdError加1学币
 */
public class CoinRewardClickListener implements View.OnClickListener {
    public final RenwuDetailActivity activity;

    public CoinRewardClickListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RenwuDetailActivity.startRewardVideo(activity);
    }
}
