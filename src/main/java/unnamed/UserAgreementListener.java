/*
 * Click handler on PrivacyProtocolActivity that opens UserAgreeActivity with an explicit intent,
 * just as PrivacyPolicyListener does for the policy screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bravafen.jucent.about.UserAgreeActivity;
import com.bravafen.jucent.main.activity.PrivacyProtocolActivity;

/**
 * 打开用户协议
 */
public class UserAgreementListener implements View.OnClickListener {
    public final PrivacyProtocolActivity activity;

    public UserAgreementListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserAgreeActivity.class));
    }
}
