// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd; no network: showing runs the
// listener show → complete → reward → close, posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener shownListener = listener;
        if (shownListener == null) {
            return;
        }
        // No video plays here: all four callbacks fire at once with the reward verified, while the
        // SDK reports them as the video plays.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shownListener.onAdShow();
                shownListener.onVideoComplete();
                shownListener.onRewardVerify(true);
                shownListener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }
}
