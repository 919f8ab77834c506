/*
 * Dialog confirm callback that forwards the confirm click to WpsDocActivity.onConfirmClicked,
 * using the activity given at construction.
 */
package unnamed;

import com.bravafen.jucent.officedoc.WpsDocActivity;

public class WpsDocFinishHandler implements DialogUtil.ConfirmCallback {
    public final WpsDocActivity activity;

    public WpsDocFinishHandler(WpsDocActivity wpsDocActivity) {
        this.activity = wpsDocActivity;
    }

    @Override
    public void onConfirm() {
        WpsDocActivity.onConfirmClicked(activity);
    }
}
