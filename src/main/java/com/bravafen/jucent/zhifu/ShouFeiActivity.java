/*
 * Shows a VIP purchase page for a period read from the launching intent, and runs a payment order
 * through two HTTP posts. createOrder saves a millisecond-based order number in the shared
 * DataHelper singleton, shows a blocking spinner and posts the order. queryOrder posts a lookup
 * for a stored order number. On each resume, checkPayResult closes the page if VIP is already
 * enabled, or else queries the stored order while DataHelper reports that a result is awaited. The
 * progressDialog and querying fields allow one spinner and one query at a time, and the static
 * helpers let other classes finish the page, read vipType and set the querying flag.
 */
package com.bravafen.jucent.zhifu;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import unnamed.DataHelper;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.MainUtil;
import unnamed.PayClickListener;
import unnamed.QueryOrderCallback;
import unnamed.RequestParams;
import unnamed.ShouFeiBackClickListener;
import unnamed.StatusBarHelper;
import unnamed.UnifiedOrderCallback;

/**
 * 收费界面
 */
public class ShouFeiActivity extends AppCompatActivity {
    public static final String TAG = "dev-ShouFeiActivity";
    public IWXAPI wxApi;
    public PayReq payReq;
    public int vipType;
    /**
     * Set to true by queryOrder to block repeat queries. Nothing in this class sets it back to
     * false, so setQuerying must reset it before another query can be sent.
     */
    public boolean querying;
    /**
     * Null whenever no spinner is showing. showProgress and dismissProgress keep it that way so
     * only one dialog exists at a time.
     */
    public ProgressDialog progressDialog;

    private void finishPage() {
        this.finish();
    }

    /**
     * VIP status is checked first: if it is already enabled, the page closes even while a payment
     * result is still awaited. Otherwise a query is sent only when DataHelper is waiting for a
     * result and holds a non-empty order number. A null or empty number does nothing.
     */
    private void checkPayResult() {
        if (DataHelper.getInstance().vipEnabled) {
            Logger.d(TAG, "如果已经是会员，关闭页面");
            this.finish();
            return;
        } else if (!DataHelper.getInstance().waitingPayResult) {
            return;
        }

        String orderNo = DataHelper.getInstance().getUnspecialOrder();
        if (!TextUtils.isEmpty(orderNo)) {
            Logger.d(TAG, "还没有确定支付结果，调起订单查询");
            queryOrder(orderNo);
        }
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new ShouFeiBackClickListener(this));
        TextView detailText = findViewById(R.id.tv_order_detail);
        TextView feeText = findViewById(R.id.tv_order_fee);

        // Only 1, 3, 6 and 12 have texts. Any other value falls to default, which leaves both
        // views showing whatever the layout set. For 1 the fee is written inline, and for the
        // others it comes from MainUtil.
        switch (vipType) {
            case 1:
                detailText.setText("订单详情：1个月VIP 30天有效期");
                feeText.setText("订单金额： \u00a512");
                break;
            case 3:
                detailText.setText("订单详情：3个月VIP 90天有效期");
                feeText.setText(MainUtil.getThreeMonthFeeText());
                break;
            case 6:
                detailText.setText("订单详情：6个月VIP 180天有效期");
                feeText.setText(MainUtil.getSixMonthFeeText());
                break;
            case 12:
                detailText.setText("订单详情：12个月VIP 360天有效期");
                feeText.setText(MainUtil.getTwelveMonthFeeText());
                break;
            default:
                break;
        }

        findViewById(R.id.btn_zhifu).setOnClickListener(new PayClickListener(this));
    }

    public void setupStatusBar() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, this.getResources().getColor(R.color.blueBackground));
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_zhifu);

        setupStatusBar();

        // If the extra is missing, the value defaults to 1, so the page shows the one-month order.
        vipType = this.getIntent().getIntExtra("vipType", 1);
        initViews();
        MainUtil.trackPageEnter(this, TAG);
        // The false argument turns off the SDK's signature check for this client.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, including the first one after onCreate, so a pending order is
        // queried again each time the user comes back to this page.
        checkPayResult();
    }

    /**
     * cancel also dismisses the dialog. The field is nulled so the next showProgress call is not
     * rejected.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * A second call while a dialog is showing only logs an error. The first dialog stays, with its
     * original cancel settings.
     */
    public void showProgress(boolean cancelable, boolean cancelOnTouchOutside) {
        if (progressDialog != null) {
            Logger.e(TAG, "已经重复显示对话框！");
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.drawable.app_icon);
        progressDialog.setProgress(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        progressDialog.show();
    }

    /**
     * The new number is stored in DataHelper twice, through setUnspecialOrder and in
     * pendingOrderNo, before the post, so that checkPayResult can find it on a later resume.
     * Passing false twice means neither back nor an outside touch closes the spinner; it stays
     * until dismissProgress is called.
     */
    public void createOrder(String totalFee, String productName) {
        Logger.d("dev","confirm_pay");
        // the order number is the current time in milliseconds
        String orderNo = "" + System.currentTimeMillis();
        DataHelper.getInstance().setUnspecialOrder(orderNo);
        DataHelper.getInstance().pendingOrderNo = orderNo;
        showProgress(false, false);

        RequestParams params = new RequestParams();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("total_fee", totalFee);
        params.put("body", productName);
        params.put("out_trade_no", orderNo);
        HttpClient.post("http://203.0.113.10:80/bravafen_php/action_unifiedorder.php", params, new UnifiedOrderCallback(this));
    }

    /**
     * Returns at once while a query is marked in flight, so repeated resumes send only one
     * request. The spinner shown here cannot be cancelled by the user.
     */
    public void queryOrder(String orderNo) {
        if (querying) {
            return;
        }
        querying = true;
        showProgress(false, false);

        RequestParams params = new RequestParams();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("out_trade_no", orderNo);
        HttpClient.post("http://203.0.113.10:80/chaxun_php/action_chaxun.php", params, new QueryOrderCallback(this));
    }

    public static void closeActivity(ShouFeiActivity activity) {
        activity.finishPage();
    }
    public static int getVipType(ShouFeiActivity activity) {
        return activity.vipType;
    }
    /**
     * Returns the value it was given, not the previous value of the flag.
     */
    public static boolean setQuerying(ShouFeiActivity activity, boolean querying) {
        activity.querying = querying;
        return querying;
    }
}
