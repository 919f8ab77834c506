/*
 * Shows a banner with two buttons. The exit button finishes with result code 3002. The stay button
 * finishes without setting a result, so the caller gets the activity's default cancelled result.
 */
package com.bravafen.jucent;

import android.os.Bundle;
import android.view.View;

import com.bravafen.jucent.base.BaseActivity;

/**
 * 退出页：显示banner，选择退出应用（结果3002）或继续学习（无结果）
 */
public class ExitSplashActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ExitSplashActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_splash);
        showBanner(findViewById(R.id.banner_container), false);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_stay).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // 退出应用：MainActivity收到3002后结束进程
        if (view.getId() == R.id.btn_exit) {
            setResult(3002);
        }
        finish();
    }
}
