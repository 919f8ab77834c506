/*
 * Lists gaokao entries by passing the key "gaokao" to ListPage.
 */
package com.bravafen.jucent.zhuanti;

import unnamed.ListPage;

/**
 * 专题页的高考列表，条目取自 assets/list/gaokao_{type}.txt
 */
public class GAOKAOListActivity extends ListPage {

    public GAOKAOListActivity() {
        super("gaokao");
    }
}
