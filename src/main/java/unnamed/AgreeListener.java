/*
 * Accept handler for the privacy consent page: it stores consent through DataHelper, starts
 * GuideActivity, then finishes the consent page so pressing back cannot return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bravafen.jucent.GuideActivity;
import com.bravafen.jucent.main.activity.PrivacyProtocolActivity;

/**
 * 同意：记下用户已同意隐私保护，进入开屏页
 */
public class AgreeListener implements View.OnClickListener {
    public final PrivacyProtocolActivity activity;

    public AgreeListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataHelper.getInstance().setPrivateProtectEnsure(true);
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }
}
