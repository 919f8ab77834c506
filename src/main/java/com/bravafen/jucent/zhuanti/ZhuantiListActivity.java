/*
 * Lists the titles for one topic type and lets each be collected or opened. The type extra
 * (default 0) picks the asset the titles come from. The same type, plus a title's position, names
 * the document openItem opens. The activity is its adapter's CollectController: collect changes
 * update DataHelper's file name list, then rebind the row so the marker reads the new state.
 */
package com.bravafen.jucent.zhuanti;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.officedoc.WpsDocActivity;

import java.util.List;

import unnamed.DataHelper;
import unnamed.ListPage;
import unnamed.ZhuantiItemClickHandler;

/**
 * 知识详解列表：条目取自 assets/list/zhuanti_{type}.txt，可收藏
 */
public class ZhuantiListActivity extends BaseActivity implements ZhuanTiListAdapter.CollectController, View.OnClickListener {
    public int type;
    public List<String> itemList;
    public ZhuanTiListAdapter adapter;

    public static List<String> getItemList(ZhuantiListActivity activity) {
        return activity.itemList;
    }

    /**
     * 打开阅读页显示该条目，第 n 条的文档是 assets/doc/zhuanti_{type}_{n}.txt
     */
    public static void openItem(ZhuantiListActivity activity, String title) {
        // The index comes from indexOf. With type 2, the third title opens zhuanti_2_2, and
        // duplicate titles all open the first one's document.
        WpsDocActivity.open(activity, title, "zhuanti_" + activity.type + "_" + activity.itemList.indexOf(title));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(this);
        type = getIntent().getIntExtra("type", 0);
        itemList = ListPage.readTitles("list/zhuanti_" + type + ".txt");
        adapter = new ZhuanTiListAdapter(itemList, this, new ZhuantiItemClickHandler(this));
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addCollect(int position) {
        DataHelper.getInstance().addFileName(itemList.get(position));
        adapter.notifyItemChanged(position);
    }

    @Override
    public void removeCollect(int position) {
        // Removes from the list object returned by DataHelper directly, while addCollect goes
        // through addFileName.
        DataHelper.getInstance().getFileNameList().remove(itemList.get(position));
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
