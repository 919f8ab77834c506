/*
 * Handles the order-status result for a single document: both outcomes first clear the querying
 * and waiting flags and hide the progress dialog. Payment counts as done only when trade_state is
 * SUCCESS, which records the document as bought and closes the screen.
 */
package unnamed;

import com.bravafen.jucent.zhifu.SingleDocPayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文档订单查询的结果：已支付则记下购买的文档并关闭界面
 */
public class DocQueryOrderCallback implements ConfigUpdateCallback {
    public final SingleDocPayActivity activity;

    public DocQueryOrderCallback(SingleDocPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Logger.d(SingleDocPayActivity.TAG, "订单查询返回：" + result);
        // Flags are cleared before parsing, so a bad response cannot leave the page stuck in the
        // querying state.
        finishQuery();
        // Stays empty when parsing fails, so an unreadable body is reported as unpaid.
        String tradeState = "";
        try {
            tradeState = new JSONObject(result).optString("trade_state");
        } catch (JSONException e) {
            Logger.e(SingleDocPayActivity.TAG, "订单查询结果无法解析");
        }
        if (!"SUCCESS".equals(tradeState)) {
            ToastHelper.getInstance(activity).show("订单未支付");
            return;
        }
        DataHelper.getInstance().addFileNameByPay(SingleDocPayActivity.getDocName(activity));
        ToastHelper.getInstance(activity).show("购买成功");
        SingleDocPayActivity.closeActivity(activity);
    }

    @Override
    public void onFailure(String message) {
        Logger.e(SingleDocPayActivity.TAG, "订单查询失败：" + message);
        finishQuery();
        ToastHelper.getInstance(activity).show("订单查询失败，请稍后再试");
    }

    @Override
    public void onProgress(int progress) {
    }

    private void finishQuery() {
        SingleDocPayActivity.setQuerying(activity, false);
        DataHelper.getInstance().waitingPayResult = false;
        activity.dismissProgress();
    }
}
