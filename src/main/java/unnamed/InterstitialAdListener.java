/*
 * Marks the GDT unified interstitial as ready on the activity when the ad is received. Opening and
 * closing are only logged and do not clear the ready flag.
 */
package unnamed;

import com.bravafen.jucent.base.BaseActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

/**
 * 广点通插屏：收到广告后标记可展示
 */
public class InterstitialAdListener implements UnifiedInterstitialADListener {
    public final BaseActivity activity;

    public InterstitialAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADReceive() {
        BaseActivity.setInterstitialReady(activity, true);
    }

    @Override
    public void onADOpened() {
        Logger.d(BaseActivity.TAG, "广点通插屏展示");
    }

    @Override
    public void onADClosed() {
        Logger.d(BaseActivity.TAG, "广点通插屏关闭");
    }
}
