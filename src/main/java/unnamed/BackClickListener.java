/*
 * Back-button handler for the contact page that simply finishes the ContactUsActivity it holds and
 * passes nothing back.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.about.ContactUsActivity;

/**
 * 联系我们页面的返回按钮：关闭页面
 */
public class BackClickListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public BackClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
