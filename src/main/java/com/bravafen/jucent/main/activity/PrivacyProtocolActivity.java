/*
 * Shows the user agreement and privacy policy consent screen. Once DataHelper reports the consent
 * as confirmed, onCreate goes straight to GuideActivity and finishes. Otherwise it styles the
 * status bar, fills the welcome title with the app name and connects the four text views to
 * listeners that receive this activity. Back presses do nothing on this screen.
 */
package com.bravafen.jucent.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bravafen.jucent.GuideActivity;
import com.bravafen.jucent.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AgreeListener;
import unnamed.DisagreeListener;
import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.PrivacyPolicyListener;
import unnamed.StatusBarHelper;
import unnamed.UserAgreementListener;

public class PrivacyProtocolActivity extends AppCompatActivity {
    public static final String TAG = "PrivacyProtocolActivity";

    /**
     * 设置状态栏样式
     */
    public void applyStatusBarStyle() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the consent check, so it is set on the forwarding path too.
        setContentView(R.layout.activity_privacy_protocol);
        if (DataHelper.getInstance().isPrivateProtectEnsure()) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            applyStatusBarStyle();
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("欢迎使用《" + getResources().getString(R.string.app_name) + "》");

            // Each listener gets this activity as its argument.
            findViewById(R.id.tv_yonghu).setOnClickListener(new UserAgreementListener(this));
            findViewById(R.id.tv_yinsi).setOnClickListener(new PrivacyPolicyListener(this));
            findViewById(R.id.tv_agree).setOnClickListener(new AgreeListener(this));
            findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeListener(this));
            // Page-enter tracking runs only when the consent screen is actually shown.
            MainUtil.trackPageEnter(this, TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume report to the analytics agent; the other lifecycle overrides only call
        // super.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
