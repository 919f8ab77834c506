/*
 * Back-button handler for ShouFeiActivity. It uses the activity's closeActivity, the same call a
 * paid order result makes, rather than calling finish directly.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.zhifu.ShouFeiActivity;

/**
 * 订单界面返回按钮
 */
public class ShouFeiBackClickListener implements View.OnClickListener {
    public final ShouFeiActivity activity;

    public ShouFeiBackClickListener(ShouFeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShouFeiActivity.closeActivity(activity);
    }
}
