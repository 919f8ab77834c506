/*
 * Handles the server reply to a unified order request from ShouFeiActivity. On success it
 * dismisses the progress dialog and hands the JSON to sendPayReq, which builds a WeChat PayReq,
 * sets the waiting-for-payment flag and sends it. The request is kept on activity.payReq. Every
 * failure path clears waitingPayResult and shows a toast.
 */
package unnamed;

import android.content.Context;

import com.bravafen.jucent.zhifu.ShouFeiActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一下单的结果：用服务器返回的参数调起微信支付
 */
public class UnifiedOrderCallback implements ConfigUpdateCallback {
    public final ShouFeiActivity activity;

    public UnifiedOrderCallback(ShouFeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Logger.d(ShouFeiActivity.TAG, "统一下单返回：" + result);
        activity.dismissProgress();
        // payReq becomes null when the reply cannot be parsed.
        activity.payReq = sendPayReq(activity, activity.wxApi, result);
    }

    @Override
    public void onFailure(String message) {
        Logger.e(ShouFeiActivity.TAG, "统一下单失败：" + message);
        activity.dismissProgress();
        DataHelper.getInstance().waitingPayResult = false;
        ToastHelper.getInstance(activity).show("下单失败，请检查网络");
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * 用下单结果生成PayReq发给微信；微信接不了时提示。返回发出的PayReq，结果无法解析时为null。
     */
    public static PayReq sendPayReq(Context context, IWXAPI wxApi, String result) {
        try {
            JSONObject json = new JSONObject(result);
            PayReq req = new PayReq();
            // getString throws JSONException for any missing field, so one absent key sends the
            // whole request into the catch branch.
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // 从微信回来时（onResume）查询订单
            DataHelper.getInstance().waitingPayResult = true;
            // sendReq returning false means the request did not reach WeChat, so the flag set just
            // above is undone.
            if (!wxApi.sendReq(req)) {
                DataHelper.getInstance().waitingPayResult = false;
                ToastHelper.getInstance(context).show("无法调起微信支付，请确认已安装微信");
            }
            // The request is returned even when sending failed, so a non-null result does not
            // prove that payment started.
            return req;
        } catch (JSONException e) {
            DataHelper.getInstance().waitingPayResult = false;
            ToastHelper.getInstance(context).show("下单失败，请稍后再试");
            return null;
        }
    }
}
