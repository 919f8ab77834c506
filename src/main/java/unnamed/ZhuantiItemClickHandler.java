/*
 * Gate for opening a Zhuanti list item. While adHidden is false, it asks for a video first through
 * a ZhuantiCallback carrying the position. Once ads are hidden, it opens the item at that position
 * at once.
 */
package unnamed;

import com.bravafen.jucent.zhuanti.ZhuanTiListAdapter;
import com.bravafen.jucent.zhuanti.ZhuantiListActivity;

/**
 * 专题列表的行点击：有广告时先询问是否看视频再打开，无广告时直接打开
 */
public class ZhuantiItemClickHandler implements ZhuanTiListAdapter.OnItemClickListener {
    public final ZhuantiListActivity activity;

    public ZhuantiItemClickHandler(ZhuantiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (!DataHelper.getInstance().adHidden) {
            DialogUtil.showConfirmDialog(activity, "看视频阅读", "观看一段视频后即可阅读本篇内容", "观看视频", "取消",
                    new ZhuantiCallback(this, position));
        } else {
            // position indexes the activity's item list directly, so it must be within that list's
            // bounds.
            ZhuantiListActivity.openItem(activity, ZhuantiListActivity.getItemList(activity).get(position));
        }
    }
}
