/*
 * Decline handler for the privacy consent page: it only finishes the activity and does not touch
 * DataHelper, unlike the agree path, which stores consent.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.main.activity.PrivacyProtocolActivity;

/**
 * 不同意：不记录任何内容直接离开，下次启动仍会询问
 */
public class DisagreeListener implements View.OnClickListener {
    public final PrivacyProtocolActivity activity;

    public DisagreeListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
