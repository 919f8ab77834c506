/*
 * Drives a banner container from unified-banner ad events. The container becomes visible when an
 * ad arrives, and gone when none is available or the user closes it. A close also asks the
 * activity to show its VIP dialog.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bravafen.jucent.base.BaseActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通banner：收到广告显示容器，没有广告隐藏；关闭后弹出领VIP提示
 */
public class UnifiedBannerListener implements UnifiedBannerADListener {
    public final BaseActivity activity;
    public final FrameLayout expressContainer;

    public UnifiedBannerListener(BaseActivity activity, FrameLayout expressContainer) {
        this.activity = activity;
        this.expressContainer = expressContainer;
    }

    @Override
    public void onADReceive() {
        expressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoAD(AdError error) {
        // Error code and message are logged before hiding, so an empty banner still leaves a
        // trace.
        Logger.e(BaseActivity.TAG, "广点通banner无广告 " + error.getErrorCode() + " " + error.getErrorMsg());
        expressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADClosed() {
        expressContainer.setVisibility(View.GONE);
        activity.showVipDialog();
    }
}
