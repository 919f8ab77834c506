/*
 * Hosts the app's four-tab home screen and, when asked, a game engine view inside the same
 * activity. onCreate builds a FragmentTabHost and a MainViewPager over the four home fragments,
 * shows a non-cancelable loading dialog and starts loading home data. An "openGame" intent
 * replaces the content view with the game view; after that, pause, resume and destroy are passed
 * on to the game plugin. Back presses first go through a market-rating prompt, then either a
 * double-press exit or an exit page. EventBus subscribers handle ad show, ad close and update
 * notices, and static accessors let outside helpers read and change the activity's fields.
 */
package com.bravafen.jucent.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravafen.jucent.ExitSplashActivity;
import com.bravafen.jucent.PageSplashActivity;
import com.bravafen.jucent.R;
import com.bravafen.jucent.base.AppContext;
import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.base.widget.MainViewPager;
import com.bravafen.jucent.laya.RuntimeProxy;
import com.bravafen.jucent.laya.SplashDialog;
import com.bravafen.jucent.main.adapter.FragmentViewPagerAdapter;
import com.bravafen.jucent.main.fragment.MainFragment;
import com.bravafen.jucent.main.fragment.MineFragment;
import com.bravafen.jucent.main.fragment.XueXiFragment;
import com.bravafen.jucent.main.fragment.ZhuantiFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtil;
import unnamed.DownloadTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AdCloseEvent;
import unnamed.AdShowEvent;
import unnamed.ProgressEvent;
import unnamed.Logger;
import unnamed.MainUtil;
import unnamed.MainLoadCallback;
import unnamed.PageChangeListener;
import unnamed.TabChangeListener;
import unnamed.UpdateConfirmListener;
import unnamed.UpdateCancelListener;
import unnamed.ScoreDialogListener;
import unnamed.ResourceManager;

public class MainActivity extends BaseActivity {
    public static final String TAG = "MainActivity";

    /**
     * Set at the start of onCreate; checkMarketScoreThenExit measures the time elapsed since this
     * value to decide whether to show the rating prompt.
     */
    public long launchTime; // 首页启动时间

    // 游戏相关
    public IPlugin gamePlugin = null;
    public IPluginRuntimeProxy pluginRuntimeProxy = null;

    /**
     * Raised only at the end of startGame; onPause, onResume and onDestroy check it before
     * touching the plugin, so they leave the plugin alone until a game has been opened.
     */
    public boolean gamePluginReady = false;
    /**
     * Makes the game-enter analytics event fire at most once per activity instance, on the first
     * ad close.
     */
    public boolean gameEnterLogged;

    /**
     * Stays true from the first back press until either the second press or the handler's reset
     * message 2 seconds later.
     */
    public boolean exitPressed = false;

    public MainActivityHandler mHandler = new MainActivityHandler(this); // 重置返回键标记的Handler

    // 以下为选项卡相关字段
    public ArrayList<Fragment> fragmentList; // Fragment列表
    public MainViewPager mainViewPager;

    public FragmentTabHost tabHost;
    public LayoutInflater inflater;
    /**
     * Has four slots, one for each entry in the parallel tab arrays below; all of these arrays
     * must keep the same length and order.
     */
    public View[] tabIndicatorViews = new View[4]; // 选项卡指示器
    public int[] tabIconResIds = {R.drawable.selector_tab_main, R.drawable.selector_tab_zhuanti,
        R.drawable.selector_tab_xuexi, R.drawable.selector_tab_mine}; // Tabhost图标资源
    /**
     * Resolved during field initialization through AppContext.instance, so that instance must
     * exist before this activity is constructed; the titles also serve as the tab tags.
     */
    public String[] tabTitles = {AppContext.instance.getResources().getString(R.string.tab_main),
        AppContext.instance.getResources().getString(R.string.tab_zhuanti),
        AppContext.instance.getResources().getString(R.string.tab_xuexi),
        AppContext.instance.getResources().getString(R.string.tab_mine)}; // Tabhost标题
    public int[] tabTitleResIds = {R.string.tab_main, R.string.tab_zhuanti, R.string.tab_xuexi, R.string.tab_mine};

