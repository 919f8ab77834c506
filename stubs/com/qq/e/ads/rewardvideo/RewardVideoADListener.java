// Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoADListener.
package com.qq.e.ads.rewardvideo;

/**
 * Lacks the SDK's onError and onADClick callbacks, so a failed load or a click has no callback
 * here.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onVideoComplete();

    void onReward();

    void onADClose();
}
