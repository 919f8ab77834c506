/*
 * Click listener that hides the given FrameLayout and then asks the owning BaseActivity to show
 * its VIP dialog.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;

/**
 * 点击后隐藏布局并显示开通弹窗
 *
 */
public class HideLayoutClickListener implements View.OnClickListener {

    public final FrameLayout layout;
    public final BaseActivity activity;

    public HideLayoutClickListener(BaseActivity baseActivity, FrameLayout layout) {
        this.activity = baseActivity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the layout's space.
        layout.setVisibility(View.GONE);
        activity.showVipDialog();
    }
}
