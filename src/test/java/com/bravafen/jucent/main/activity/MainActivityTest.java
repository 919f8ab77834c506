/*
 * Robolectric tests of MainActivity run against a local AppServer that is started before each test
 * and stopped after it. setUp also resets shared state and marks the privacy notice as confirmed.
 * startAndLoad waits until the loading dialog has been cleared, after which values from the
 * server's config are in DataHelper. The tests cover tab and pager syncing, the urgent update
 * prompt, the exit page round trip with System.exit caught by NoExit, and the rating prompt.
 * RealTabHost and RealTabSpec are registered through @Config.
 */
package com.bravafen.jucent.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bravafen.jucent.ExitSplashActivity;
import com.bravafen.jucent.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import stubserver.AppServer;
import testsupport.TestSupport;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.MainUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class})
public class MainActivityTest {
    /** Robolectric 自带的 TabHost 替身不把选项卡放进 TabWidget；这里换回真正的 TabHost 代码 */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // An empty shadow like RealTabHost, so the framework's own TabSpec code stays in effect.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    private AppServer server;
    // Kept so that a test can drive later lifecycle steps, as the rating test does with
    // pause().resume().
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        DataHelper.getInstance().setPrivateProtectEnsure(true);
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 启动首页并等配置加载完（加载对话框被清掉） */
    private MainActivity startAndLoad() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity a = controller.get();
        // waitFor polls until the activity's loading dialog reference is null; asserting its
        // result fails the test if that never happens.
        assertTrue(TestSupport.waitFor(() -> MainActivity.getProgressDialog(a) == null));
        return a;
    }

    private static int color(Activity a, int res) {
        return a.getResources().getColor(res);
    }

    private static AlertDialog latestAlert() {
        // Idles first, so a dialog posted to the main looper is already shown when the latest one
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog d, int which) {
        // Idles after the click, so work posted by the button's handler has run before the caller
        // checks results.
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsPagerLoadingAndConfig() throws Exception {
        MainActivity a = startAndLoad();
        FragmentTabHost host = MainActivity.getTabHost(a);
        String[] titles = {"首页", "专题", "学习", "我的"};
        // There are four tabs, and each needs a title and an icon drawable.
        assertEquals(4, host.getTabWidget().getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) host.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tab_text)).getText());
            assertNotNull(((ImageView) host.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tab_img)).getDrawable());
        }
        // 加载对话框出现过，加载结束后已关闭
        ProgressDialog loading = null;
        // Among the shown dialogs, the last ProgressDialog is taken as the loading dialog; it must
        // have been shown and must now be dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) loading = (ProgressDialog) d;
        }
        assertNotNull(loading);
        assertFalse(loading.isShowing());

        // 配置文件里的值已写入 DataHelper
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/stubserver/config.json")), "UTF-8"));
        assertEquals(config.getString("rewardlevelconfig"), DataHelper.getInstance().getRewardLevelConfig());
        assertEquals(config.getInt("3monthfee"), DataHelper.getInstance().get3MonthFee());

        // 滑动到第3页：选项卡跟着走并高亮
        MainActivity.getMainViewPager(a).setCurrentItem(2);
        assertEquals(2, host.getCurrentTab());
        assertEquals("学习", MainActivity.getCurrentTabTitle(a));
        TextView t2 = (TextView) host.getTabWidget().getChildTabViewAt(2).findViewById(R.id.tab_text);
        TextView t0 = (TextView) host.getTabWidget().getChildTabViewAt(0).findViewById(R.id.tab_text);
        // The selected tab's text uses blueBackground and the other tabs use grayBlack; the next
        // step checks that tab 2 turns grayBlack once it is left.
        assertEquals(color(a, R.color.blueBackground), t2.getCurrentTextColor());
        assertEquals(color(a, R.color.grayBlack), t0.getCurrentTextColor());

        // 点击第4个选项卡：页面跟着走
        host.getTabWidget().getChildTabViewAt(3).performClick();
        assertEquals(3, MainActivity.getMainViewPager(a).getCurrentItem());
        assertEquals("我的", MainActivity.getCurrentTabTitle(a));
        assertEquals(color(a, R.color.grayBlack), t2.getCurrentTextColor());

        // QQ分享成功的提示落在首页的内容上（没有可放提示的父布局时会抛异常）
        a.shareToQQ();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionShowsUrgentUpdateOnce() throws Exception {
        // The config now gives tiptype 1 and a bravafen value one above the installed version
        // code, which must bring up the urgent update dialog with versioninfo as its message.
        server.configJson = new JSONObject(server.configJson).put("tiptype", 1)
            .put("bravafen", AppUtils.getVersionCode(RuntimeEnvironment.getApplication()) + 1).toString();
        MainActivity a = startAndLoad();
        AlertDialog d = latestAlert();
        assertTrue(d.isShowing());
        assertEquals(new JSONObject(server.configJson).getString("versioninfo"), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Confirming records that the urgent tip was shown and starts an ACTION_VIEW intent whose
        // data names this package.
        click(d, DialogInterface.BUTTON_POSITIVE);
        assertTrue(DataHelper.getInstance().isJinjiTipShowed());
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().contains(a.getPackageName()));

        // 紧急更新只提示一次
        MainUtil.applyRemoteConfig(server.configJson);
        // Applying the same config again must not show a new dialog, so the latest dialog is still
        // d.
        assertSame(d, latestAlert());
    }

    /** 拦住 System.exit，记下退出码 */
    static class NoExit extends SecurityManager {
        /**
         * Holds the code passed to System.exit, or null if exit was never called while this
         * manager was installed.
         */
        Integer status;

        @Override
        public void checkPermission(Permission perm) {
        }

        /**
         * checkPermission above is empty, so installing this manager blocks nothing else; this
         * method records the code and throws, so System.exit cannot end the test JVM.
         */
        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit");
        }
    }

    @Test
    public void backOpensExitPageAndLeaveResultFinishes() throws Exception {
        MainActivity a = startAndLoad();
        a.onBackPressed();
        // Back does not finish the activity at once; it starts ExitSplashActivity for result with
        // request code 2001.
        ShadowActivity.IntentForResult exit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2001, exit.requestCode);
        assertEquals(ExitSplashActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertFalse(a.isFinishing());

        // 退出页：留下 → 无结果；离开 → 3002
        ExitSplashActivity stay = Robolectric.buildActivity(ExitSplashActivity.class, exit.intent).setup().get();
        stay.findViewById(R.id.btn_stay).performClick();
        assertTrue(stay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stay).getResultCode());
        ExitSplashActivity leave = Robolectric.buildActivity(ExitSplashActivity.class, exit.intent).setup().get();
        // The exit page shows its banner container before the leave button is pressed.
        assertEquals(View.VISIBLE, leave.findViewById(R.id.banner_container).getVisibility());
        leave.findViewById(R.id.btn_exit).performClick();
        assertTrue(leave.isFinishing());
        assertEquals(3002, shadowOf(leave).getResultCode());

        // Delivering result 3002 back to the main page makes it finish and call System.exit. The
        // guard's SecurityException is a RuntimeException and is swallowed, and the status it
        // recorded shows the exit code 0.
        NoExit guard = new NoExit();
        System.setSecurityManager(guard);
        try {
            shadowOf(a).receiveResult(exit.intent, 3002, null);
        } catch (RuntimeException expected) {
        } finally {
            // Removing the manager in finally means later code can exit normally even if the call
            // above fails.
            System.setSecurityManager(null);
        }
        assertTrue(a.isFinishing());
        assertEquals(Integer.valueOf(0), guard.status);
    }

    @Test
    public void scorePromptAfterConfiguredMinutesThenResumeFinishes() throws Exception {
        MainActivity a = startAndLoad();
        // 启动时间往前拨过配置的分钟数
        a.launchTime -= DataHelper.getInstance().getExitScoreTimeLong() * 60000L + 1000;
        // launchTime was moved back by getExitScoreTimeLong() minutes plus one second; with 5
        // minutes, the shift is 5 * 60000 + 1000 = 301000 ms, so the rating time has passed.
        a.onBackPressed();
        // Once that time has passed, back shows the rating dialog instead of starting the exit
        // page.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        AlertDialog d = latestAlert();
        assertEquals("诚挚地邀请您为我们的产品评价打分！", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens a store intent for this package without finishing the
        // activity.
        click(d, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains(a.getPackageName()));
        assertFalse(a.isFinishing());

        // Coming back to the activity after rating finishes it and marks the app as scored.
        controller.pause().resume();
        assertTrue(a.isFinishing());
        assertTrue(DataHelper.getInstance().isMarketScored());
    }
}
