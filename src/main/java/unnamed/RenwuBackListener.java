/*
 * Back-button click handler that delegates to RenwuDetailActivity.requestExit, keeping all exit
 * logic inside the activity.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 任务页面的返回按钮：与返回键一样离开（学币够时先问是否兑换）
 */
public class RenwuBackListener implements View.OnClickListener {
    public final RenwuDetailActivity activity;

    public RenwuBackListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RenwuDetailActivity.requestExit(activity);
    }
}
