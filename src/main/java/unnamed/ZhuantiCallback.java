/*
 * Confirm and cancel callback tied to one list position: confirming opens the item at that
 * position in the activity's current list, then posts AdShowEvent(false) on the default EventBus;
 * cancelling does nothing.
 */
package unnamed;

import com.bravafen.jucent.zhuanti.ZhuantiListActivity;

import org.greenrobot.eventbus.EventBus;

public class ZhuantiCallback implements DialogUtil.ConfirmCancelCallback {
    public final ZhuantiItemClickHandler owner;
    public final int position;

    public ZhuantiCallback(ZhuantiItemClickHandler handler, int position) {
        this.owner = handler;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        ZhuantiListActivity activity = owner.activity;
        ZhuantiListActivity.openItem(activity, ZhuantiListActivity.getItemList(activity).get(this.position));
        EventBus.getDefault().post(new AdShowEvent(false));
    }

    @Override
    public void onCancel() {

    }
}
