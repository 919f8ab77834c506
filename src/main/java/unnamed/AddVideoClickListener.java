/*
 * Click handler for the watch-video VIP button; it keeps no state and hands every click to the
 * page's requestAdToggle.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.about.VipDetailActivity;

/**
 * 看视频加VIP按钮：交给页面轮流播放激励视频
 */
public class AddVideoClickListener implements View.OnClickListener {
    public final VipDetailActivity activity;

    public AddVideoClickListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VipDetailActivity.requestAdToggle(activity);
    }
}
