/*
 * Back-button handler for the feedback page; it closes through YiJianActivity.close, the same call
 * made after a successful submit.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.about.YiJianActivity;

/**
 * 意见反馈页面的返回按钮：关闭页面
 */
public class FeedbackBackListener implements View.OnClickListener {
    public final YiJianActivity activity;

    public FeedbackBackListener(YiJianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        YiJianActivity.close(activity);
    }
}
