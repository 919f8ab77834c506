/*
 * Shows the privacy policy as HTML-rendered text under a status bar given a dark theme and the
 * blue background color. The back button is handled by AgreeBackListener rather than by this
 * activity.
 */
package com.bravafen.jucent.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.bravafen.jucent.R;

import unnamed.AgreeBackListener;
import unnamed.StatusBarHelper;
import unnamed.TextResources;

/**
 * 隐私政策页面（同意页和“我的”页的隐私入口都打开它）
 */
public class DisplayProtocolActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_protocol);

        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));

        findViewById(R.id.btn_back).setOnClickListener(new AgreeBackListener(this));
        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(Html.fromHtml(TextResources.VipTexts.privacyPolicyHtml));
    }
}
