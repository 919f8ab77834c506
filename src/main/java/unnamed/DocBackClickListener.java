/*
 * Back-button handler for the document purchase screen; it goes through
 * SingleDocPayActivity.closeActivity instead of calling finish directly, so every close takes the
 * same path.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.zhifu.SingleDocPayActivity;

/**
 * 文档购买界面返回按钮
 */
public class DocBackClickListener implements View.OnClickListener {
    public final SingleDocPayActivity activity;

    public DocBackClickListener(SingleDocPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SingleDocPayActivity.closeActivity(activity);
    }
}
