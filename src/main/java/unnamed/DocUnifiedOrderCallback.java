package unnamed;

import com.bravafen.jucent.zhifu.SingleDocPayActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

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
        try {
            JSONObject json = new JSONObject(result);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            activity.payReq = req;
            // 从微信回来时（onResume）查询订单
            DataHelper.getInstance().waitingPayResult = true;
            if (!activity.wxApi.sendReq(req)) {
                DataHelper.getInstance().waitingPayResult = false;
                ToastHelper.getInstance(activity).show("无法调起微信支付，请确认已安装微信");
            }
        } catch (JSONException e) {
            DataHelper.getInstance().waitingPayResult = false;
            ToastHelper.getInstance(activity).show("下单失败，请稍后再试");
        }
    }

    @Override
    public void onFailure(String message) {
        Logger.e(SingleDocPayActivity.TAG, "统一下单失败：" + message);
        activity.dismissProgress();
        DataHelper.getInstance().waitingPayResult = false;
        ToastHelper.getInstance(activity).show("下单失败，请检查网络");
    }

    @Override
    public void onProgress(int progress) {
    }
}
