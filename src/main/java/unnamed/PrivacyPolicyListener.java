/*
 * Click handler on the PrivacyProtocolActivity screen that opens DisplayProtocolActivity with an
 * explicit intent and no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bravafen.jucent.main.activity.DisplayProtocolActivity;
import com.bravafen.jucent.main.activity.PrivacyProtocolActivity;

/**
 * 打开隐私政策
 */
public class PrivacyPolicyListener implements View.OnClickListener {
    public final PrivacyProtocolActivity activity;

    public PrivacyPolicyListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the context, so the new screen goes onto the same task and back
        // returns here.
        activity.startActivity(new Intent(activity, DisplayProtocolActivity.class));
    }
}
