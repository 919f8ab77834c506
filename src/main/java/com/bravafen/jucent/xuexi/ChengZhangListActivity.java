/*
 * Lists growth entries by passing the key "chengzhang" to ListPage.
 */
package com.bravafen.jucent.xuexi;

import unnamed.ListPage;

/**
 * 学习页的成长列表，条目取自 assets/list/chengzhang_{type}.txt
 */
public class ChengZhangListActivity extends ListPage {

    public ChengZhangListActivity() {
        super("chengzhang");
    }
}
