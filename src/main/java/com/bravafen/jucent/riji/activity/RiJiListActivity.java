/*
 * Keeps one editor for writing or changing an entry, above a list of saved entries read from
 * DataHelper. The editing field decides whether a save creates a new entry or replaces an existing
 * one. clearEditor resets it after a save, and after deleting the entry being edited. refreshList
 * rebuilds rijiList and the ListView rows together, so a row position is also an index into
 * rijiList. editRiji and askRemoveRiji rely on that when RiJiItemListener passes positions.
 */
package com.bravafen.jucent.riji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.riji.RiJiBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.DataHelper;
import unnamed.DialogUtil;
import unnamed.RiJiDeleteCallback;
import unnamed.RiJiItemListener;
import unnamed.ToastHelper;

/**
 * 日记：上面写（或修改）一篇，下面按时间列出已写的。点一篇修改，长按删除。
 */
public class RiJiListActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "RiJiListActivity";

    public EditText titleEdit;
    public EditText contentEdit;
    public ListView listView;
    public List<RiJiBean> rijiList = new ArrayList<>();
    /**
     * 正在修改的日记；写新日记时为 null
     */
    public RiJiBean editing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riji_list);
        setBlueStatusBar();
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_riji_save).setOnClickListener(this);
        titleEdit = findViewById(R.id.et_riji_title);
        contentEdit = findViewById(R.id.et_riji_content);
        listView = findViewById(R.id.lv_riji);
        RiJiItemListener itemListener = new RiJiItemListener(this);
        listView.setOnItemClickListener(itemListener);
        listView.setOnItemLongClickListener(itemListener);
        refreshList();
    }

    public void refreshList() {
        List<RiJiBean> list = DataHelper.getInstance().getRijiList();
        // A null result becomes an empty list, so the loop and position lookups still work when
        // nothing is saved.
        rijiList = list == null ? new ArrayList<RiJiBean>() : list;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        List<String> rows = new ArrayList<>();
        for (RiJiBean bean : rijiList) {
            // Each row is the formatted time, two spaces, then the title; getTimeFlag is used as
            // epoch milliseconds.
            rows.add(format.format(new Date(bean.getTimeFlag())) + "  " + bean.title);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    public void editRiji(int position) {
        // Keeps only a reference; nothing changes until save, which builds a new bean.
        editing = rijiList.get(position);
        titleEdit.setText(editing.title);
        contentEdit.setText(editing.content);
    }

    public void askRemoveRiji(int position) {
        // The bean, not the position, is handed to the callback.
        DialogUtil.showConfirmDialog(this, "删除日记", "确定删除这篇日记吗？", "删除", "取消",
                new RiJiDeleteCallback(this, rijiList.get(position)));
    }

    public void removeRiji(RiJiBean bean) {
        DataHelper.getInstance().removeRiji(bean);
        // Compared by file name because, after a refresh, the listed bean and the one being edited
        // may be different objects.
        if (editing != null && editing.getFileName().equals(bean.getFileName())) {
            clearEditor();
        }
        refreshList();
    }

    // 没写内容的日记不保存；修改时沿用原文件名和时间，所以替换原来那篇
    private void saveRiji() {
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        // Checked after trim, so whitespace-only content is refused; an empty title is allowed.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.getInstance(this).show("日记内容不能为空");
            return;
        }
        RiJiBean bean;
        if (editing == null) {
            // A random UUID gives each new entry its own file name.
            bean = new RiJiBean("riji_" + UUID.randomUUID(), title, content, System.currentTimeMillis());
        } else {
            // Reusing the file name and time keeps the changed entry's identity and original
            // timestamp.
            bean = new RiJiBean(editing.getFileName(), title, content, editing.getTimeFlag());
        }
        DataHelper.getInstance().upsertRiji(bean);
        // Resets editing to null, so the next save makes a new entry.
        clearEditor();
        refreshList();
    }

    private void clearEditor() {
        editing = null;
        titleEdit.setText("");
        contentEdit.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_riji_save) {
            saveRiji();
        }
    }
}
