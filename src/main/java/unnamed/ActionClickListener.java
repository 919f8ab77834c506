/*
 * Click listener for one list row: each click fetches the holder's current item-click listener and
 * passes it the bound item, so a listener set later still receives clicks.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final ListPage.ItemAdapter.ItemViewHolder holder;
    public final ListItem item;

    public ActionClickListener(ListPage.ItemAdapter.ItemViewHolder holder, ListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // 监听器非空时回调当前条目
        if (ListPage.ItemAdapter.ItemViewHolder.getOnItemClickListener(holder) != null) {
            ListPage.ItemAdapter.ItemViewHolder.getOnItemClickListener(holder).onItemClick(item);
        }
    }
}
