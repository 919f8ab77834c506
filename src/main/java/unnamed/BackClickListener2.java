package unnamed;

import android.view.View;

import com.bravafen.jucent.zhifu.ShouFeiActivity;

/**
 * 订单界面返回按钮
 */
public class BackClickListener2 implements View.OnClickListener {
    public final ShouFeiActivity activity;

    public BackClickListener2(ShouFeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShouFeiActivity.closeActivity(activity);
    }
}
