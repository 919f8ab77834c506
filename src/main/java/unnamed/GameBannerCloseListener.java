/*
 * Click handler that hides a banner container. Setting it to GONE takes the container out of
 * layout, so the views around it take over its space instead of leaving a blank gap.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;

/**
 * 关闭游戏banner：隐藏它
 */
public class GameBannerCloseListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final FrameLayout layout;

    public GameBannerCloseListener(BaseActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
    }
}