    public  MainFragment    mainFragment    = new MainFragment();
    public  ZhuantiFragment zhuantiFragment = new ZhuantiFragment();
    public  XueXiFragment   xueXiFragment   = new XueXiFragment();
    public  MineFragment    mineFragment    = new MineFragment();

    /**
     * The tab host creates its own fragments from these classes, while the view pager gets the
     * instances in tabFragments, so the two sets are separate objects.
     */
    public Class tabFragmentClasses[] = new Class[] {
        MainFragment.class, ZhuantiFragment.class, XueXiFragment.class,
        MineFragment.class
    };
    public Fragment[] tabFragments = {mainFragment, zhuantiFragment, xueXiFragment, mineFragment};
    public String currentTabTitle;

    public boolean updateChecked;

    // 加载进度对话框
    public ProgressDialog progressDialog;

    public SplashDialog splashDialog; // 游戏闪屏窗口

    public boolean skipSplash;

    public long startTime;
    /**
     * Once set through setScoreReturned, the next onResume records the rating as done and finishes
     * the activity.
     */
    public boolean scoreReturned; // 标记是否从市场评分返回了

    /**
     * 检查市场评分，然后退出
     */
    private void checkMarketScoreThenExit() {
        // 启动时间超过设定的分钟数且尚未评分
        if (System.currentTimeMillis() - launchTime >= DataHelper.getInstance().getExitScoreTimeLong() * 1000 * 60 && !DataHelper.getInstance().isMarketScored()) {
            // 应用市场评分提醒标记
            final String key = AppUtils.getScoreTipKey();
            // 此用户还未提醒过
            if (!DataHelper.getInstance().getBooleanByKey(key)) {
                // 记录下次评分提醒日期
                DataHelper.getInstance().setNextMarketScoreDay(AppUtils.getDateKeyAfterDays(7));
                // The tip key is stored before the dialog is shown, so later back presses skip the
                // prompt. With a 5-minute setting and no rating yet, a press 6 minutes after
                // launch comes here once; every later press goes to exitApp.
                DataHelper.getInstance().setBooleanByKey(key, true);
                MobclickAgent.onEvent(this, "MarketScoreTip", TAG);
                // 弹窗提醒应用市场评分
                DialogUtil.showConfirmDialog(this, "去市场评分", "诚挚地邀请您为我们的产品评价打分！", "去给好评", "下次吧，继续努力",
                    new ScoreDialogListener(this));
            } else {
                // The user has already been prompted, so exit the normal way.
                exitApp();
            }
        } else {
            // Reached when too little time has passed since launch (for example 3 minutes against
            // a 5-minute setting) or when the app is already rated.
            exitApp();
        }
    }

    /**
     * 点击两次退出应用程序
     */
    private void exitApp() {
        // 标记为真时，按两次返回键退出
        if (DataHelper.getInstance().doubleBackExit) {
            // The first press only sets the flag and schedules the handler to clear it after 2000
            // ms. A second press inside that window finishes the activity and ends the process
            // with status 1.
            if (!exitPressed) {
                exitPressed = true;
                Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
                System.exit(1);
            }
        }

        // 指定渠道且标记为真时，按两次返回键退出
        else if ((AppUtils.readMetaDataString("UMENG_CHANNEL").equals("huawei") || AppUtils.readMetaDataString("UMENG_CHANNEL").equals("sumsung") || AppUtils.readMetaDataString("UMENG_CHANNEL").equals("vivo")
            || AppUtils.readMetaDataString("UMENG_CHANNEL").equals("ali")) && DataHelper.getInstance().isNeedAdjustHideAdver()) {
            // Same two-press behaviour, used when the channel metadata matches one of the four
            // listed values and the hide-ad adjustment flag is on.
            if (!exitPressed) {
                exitPressed = true;
                Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
                System.exit(1);
            }
        }

        // 其他情况打开退出页
        else {
            // In every other case the exit page opens; its result is handled in onActivityResult,
            // where 3001 finishes the activity and 3002 also ends the process.
            Intent intent = new Intent(MainActivity.this, ExitSplashActivity.class);
            startActivityForResult(intent, 2001);
        }
    }

