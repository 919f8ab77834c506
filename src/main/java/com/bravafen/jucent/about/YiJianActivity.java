/*
 * Provides a feedback screen with a text input and a submit area. Each is wired to a listener
 * object that receives this activity and reaches it through two static helpers: one closes the
 * screen and one returns the input field. Page entry is reported when the screen is created, and
 * the analytics agent is paused and resumed with the activity.
 */
package com.bravafen.jucent.about;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.FeedbackBackListener;
import unnamed.FeedbackSubmitListener;
import unnamed.MainUtil;

public class YiJianActivity extends BaseActivity {

    public static final String TAG = "YiJianActivity";
    /**
     * Stays null until initViews runs in onCreate, so getFeedbackInput returns null before that.
     */
    public EditText feedbackInput;

    private void closeScreen() {
        finish();
    }

    private void initViews() {

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new FeedbackBackListener(this));
        feedbackInput = findViewById(R.id.et_content);
        findViewById(R.id.ll_tijiao).setOnClickListener(new FeedbackSubmitListener(this));
    }

    /**
     * Static wrappers give the listener objects access to the private close method and the input
     * field.
     */
    public static void close(YiJianActivity activity) {
        activity.closeScreen();
    }

    public static EditText getFeedbackInput(YiJianActivity activity) {
        return activity.feedbackInput;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yijianfankui);
        setBlueStatusBar();
        // The views are wired before the page-enter event is tracked.
        initViews();
        MainUtil.trackPageEnter(this, "YiJianActivity");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired across the lifecycle, so the time spent
        // on this screen is recorded.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

}
