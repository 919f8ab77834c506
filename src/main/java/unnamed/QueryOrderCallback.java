/*
 * Handles the server reply to an order-status query started from ShouFeiActivity. Both outcomes
 * first go through finishQuery, which clears the querying flag, the waiting-for-payment flag and
 * the progress dialog. Only a reply whose trade_state is exactly SUCCESS then saves VIP info,
 * refreshes app state and closes the screen; anything else shows an unpaid or failed toast.
 */
package unnamed;

import com.bravafen.jucent.zhifu.ShouFeiActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单查询的结果：已支付则按套餐天数开通VIP并关闭界面
 */
public class QueryOrderCallback implements ConfigUpdateCallback {
    public final ShouFeiActivity activity;

    public QueryOrderCallback(ShouFeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Logger.d(ShouFeiActivity.TAG, "订单查询返回：" + result);
        finishQuery();
        // Starts empty so that a reply that fails to parse falls through to the unpaid branch
        // instead of throwing.
        String tradeState = "";
        try {
            tradeState = new JSONObject(result).optString("trade_state");
        } catch (JSONException e) {
            Logger.e(ShouFeiActivity.TAG, "订单查询结果无法解析");
        }
        if (!"SUCCESS".equals(tradeState)) {
            ToastHelper.getInstance(activity).show("订单未支付");
            return;
        }
        // 套餐天数：1个月30天，3个月90天，6个月180天，12个月360天
        int days = ShouFeiActivity.getVipType(activity) * 30;
        String buyDate = AppUtils.getDateStringCn();
        // The same day count fills both count arguments, and the end date is computed from the buy
        // date plus that count.
        DataHelper.getInstance().saveVipInfo(true, buyDate, days, days, AppUtils.getDateAfterDays(buyDate, days));
        AppStateManager.refreshAppState();
        ToastHelper.getInstance(activity).show("支付成功，VIP已开通");
        ShouFeiActivity.closeActivity(activity);
    }

    @Override
    public void onFailure(String message) {
        Logger.e(ShouFeiActivity.TAG, "订单查询失败：" + message);
        finishQuery();
        ToastHelper.getInstance(activity).show("订单查询失败，请稍后再试");
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * Shared cleanup for success and failure. It runs before any result is judged, so a bad reply
     * never leaves the query marked as running.
     */
    private void finishQuery() {
        ShouFeiActivity.setQuerying(activity, false);
        DataHelper.getInstance().waitingPayResult = false;
        activity.dismissProgress();
    }
}
