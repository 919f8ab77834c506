/*
 * Shows the user agreement. The title is built from the app name, and the body is rendered as HTML
 * text from a shared resource. The back button is wired to a listener that receives this activity.
 */
package com.bravafen.jucent.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravafen.jucent.R;

import unnamed.AgreeBackListener;
import unnamed.StatusBarHelper;
import unnamed.TextResources;

public class UserAgreeActivity extends AppCompatActivity {

    public static final String TAG = "UserAgreeActivity";

    /**
     * Dark status-bar icons are set on a blue background, the same two calls the contact screen
     * uses.
     */
    public void initStatusBar() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree);

        initStatusBar();

        TextView titleView = findViewById(R.id.tv_agree_name);
        // Wraps the app-name string resource in Chinese title brackets. An app named X gets the
        // title 《X》用户协议.
        titleView.setText("《" + getResources().getString(R.string.app_name) + "》用户协议");

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new AgreeBackListener(this));

        TextView contentView = findViewById(R.id.tv_content);
        // Html.fromHtml turns the markup into styled text, so tags are rendered rather than shown
        // literally.
        contentView.setText(Html.fromHtml(TextResources.VipTexts.userAgreementHtml));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
