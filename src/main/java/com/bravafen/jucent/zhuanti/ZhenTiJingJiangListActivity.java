/*
 * Lists exam-question entries by passing the key "zhenti" to ListPage.
 */
package com.bravafen.jucent.zhuanti;

import unnamed.ListPage;

/**
 * 真题精讲列表，条目取自 assets/list/zhenti_{type}.txt
 */
public class ZhenTiJingJiangListActivity extends ListPage {

    public ZhenTiJingJiangListActivity() {
        super("zhenti");
    }
}
