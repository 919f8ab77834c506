/*
 * Back button on the paid-feature main screen. It hands closing to
 * ShouFeiMainActivity.closeActivity for the stored activity.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.zhifu.ShouFeiMainActivity;

/**
 * 收费主界面返回按钮
 */
public class MainBackClickListener implements View.OnClickListener {
    public final ShouFeiMainActivity activity;

    public MainBackClickListener(ShouFeiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShouFeiMainActivity.closeActivity(activity);
    }
}
