/*
 * Interaction listener for a TT splash ad. It sends GuideActivity to the main screen when the ad
 * is skipped or its countdown ends; clicks and shows are ignored.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bravafen.jucent.GuideActivity;

/**
 * 穿山甲开屏广告的交互监听：跳过或倒计时结束都进入首页
 */
public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final GuideSplashListener owner;

    public SplashInteractionListener(GuideSplashListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdSkip() {
        // Both exits read the activity from owner at call time, so they always target the same
        // screen.
        GuideActivity.goToMain(owner.activity);
    }

    @Override
    public void onAdTimeOver() {
        GuideActivity.goToMain(owner.activity);
    }
}
