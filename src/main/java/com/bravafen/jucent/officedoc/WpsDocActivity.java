/*
 * Shows one document: the title comes from the intent, and the body is read from an asset path
 * built from the docFile extra. Reading time is counted by a repeating one-minute Runnable that is
 * scheduled only while the page is resumed. The back key and back button open a confirmation
 * dialog instead of closing. The share button either shares the text or opens single-document
 * payment, and the VIP button opens ShouFeiMainActivity. open() starts the page with the two
 * extras it reads.
 */
package com.bravafen.jucent.officedoc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.zhifu.ShouFeiMainActivity;
import com.bravafen.jucent.zhifu.SingleDocPayActivity;

import java.util.List;

import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtil;
import unnamed.WpsDocFinishHandler;

/**
 * 阅读页：标题为条目名 fileName，正文取自 assets/doc/{docName}.txt；在屏幕上每满一分钟记一分钟学习时长
 */
public class WpsDocActivity extends BaseActivity implements View.OnClickListener {
    public static final long STUDY_MINUTE_MS = 60 * 1000;

    public String fileName;
    public String content;
    public View btnVip;
    public Handler studyHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run records a minute and reschedules itself, so the count rises once per full minute
     * until the callbacks are removed.
     */
    public Runnable studyMinute = new Runnable() {
        @Override
        public void run() {
            DataHelper.getInstance().incrementStudyAndCheckReward();
            studyHandler.postDelayed(this, STUDY_MINUTE_MS);
        }
    };

    /**
     * 打开阅读页：title 是条目名，docName 是它在 assets/doc/ 下的文件名（不含 .txt）
     */
    public static void open(Context context, String title, String docName) {
        Intent intent = new Intent(context, WpsDocActivity.class);
        intent.putExtra("fileName", title);
        intent.putExtra("docFile", docName);
        context.startActivity(intent);
    }

    /**
     * 用户确认已学完，关闭阅读页
     */
    public static void onConfirmClicked(WpsDocActivity activity) {
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wps_doc);
        fileName = getIntent().getStringExtra("fileName");
        // A docFile of 'zhuanti_2_5' is read from 'doc/zhuanti_2_5.txt'.
        content = AppUtils.readAssetText("doc/" + getIntent().getStringExtra("docFile") + ".txt");
        ((TextView) findViewById(R.id.tv_title)).setText(fileName);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        btnVip = findViewById(R.id.btn_vip);
        btnVip.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开通VIP按钮只给非VIP用户
        btnVip.setVisibility(DataHelper.getInstance().vipEnabled ? View.GONE : View.VISIBLE);
        // Each resume starts a fresh 60000 ms wait. For example, 150 s on screen triggers runs at
        // 60 s and 120 s, so two minutes are counted.
        studyHandler.postDelayed(studyMinute, STUDY_MINUTE_MS);
    }

    @Override
    public void onPause() {
        // 离开屏幕时不满一分钟的部分不计
        studyHandler.removeCallbacks(studyMinute);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The system back key gets the same confirmation as the back button, so the page does not
        // close without it.
        askFinished();
    }

    private void askFinished() {
        DialogUtil.showDialog(this, "提示", "这一篇学完了吗？", "学完了", new WpsDocFinishHandler(this));
    }

    /**
     * 已购买的文档直接分享文本，否则去购买
     */
    private void shareDoc() {
        List<String> paid = DataHelper.getInstance().getFileNameByPay();
        // Ownership is matched by the displayed file name, and a null paid list counts as not
        // bought.
        if (paid != null && paid.contains(fileName)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(Intent.createChooser(intent, "打印/分享"));
        } else {
            Intent intent = new Intent(this, SingleDocPayActivity.class);
            // The payment page receives the title under the key 'docName'.
            intent.putExtra("docName", fileName);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                askFinished();
                break;
            case R.id.btn_share:
                shareDoc();
                break;
            case R.id.btn_vip:
                startActivity(new Intent(this, ShouFeiMainActivity.class));
                break;
            default:
                break;
        }
    }
}
