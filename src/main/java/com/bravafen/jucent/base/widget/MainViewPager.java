/*
 * A ViewPager subclass that adds no behavior. Both constructors only pass through; the
 * two-argument one is what layout inflation calls.
 */
package com.bravafen.jucent.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页的ViewPager，与底部选项卡联动
 */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
