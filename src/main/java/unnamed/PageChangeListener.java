/*
 * Keeps the tab bar in step with the home ViewPager. When a page is selected, the tab at the same
 * index is selected and the tabs are refreshed, which relies on page and tab indexes matching one
 * to one.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 首页滑动翻页时，选中同一位置的选项卡并刷新高亮
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity.getTabHost(activity).setCurrentTab(position);
        MainActivity.refreshTabs(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
