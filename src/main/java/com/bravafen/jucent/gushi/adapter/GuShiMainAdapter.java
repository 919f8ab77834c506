/*
 * Renders a flat, mutable list that mixes category headers, story cells and express ads, telling
 * them apart by runtime type. getItemViewType and onBindViewHolder use the same instanceof checks,
 * so any object that is neither a String nor a TTNativeExpressAd is cast to GuShiDetailBean. Ads
 * arrive after the list is shown, through addAd, which inserts into the shared list and refreshes
 * every row.
 */
package com.bravafen.jucent.gushi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.beans.GuShiDetailBean;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import unnamed.DownloadClickListener;
import unnamed.GuShiItemClickListener;

/**
 * 快乐驿站的列表。items 里 String 是分类标题（类型4），TTNativeExpressAd 是广告行（类型-1），
 * 这两种占满一行；GuShiDetailBean 是一个故事格子（类型0）。
 */
public class GuShiMainAdapter extends RecyclerView.Adapter<GuShiMainAdapter.Holder> {
    public static final int TYPE_HEADER = 4;
    public static final int TYPE_AD = -1;
    public static final int TYPE_STORY = 0;

    public final Context context;
    /**
     * The same list instance the activity built, so addAd changes it in place.
     */
    public final List<Object> items;

    public GuShiMainAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    // 广告加载好后插入到 position
    public void addAd(int position, TTNativeExpressAd ad) {
        // Clamps the index: with 4 items and position 6, the ad is appended at index 4 instead of
        // throwing IndexOutOfBoundsException.
        items.add(Math.min(position, items.size()), ad);
        // Refreshes the whole list because every position after the insert shifts by one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            return TYPE_HEADER;
        }
        if (item instanceof TTNativeExpressAd) {
            return TYPE_AD;
        }
        return TYPE_STORY;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The story layout is the default for any type other than header or ad.
        int layout = R.layout.item_gushi_story;
        if (viewType == TYPE_HEADER) {
            layout = R.layout.item_gushi_header;
        } else if (viewType == TYPE_AD) {
            layout = R.layout.item_gushi_ad;
        }
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView.findViewById(R.id.tv_gushi_header)).setText((String) item);
        } else if (item instanceof TTNativeExpressAd) {
            bindAd(holder.itemView, (TTNativeExpressAd) item);
        } else {
            GuShiDetailBean bean = (GuShiDetailBean) item;
            ((TextView) holder.itemView.findViewById(R.id.tv_gushi_title)).setText(bean.title);
            // A new listener is set on each bind, so a recycled row opens the story it now shows.
            holder.itemView.setOnClickListener(new GuShiItemClickListener(context, bean));
        }
    }

    private void bindAd(View row, TTNativeExpressAd ad) {
        FrameLayout container = row.findViewById(R.id.fl_gushi_ad);
        View adView = ad.getExpressAdView();
        // Cleared on every bind, so a recycled row never keeps a previous ad view.
        container.removeAllViews();
        if (adView != null) {
            // A View can have only one parent, and addView throws IllegalStateException otherwise.
            // This happens when the same ad view was attached to an earlier row.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
        // 下载类广告显示下载按钮
        View button = row.findViewById(R.id.btn_gushi_ad_download);
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new DownloadClickListener(this, ad.getDownloadStatusController()));
        } else {
            // GONE is set explicitly because a recycled row may still show the button from a
            // download ad.
            button.setVisibility(View.GONE);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
