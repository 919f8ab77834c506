/*
 * Pay-button handler that asks the activity to create an order, with the amount as the string 200
 * and the current document name as the product name.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.zhifu.SingleDocPayActivity;

/**
 * 文档支付按钮：2元（200分），商品名为文档名
 */
public class DocPayClickListener implements View.OnClickListener {
    public final SingleDocPayActivity activity;

    public DocPayClickListener(SingleDocPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.createOrder("200", SingleDocPayActivity.getDocName(activity));
    }
}
