/*
 * Decides what the launch screen shows and moves on to the main screen once. onCreate refreshes
 * app state first. If DataHelper reports ads hidden, it goes straight to MainActivity; otherwise
 * it asks the bytedance SDK for a splash ad with a GuideSplashListener. The static accessors
 * expose the fields to code outside the activity. loadSplashAd shows a GDT splash with a given
 * listener, and this activity's dismiss and no-ad callbacks lead to goToMain. onStop marks the
 * screen as left, and the next onResume leaves for the main screen, so coming back from a clicked
 * ad does not stay on the splash.
 */
package com.bravafen.jucent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravafen.jucent.main.activity.MainActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import unnamed.AppStateManager;
import unnamed.DataHelper;
import unnamed.GuideSplashListener;
import unnamed.TTAdManagerHolder;

/**
 * 开屏页：先请求穿山甲开屏，失败或超时改用广点通开屏，广告结束后进入首页。
 * 先算出VIP状态，不展示广告时（DataHelper.adHidden）直接进入首页。
 */
public class GuideActivity extends AppCompatActivity implements SplashADListener {

    public FrameLayout splashContainer; // 开屏广告容器
    public String splashSlotId = "YOUR_GDT_SPLASH_POS_ID"; // 广点通开屏广告位
    public int splashTimeout = 3000; // 开屏请求超时（毫秒）
    public boolean splashSkipped; // 用户离开过开屏页（如点开了广告），回来时直接进入首页
    public boolean splashFinished; // 穿山甲开屏已结束，改由广点通开屏

    public static FrameLayout getSplashContainer(GuideActivity activity) {
        return activity.splashContainer;
    }

    public static String getSplashSlotId(GuideActivity activity) {
        return activity.splashSlotId;
    }

    public static int getSplashTimeout(GuideActivity activity) {
        return activity.splashTimeout;
    }

    public static boolean isSplashSkipped(GuideActivity activity) {
        return activity.splashSkipped;
    }

    /**
     * Returns the value it stores, so a caller can set it and test it in one expression.
     */
    public static boolean setSplashFinished(GuideActivity activity, boolean finished) {
        activity.splashFinished = finished;
        return finished;
    }

    /**
     * 进入首页并关闭开屏页，只进入一次
     */
    public static void goToMain(GuideActivity activity) {
        // finish() makes isFinishing() true, so a second call returns here instead of starting
        // MainActivity again. That second call can come from another callback or from onResume.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * 广点通开屏，结束或失败时由listener进入首页。appId和最后一个参数（拉取延时）广点通SDK这里不用。
     */
    public static void loadSplashAd(Activity activity, SplashADListener listener, ViewGroup container,
                                    String posId, String appId, int timeout, int fetchDelay) {
        new SplashAD(activity, posId, listener, timeout).fetchAndShowIn(container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        splashContainer = findViewById(R.id.splash_container);
        // Runs before adHidden is read, so the ad decision uses freshly computed state.
        AppStateManager.refreshAppState();
        if (DataHelper.getInstance().adHidden) {
            goToMain(this);
            return;
        }
        // The accepted image size is the whole screen in pixels.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels)
                .build();
        // splashTimeout, 3000 ms unless changed, is the request timeout given to the SDK.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(slot, new GuideSplashListener(this), splashTimeout);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (splashSkipped) {
            goToMain(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop, including going to the background or opening an ad's landing page;
        // onResume reads it on return.
        splashSkipped = true;
    }

    // —————————— 广点通开屏回调 ——————————
    @Override
    public void onADDismissed() {
        goToMain(this);
    }

    @Override
    public void onNoAD(AdError error) {
        goToMain(this);
    }

    /**
     * The remaining GDT callbacks take no action; navigation depends only on dismissal and no-ad.
     */
    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }
}
