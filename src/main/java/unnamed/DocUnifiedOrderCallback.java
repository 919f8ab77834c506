/*
 * Second step of document payment: after the server creates the order, the raw result goes to
 * UnifiedOrderCallback.sendPayReq with the activity's wxApi, and the request it returns is kept on
 * activity.payReq.
 */
package unnamed;

import com.bravafen.jucent.zhifu.SingleDocPayActivity;

/**
 * 文档统一下单的结果：用服务器返回的参数调起微信支付
 */
public class DocUnifiedOrderCallback implements ConfigUpdateCallback {
    public final SingleDocPayActivity activity;

    public DocUnifiedOrderCallback(SingleDocPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Logger.d(SingleDocPayActivity.TAG, "统一下单返回：" + result);
        activity.dismissProgress();
        activity.payReq = UnifiedOrderCallback.sendPayReq(activity, activity.wxApi, result);
    }

    @Override
    public void onFailure(String message) {
        Logger.e(SingleDocPayActivity.TAG, "统一下单失败：" + message);
        activity.dismissProgress();
        // Cleared only on failure; success leaves the flag set here, and DocQueryOrderCallback
        // clears it after the later query.
        DataHelper.getInstance().waitingPayResult = false;
        ToastHelper.getInstance(activity).show("下单失败，请检查网络");
    }

    @Override
    public void onProgress(int progress) {
    }
}
