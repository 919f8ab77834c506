/*
 * Builds a VIP order from the selected plan. Types 3, 6 and 12 take the matching fee from
 * DataHelper, any other type falls back to 1200, and the fee is passed on as a decimal string.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.zhifu.ShouFeiActivity;

/**
 * 支付按钮：按套餐的金额（分）和名称下单
 */
public class PayClickListener implements View.OnClickListener {
    public final ShouFeiActivity activity;

    public PayClickListener(ShouFeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int fee;
        switch (ShouFeiActivity.getVipType(activity)) {
            case 3:
                fee = DataHelper.getInstance().get3MonthFee();
                break;
            case 6:
                fee = DataHelper.getInstance().get6MonthFee();
                break;
            case 12:
                fee = DataHelper.getInstance().get12MonthFee();
                break;
            default:
                fee = 1200;
                break;
        }
        // The label repeats the raw type, so type 6 gives "6个月VIP" together with the 6-month fee.
        activity.createOrder("" + fee, ShouFeiActivity.getVipType(activity) + "个月VIP");
    }
}
