/*
 * Item action for one list position. toggleCollect removes the item's collect entry when MainUtil
 * already holds a record for its text and adds one otherwise; onStart does nothing.
 */
package unnamed;

import com.bravafen.jucent.zhuanti.ZhuanTiListAdapter;

public class ZhuanTiItemActionTask extends ItemActionCallback {
    public final ZhuanTiListAdapter adapter;
    public final int position;

    public ZhuanTiItemActionTask(ZhuanTiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void toggleCollect() {
        // Without a collect controller the toggle is skipped entirely.
        if (ZhuanTiListAdapter.getCollectController(adapter) == null) return;
        String text = ZhuanTiListAdapter.getItems(adapter).get(position);
        if (MainUtil.containsRecord(text)) {
            ZhuanTiListAdapter.getCollectController(adapter).removeCollect(position);
        } else {
            ZhuanTiListAdapter.getCollectController(adapter).addCollect(position);
        }
    }
}
