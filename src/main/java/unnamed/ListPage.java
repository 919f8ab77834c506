/*
 * A generic list screen set by listName. The type extra (default 0) is joined to listName into a
 * key that names both the title asset and each document. onCreate reads the titles, pairs each
 * with a document name built from its index, and hands them to ItemAdapter. PageItemClickListener
 * opens the reading page for an item through WpsDocActivity. readTitles also serves as a static
 * helper for reading a title file.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.officedoc.WpsDocActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表页：标题取自 extra "title"，条目标题取自 assets/list/{listName}_{type}.txt，
 * 第 n 条的文档是 assets/doc/{listName}_{type}_{n}.txt，点击打开阅读页
 */
public class ListPage extends BaseActivity implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(ListItem item);
    }

    /**
     * Set only by the constructor; every asset and document name this page builds starts with it.
     */
    public final String listName;

    public ListPage(String listName) {
        this.listName = listName;
    }

    /**
     * 读取条目标题，一行一个，跳过空行
     */
    public static List<String> readTitles(String assetName) {
        // Lines are trimmed, so spaces and a trailing \r are dropped. For example, " A \n\nB"
        // gives [A, B], and empty text gives an empty list.
        List<String> titles = new ArrayList<>();
        for (String line : AppUtils.readAssetText(assetName).split("\n")) {
            if (!line.trim().isEmpty()) {
                titles.add(line.trim());
            }
        }
        return titles;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(this);
        // For listName L and type 1 the key is L_1, so the titles come from list/L_1.txt.
        String listKey = listName + "_" + getIntent().getIntExtra("type", 0);
        List<ListItem> items = new ArrayList<>();
        for (String title : readTitles("list/" + listKey + ".txt")) {
            // items.size() before the add is the item's 0-based index, giving L_1_0, L_1_1 and so
            // on. Blank lines are already gone, so the numbers count only real titles.
            items.add(new ListItem(title, listKey + "_" + items.size()));
        }
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ItemAdapter(items, new PageItemClickListener()));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered, so any click here closes the page.
        finish();
    }

    public class PageItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(ListItem item) {
            WpsDocActivity.open(ListPage.this, item.title, item.docName);
        }
    }

    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        private final List<ListItem> items;
        private final OnItemClickListener onItemClickListener;

        public ItemAdapter(List<ListItem> items, OnItemClickListener listener) {
            this.items = items;
            this.onItemClickListener = listener;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_page, parent, false);
            return new ItemViewHolder(view, onItemClickListener);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ListItem item = items.get(position);
            holder.tvTitle.setText(item.title);
            // Replaced on every bind with the holder and its current item, so a recycled row acts
            // on the item it now shows.
            holder.itemView.setOnClickListener(new ActionClickListener(holder, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView tvTitle;
            private final OnItemClickListener onItemClickListener;

            public ItemViewHolder(View itemView, OnItemClickListener listener) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_item_title);
                onItemClickListener = listener;
            }

            public static OnItemClickListener getOnItemClickListener(ItemViewHolder holder) {
                return holder.onItemClickListener;
            }
        }
    }
}