    /**
     * 收到打开游戏的意图时启动游戏
     *
     * @param intent 意图
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an intent whose "label" extra equals "openGame" starts the game; any other new
        // intent gets nothing beyond the superclass call.
        if (intent != null && intent.getStringExtra("label") != null && intent.getStringExtra("label").equals("openGame")) {
            // Switches the window to fullscreen with translucent bars and no layout limits before
            // the game view replaces the tabs.
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags = attrs.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // The splash must exist before startGame, because once gamePluginReady is true,
            // onResume dismisses it.
            splashDialog = new SplashDialog(this);
            splashDialog.showSplash();
            startGame();
            // 记录当前游戏名称
            DataHelper.getInstance().currentGameName = "消灭色球";
        }
    }

    /**
     * 开始加载游戏资源
     */
    public void startGame() {
        // The runtime proxy and the engine options are applied to the plugin before
        // game_plugin_init(3) runs.
        pluginRuntimeProxy = new RuntimeProxy(this);
        gamePlugin = new GameEngine(this);
        gamePlugin.game_plugin_set_runtime_proxy(pluginRuntimeProxy);
        gamePlugin.game_plugin_set_option("localize", "true");
        gamePlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");

        gamePlugin.game_plugin_init(3);
        // Replaces the whole content view, tab host included, with the engine's view. The ready
        // flag is raised only after this, so lifecycle forwarding begins with a fully initialized
        // plugin.
        setContentView(gamePlugin.game_plugin_get_view());
        gamePluginReady = true;
    }

    /**
     * 初始化相关视图
     */
    private void initViews() {
        // Tabs come first because initTabs fills fragmentList, which initViewPager then hands to
        // the pager adapter.
        initTabs();
        initViewPager();
    }

    /**
     * 初始化ViewPager页面
     */
    private void initViewPager() {
        mainViewPager = findViewById(R.id.main_vp);
        mainViewPager.addOnPageChangeListener(new PageChangeListener(this));
        mainViewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps one page on each side of the current page alive.
        mainViewPager.setOffscreenPageLimit(1);
    }

    /**
     * 初始化FragmentTabHost选项卡（动态加载4个主页）
     */
    private void initTabs() {
        fragmentList = new ArrayList<Fragment>();
        tabHost = this.findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        inflater = LayoutInflater.from(this);
        // The loop count comes from tabTitles, so every other tab array must be at least this
        // long.
        int count = tabTitles.length;
        for (int i = 0; i < count; i++) {
            tabIndicatorViews[i] = createTabIndicator(i);
            fragmentList.add(tabFragments[i]);
            tabHost.addTab(tabHost.newTabSpec(tabTitles[i]).setIndicator(tabIndicatorViews[i]), tabFragmentClasses[i],
                null);
            // Each pass makes the first tab current, styles its indicator as selected and installs
            // the tab-change listener, so tab 0 ends up highlighted.
            currentTabTitle = tabTitles[0];
            tabHost.getTabWidget().setDividerDrawable(null);
            tabIndicatorViews[0].setBackgroundColor(getResources().getColor(R.color.tabBackground));
            TextView tabText = tabIndicatorViews[0].findViewById(R.id.tab_text);
            tabText.setTextColor(getResources().getColor(R.color.blueBackground));

            tabHost.setOnTabChangedListener(new TabChangeListener(this));
        }
    }


    /**
     * 创建Tabhost标签指示器器
     *
     * @param index 标签索引
     * @return 指定视图
     */
    private View createTabIndicator(int index) {
        // Inflated without a parent; the tab widget attaches it. index must be 0 to 3 to stay
        // inside the icon and title arrays.
        View view = inflater.inflate(R.layout.tab_indicator, null);
        ImageView iv = view.findViewById(R.id.tab_img);
        iv.setImageResource(tabIconResIds[index]);
        TextView textView = view.findViewById(R.id.tab_text);
        textView.setText(tabTitleResIds[index]);
        return view;
    }

    /**
     * 刷新Tabhost选项卡的选中状态
     */
    private void refreshTabSelection() {
        // First resets every indicator to a transparent background and gray text, then highlights
        // only the tab host's current tab view, so exactly one tab looks selected.
        for (int j = 0; tabIndicatorViews != null && tabIndicatorViews.length > 0 && j < tabIndicatorViews.length;
             j++) {
            tabIndicatorViews[j].setBackgroundColor(getResources().getColor(R.color.transparent));
            TextView tabText = tabIndicatorViews[j].findViewById(R.id.tab_text);
            tabText.setTextColor(getResources().getColor(R.color.grayBlack));
        }
        tabHost.getCurrentTabView().setBackgroundColor(getResources().getColor(R.color.tabBackground));
        TextView tabText = tabHost.getCurrentTabView().findViewById(R.id.tab_text);
        tabText.setTextColor(getResources().getColor(R.color.blueBackground));
    }

