/*
 * Maps the checked radio id to a month count, 3, 6 or 12, and stores it on ShouFeiMainActivity.
 */
package unnamed;

import android.widget.RadioGroup;

import com.bravafen.jucent.R;
import com.bravafen.jucent.zhifu.ShouFeiMainActivity;

/**
 * 选中的套餐：radio1 3个月，radio2 6个月，radio3 12个月
 */
public class VipTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ShouFeiMainActivity activity;

    public VipTypeCheckListener(ShouFeiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id other than the three listed leaves the stored type unchanged.
        if (checkedId == R.id.radio1) {
            ShouFeiMainActivity.setSelectedVipType(activity, 3);
        } else if (checkedId == R.id.radio2) {
            ShouFeiMainActivity.setSelectedVipType(activity, 6);
        } else if (checkedId == R.id.radio3) {
            ShouFeiMainActivity.setSelectedVipType(activity, 12);
        }
    }
}
