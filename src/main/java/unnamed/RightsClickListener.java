/*
 * Toggles the rights text on a ContactUsActivity button and can mark rights as accepted. The click
 * count, accepted flag and expanded flag all live on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.bravafen.jucent.about.ContactUsActivity;

/**
 * 用户权益按钮：每次点击展开或收起权益说明；看过说明后再点一次即视为已知晓。
 */
public class RightsClickListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public RightsClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Button button = ContactUsActivity.getRightsButton(activity);
        // 点击前已点过（说明已展示过），记为已知晓
        if (ContactUsActivity.incrementClickCount(activity) > 0 && !ContactUsActivity.isRightsAccepted(activity)) {
            ContactUsActivity.setRightsAccepted(activity, true);
        }
        // setDetailsExpanded gets the flipped state, and its return value picks the label. When it
        // reports expanded, the button shows the full rights text; otherwise it shows the short
        // label.
        if (ContactUsActivity.setDetailsExpanded(activity, !ContactUsActivity.isDetailsExpanded(activity))) {
            button.setText("您可随时通过客服邮箱申请查询、更正或删除个人信息，我们将在7个工作日内处理。（点击收起）");
        } else {
            // Accepted status is read after the update above, so the click that accepts also shows
            // the (已知晓) label if it collapses.
            button.setText(ContactUsActivity.isRightsAccepted(activity) ? "用户权益（已知晓）" : "用户权益");
        }
    }
}