    @Override
    public void onAdError(int code) {
        // Passes the ad error code to EventBus subscribers as a ProgressEvent.
        EventBus.getDefault().post(new ProgressEvent(code));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are checked whatever the request code was: 3001 closes the activity, and
        // 3002 closes it and ends the process with status 0.
        if (resultCode == 3001) {
            finish();
        }
        if (resultCode == 3002) {
            finish();
            System.exit(0);
        }
    }

    /**
     * 返回键点击
     */
    @Override
    public void onBackPressed() {
        // Shares the rating-then-exit path with the back-key branch of onKeyDown.
        checkMarketScoreThenExit();
    }

    /**
     * 主界面创建时调用
     *
     * @param savedInstanceState 存储状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initOnStart();
        // Recorded before the views are built; the rating prompt compares against this value.
        launchTime = System.currentTimeMillis();
        // The layout must be set before initViews, which finds the tab host and the pager by id.
        setContentView(R.layout.activity_main);

        DataHelper.getInstance().mainCreateTime = System.currentTimeMillis();
        initViews();

        loadRewardAd();

        if (!DataHelper.getInstance().x5Initialized) {
            // 初始化内核加速
            MainUtil.initTbsX5Environment();
        }

        // Passing false makes the dialog non-cancelable.
        showLoadingDialog(getResources().getString(R.string.main_load_tip), false, 0);

        // 加载主页数据
        MainUtil.loadMainData(new MainLoadCallback(this));
    }

    /**
     * 主界面销毁时调用
     */
    @Override
    public void onDestroy() {
        // The dialog is dismissed and dropped before the superclass teardown, so it doesn't
        // outlive the activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        ResourceManager.getInstance().release();
        super.onDestroy();

        // The plugin is destroyed only if startGame has run.
        if (gamePluginReady) {
            gamePlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is handled here directly and returns false without calling super; all other
            // keys keep the default handling.
            case KeyEvent.KEYCODE_BACK:
                checkMarketScoreThenExit();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 主界面停止时调用
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        if (gamePluginReady) {
            gamePlugin.game_plugin_onPause();
        }
    }

    /**
     * 主界面恢复时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Resuming the game also dismisses the splash created in onNewIntent.
        if (gamePluginReady) {
            gamePlugin.game_plugin_onResume();
            splashDialog.dismissSplash();
        }

        if (scoreReturned) {// 如果已返回应用市场，直接退出应用
            // Storing the rated flag stops checkMarketScoreThenExit from prompting again.
            DataHelper.getInstance().setMarketScored(true);
            MobclickAgent.onEvent(this, "MarketScoreDone", TAG);
            finish();
        }
    }

    /**
     * 观看广告后继续游戏
     *
     * @param event 广告关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void androidCallJs_ad_close(AdCloseEvent event) {
        if (event == null) return;
        // Cleared first so the shared flag shows that no game ad is on screen.
        DataHelper.getInstance().gameAdShowing = false;

        // Defaults to "adUnCompleted"; only a completed ad sends "adCompleted" to the game through
        // the JS bridge call below.
        String rewardStatus = "adUnCompleted";
        if (event.isCompleted()) {
            rewardStatus = "adCompleted";
        }
        Logger.d("zkf", "广告关闭，通知继续游戏");
        ConchJNI.RunJS("AndroidBrige.NotifyGameContinue('" + rewardStatus + "')");
        if (!gameEnterLogged) {
            gameEnterLogged = true;
            MobclickAgent.onEvent(this, "GameEnterSuccess", TAG);
        }
    }

    /**
     * 展示游戏内的广告
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromGame(AdShowEvent event) {
        if (event == null) return;
        // 无网络不显示
        if (!AppUtils.isNetworkAvailable() && !DataHelper.getInstance().allowAdOffline) {
            // When offline and offline ads are not allowed, the tip is shown and the method
            // returns before gameAdShowing is set.
            showNoNetworkTip();
            return;
        }

        // Set before either ad path runs; androidCallJs_ad_close clears it again.
        DataHelper.getInstance().gameAdShowing = true;
        if (event.isSplashAd()) {
            Intent intent = new Intent(this, PageSplashActivity.class);
            startActivity(intent);
            MobclickAgent.onEvent(this, "GameSplash", TAG);
        } else {
            showRewardVideo();
        }
    }


    /**
     * 获取到更新数据以后展示更新弹窗
     *
     * @param updateInfo 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUpdate(DownloadTask updateInfo) {
        if (updateInfo == null) return;

        // 是否需要更新
        if (updateInfo.getUpdateType() == 1 && !DataHelper.getInstance().isJinjiTipShowed()) {
            // Type 1 shows the confirm-listener dialog only while isJinjiTipShowed() is false,
            // type 0 uses the cancel listener, and any other type shows nothing.
            DialogUtil.showDialog(this, updateInfo.getTitle(), updateInfo.getContent(), null, new UpdateConfirmListener(this));
        } else if (updateInfo.getUpdateType() == 0) {
            DialogUtil.showDialog(this, updateInfo.getTitle(), updateInfo.getContent(), null, new UpdateCancelListener(this));
        }
    }

    /**
     * These static accessors give code outside the class access to private state; each setter
     * returns the value it stored.
     */
    public static ProgressDialog setProgressDialog(MainActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }

    public static ProgressDialog getProgressDialog(MainActivity activity) {
        return activity.progressDialog;
    }

    public static boolean setExitPressed(MainActivity activity, boolean flag) {
        activity.exitPressed = flag;
        return activity.exitPressed;
    }

    public static boolean setScoreReturned(MainActivity activity, boolean scoreReturned) {
        activity.scoreReturned = scoreReturned;
        return activity.scoreReturned;
    }

    public static FragmentTabHost getTabHost(MainActivity activity) {
        return activity.tabHost;
    }

    public static String getCurrentTabTitle(MainActivity activity) {
        return activity.currentTabTitle;
    }

    public static String setCurrentTabTitle(MainActivity activity, String title) {
        activity.currentTabTitle = title;
        return activity.currentTabTitle;
    }

    public static MainViewPager getMainViewPager(MainActivity activity) {
        return activity.mainViewPager;
    }

    /**
     * Lets outside code rerun the private refreshTabSelection.
     */
    public static void refreshTabs(MainActivity activity) {
        activity.refreshTabSelection();
    }

    @Override
    public void showProgressDialogWithPercent(boolean cancelable, int loadProgress) {
        // The dialog is built once and reused; later calls only update the text and the bar. For
        // loadProgress 40 the message ends in "40%" and the bar sits at 40 out of the default
        // maximum of 100.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("努力加载中，请稍等" + " " + loadProgress + "%");
            progressDialog.setProgress(100);
            progressDialog.setIcon(R.drawable.app_icon);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.show();
        }
        progressDialog.setMessage("努力加载中，请稍等" + " " + loadProgress + "%");
        progressDialog.setProgress(loadProgress);
    }

    public void showLoadingDialog(String strMessage, boolean cancelable, int loadProgress) {
        // Shares progressDialog with showProgressDialogWithPercent, so whichever call creates it
        // decides the title and the cancelable setting. onCreate creates it non-cancelable at 0%.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("温馨提示");
            progressDialog.setMessage(strMessage + " " + loadProgress + "%");
            progressDialog.setProgress(100);
            progressDialog.setIcon(R.drawable.app_icon);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.show();
        }
        progressDialog.setMessage(strMessage + " " + loadProgress + "%");
        progressDialog.setProgress(loadProgress);
    }

    /**
     * Holds the activity only through a weak reference, so a pending 2-second reset message
     * doesn't keep a destroyed activity alive.
     */
    private static class MainActivityHandler extends Handler {
        public WeakReference<MainActivity> activityRef;

        public MainActivityHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = activityRef.get();
            // If the activity has already been collected, the message is dropped.
            if (activity == null) return;
            MainActivity.setExitPressed(activity, false);
        }
    }
}
