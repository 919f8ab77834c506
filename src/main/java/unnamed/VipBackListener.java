/*
 * Back-button handler that calls finish on the VipDetailActivity, returning to whatever screen is
 * below it.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.about.VipDetailActivity;

/**
 * VIP页面的返回按钮：关闭页面
 */
public class VipBackListener implements View.OnClickListener {
    public final VipDetailActivity activity;

    public VipBackListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
