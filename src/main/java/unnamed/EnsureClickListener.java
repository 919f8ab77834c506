/*
 * Confirm handler for the VIP plan page: it reads the selected plan type, shows a toast when it is
 * 0 (nothing chosen), and otherwise starts ShouFeiActivity with the type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bravafen.jucent.zhifu.ShouFeiActivity;
import com.bravafen.jucent.zhifu.ShouFeiMainActivity;

/**
 * 确定套餐：未选套餐时提示，否则打开订单界面
 */
public class EnsureClickListener implements View.OnClickListener {
    public final ShouFeiMainActivity activity;

    public EnsureClickListener(ShouFeiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int vipType = ShouFeiMainActivity.getSelectedVipType(activity);
        if (vipType == 0) {
            ToastHelper.getInstance(activity).show("请先选择VIP套餐");
            return;
        }
        Intent intent = new Intent(activity, ShouFeiActivity.class);
        // The order screen has to read the type under this same key.
        intent.putExtra("vipType", vipType);
        activity.startActivity(intent);
    }
}
