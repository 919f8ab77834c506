/*
 * Shows a list of title strings, each with a collect marker whose text comes from
 * MainUtil.containsRecord. The adapter keeps no collect state. Tapping the marker goes to a
 * ZhuanTiItemActionTask built for that row's position, and the static getter exposes the
 * CollectController that performs changes. A tap elsewhere on the row reports the holder's current
 * adapter position to the OnItemClickListener.
 */
package com.bravafen.jucent.zhuanti;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravafen.jucent.R;

import java.util.List;

import unnamed.MainUtil;
import unnamed.ZhuanTiItemActionTask;

/**
 * 专题列表：每行一个条目标题和收藏标记
 */
public class ZhuanTiListAdapter extends RecyclerView.Adapter<ZhuanTiListAdapter.ViewHolder> {

    /**
     * 收藏或取消收藏第 position 个条目
     */
    public interface CollectController {
        void addCollect(int position);

        void removeCollect(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> items;
    private final CollectController collectController;
    private final OnItemClickListener onItemClickListener;

    public ZhuanTiListAdapter(List<String> items, CollectController collectController, OnItemClickListener listener) {
        this.items = items;
        this.collectController = collectController;
        this.onItemClickListener = listener;
    }

    public static List<String> getItems(ZhuanTiListAdapter adapter) {
        return adapter.items;
    }

    public static CollectController getCollectController(ZhuanTiListAdapter adapter) {
        return adapter.collectController;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuanti_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = items.get(position);
        holder.tvTitle.setText(title);
        // Recomputed on every bind, so notifyItemChanged after a collect change updates the
        // marker.
        holder.tvCollect.setText(MainUtil.containsRecord(title) ? "★ 已收藏" : "☆ 收藏");
        holder.tvCollect.setOnClickListener(new ZhuanTiItemActionTask(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tvTitle;
        public final TextView tvCollect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvCollect = itemView.findViewById(R.id.tv_collect);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the position at click time. It returns
            // RecyclerView.NO_POSITION (-1) while the row is being removed or the data changed
            // before layout, and the value is passed on as it is.
            onItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
