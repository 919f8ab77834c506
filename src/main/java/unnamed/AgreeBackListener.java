/*
 * Back-button handler that only calls finish on the activity it holds, so any Activity showing a
 * protocol page can reuse it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * 协议页面的返回按钮：关闭页面（用户协议和隐私政策共用）
 */
public class AgreeBackListener implements View.OnClickListener {
    public final Activity activity;

    public AgreeBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
