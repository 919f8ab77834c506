/*
 * Keeps the view pager in step with the TabHost. On each tab change it stores the tab id as the
 * title, moves the pager to the tab's index and refreshes the tabs.
 */
package unnamed;

import android.widget.TabHost;

import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 点击选项卡时，记录标题并显示同一位置的页面
 */
public class TabChangeListener implements TabHost.OnTabChangeListener {
    public final MainActivity activity;

    public TabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        MainActivity.setCurrentTabTitle(activity, tabId);
        // Uses the TabHost's current index rather than tabId, so tabs and pager pages must be in
        // the same order.
        MainActivity.getMainViewPager(activity).setCurrentItem(MainActivity.getTabHost(activity).getCurrentTab());
        MainActivity.refreshTabs(activity);
    }
}
