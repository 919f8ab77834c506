/*
 * Shows a GDT splash ad during play and closes itself when the ad ends. Through postEvent it
 * reports whether the ad ran to dismissal (true) or none was loaded (false). Only onADDismissed
 * and onNoAD act; the other callbacks are empty.
 */
package com.bravafen.jucent;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 游戏中请求的开屏广告页。广告结束后关闭，并发出AdCloseEvent让游戏继续。
 */
public class PageSplashActivity extends BaseActivity implements SplashADListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_splash);
        FrameLayout container = findViewById(R.id.splash_container);
        // 3000 is the fetch timeout in milliseconds, and this activity itself receives the
        // callbacks.
        new SplashAD(this, "YOUR_GDT_SPLASH_POS_ID", this, 3000).fetchAndShowIn(container);
    }

    // 广告结束：看完为true，没拉到广告为false
    private void close(boolean completed) {
        postEvent(completed);
        finish();
    }

    @Override
    public void onADDismissed() {
        close(true);
    }

    @Override
    public void onNoAD(AdError error) {
        close(false);
    }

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
