/*
 * Robolectric tests of the game flow. A game banner on RenwuDetailActivity sends an openGame
 * intent back to MainActivity, whose game then asks for ads through GameEngine's runtime proxy.
 * Results are checked in ConchJNI.scripts, the script calls sent to the game, and in DataHelper
 * flags. Before each test, setUp resets shared test state and marks the network online, and most
 * tests start from openGame.
 */
package com.bravafen.jucent;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravafen.jucent.about.RenwuDetailActivity;
import com.bravafen.jucent.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;

import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import testsupport.TestSupport;
import unnamed.DataHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
    /**
     * Script the game receives when an ad finished with its reward.
     */
    private static final String CONTINUE = "AndroidBrige.NotifyGameContinue('adCompleted')";

    @Before
    public void setUp() throws Exception {
        // Tests compare ConchJNI.scripts to exact lists, so state left from an earlier test would
        // break them.
        TestSupport.reset();
        setOnline(true);
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Capabilities start empty. Only the online case adds NET_CAPABILITY_VALIDATED, the
        // capability the offline test relies on being absent.
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Applied to the active network, so a lookup of the current connection sees these
        // capabilities.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    /** 首页之上的任务页点击游戏banner，首页（singleTask）回到前台收到意图 */
    private MainActivity openGame() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Set before RenwuDetailActivity is built so its banner shows the game entry checked
        // below.
        DataHelper.getInstance().setGameBannerVisible(true);
        RenwuDetailActivity renwu = Robolectric.buildActivity(RenwuDetailActivity.class).setup().get();
        assertEquals("消灭色球", ((TextView) renwu.findViewById(R.id.tv_banner_title)).getText().toString());
        renwu.findViewById(R.id.banner_container).performClick();
        Intent intent = shadowOf(renwu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("openGame", intent.getStringExtra("label"));
        // Replays a singleTask return. MainActivity is paused and stopped while the task page is
        // on top, then gets the intent through newIntent before restart and resume.
        controller.pause().stop().newIntent(intent).restart().resume();
        // Runs posted main-thread work so the effects of onNewIntent and onResume are visible to
        // the caller.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void requestAd(MainActivity main, String kind) {
        ((GameEngine) main.gamePlugin).runtimeProxy.invokeMethod("showAd", kind);
    }

    @Test
    public void gameBannerShowsGameViewAndSplashGoesOnResume() {
        MainActivity main = openGame();
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        // The game view must be the first child of the content root.
        assertSame(main.gamePlugin.game_plugin_get_view(), content.getChildAt(0));
        assertTrue(shadowOf(main.splashDialog).hasBeenDismissed());
        assertFalse(main.splashDialog.isShowing());
    }

    @Test
    public void adRequestPlaysRewardVideoThenGameContinues() {
        MainActivity main = openGame();
        assertTrue(main.rewardVideoReady);
        requestAd(main, "video");
        // Showing the video consumes the ready flag.
        assertFalse(main.rewardVideoReady);
        // Idling delivers the posted close result, after which exactly one continue script is
        // expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(CONTINUE), ConchJNI.scripts);
        assertFalse(DataHelper.getInstance().gameAdShowing);
    }

    @Test
    public void splashRequestOpensPageSplashThenGameContinues() {
        MainActivity main = openGame();
        requestAd(main, "splash");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PageSplashActivity.class.getName(), intent.getComponent().getClassName());
        PageSplashActivity page = Robolectric.buildActivity(PageSplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash page finishes itself once its main-thread work has run.
        assertTrue(page.isFinishing());
        assertEquals(Collections.singletonList(CONTINUE), ConchJNI.scripts);
    }

    @Test
    public void adClosedBeforeItsEndTellsTheGameUncompleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // false means the ad closed without a reward, which the game receives as adUnCompleted.
        main.postEvent(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("AndroidBrige.NotifyGameContinue('adUnCompleted')"), ConchJNI.scripts);
    }

    @Test
    public void withoutNetworkAdRequestShowsNoNetworkDialog() {
        MainActivity main = openGame();
        setOnline(false);
        requestAd(main, "video");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("嗨，现在没有连接上网络哦！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No ad starts offline, so the flag stays false and no script is sent even after the
        // looper runs.
        assertFalse(DataHelper.getInstance().gameAdShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConchJNI.scripts.isEmpty());
    }
}
