/*
 * Lets the user pick a VIP plan before paying. initViews sets the plan labels from MainUtil and
 * attaches the listeners. A change of radio button is stored in selectedVipType, and the confirm
 * button acts on the choice. The static helpers give that outside code access to finishPage and
 * the selection.
 */
package com.bravafen.jucent.zhifu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravafen.jucent.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.EnsureClickListener;
import unnamed.MainBackClickListener;
import unnamed.MainUtil;
import unnamed.StatusBarHelper;
import unnamed.VipTypeCheckListener;

/**
 * 收费主界面
 */
public class ShouFeiMainActivity extends AppCompatActivity {
    public static final String TAG = "ShouFeiMainActivity";
    /**
     * Stays 0 until a radio button is checked, so 0 means no plan has been chosen yet.
     */
    public int selectedVipType = 0;

    private void finishPage() {
        this.finish();
    }

    private void initViews() {
        ImageView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new MainBackClickListener(this));

        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // The listener gets this activity, so it can write the chosen plan through
        // setSelectedVipType.
        radioGroup.setOnCheckedChangeListener(new VipTypeCheckListener(this));

        RadioButton radioBtn1 = findViewById(R.id.radio1);
        RadioButton radioBtn2 = findViewById(R.id.radio2);
        RadioButton radioBtn3 = findViewById(R.id.radio3);
        // Each label comes from MainUtil rather than the layout, so the three options match the
        // fee text MainUtil supplies.
        radioBtn1.setText(MainUtil.getFirstPlanText());
        radioBtn2.setText(MainUtil.getSecondPlanText());
        radioBtn3.setText(MainUtil.getThirdPlanText());

        Button ensureBtn = findViewById(R.id.btn_ensure);
        ensureBtn.setOnClickListener(new EnsureClickListener(this));
    }

    public void setupStatusBar() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, this.getResources().getColor(R.color.blueBackground));
    }

    @Override
    public void onBackPressed() {
        // Goes through finishPage, as the back button's listener can through closeActivity.
        finishPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoufei_main);

        setupStatusBar();

        initViews();
        MainUtil.trackPageEnter(this, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    public static void closeActivity(ShouFeiMainActivity activity) {
        activity.finishPage();
    }
    public static int getSelectedVipType(ShouFeiMainActivity activity) {
        return activity.selectedVipType;
    }
    /**
     * Returns the value it was given, so the caller can store it and use it in one step.
     */
    public static int setSelectedVipType(ShouFeiMainActivity activity, int selectedVipType) {
        activity.selectedVipType = selectedVipType;
        return selectedVipType;
    }
}
