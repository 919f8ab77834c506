/*
 * One object serves both click and long-click on the RiJi list. Each passes the adapter position
 * to the activity, which handles edit or the delete prompt.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bravafen.jucent.riji.activity.RiJiListActivity;

/**
 * 日记列表：点击修改，长按询问后删除
 */
public class RiJiItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public final RiJiListActivity activity;

    public RiJiItemListener(RiJiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.editRiji(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.askRemoveRiji(position);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
