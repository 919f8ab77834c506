// Stand-in for the GDT ad SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialAD; no network: a load reports
// onADReceive, showing reports opened then closed, posted on the main looper. The video settings are ignored.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
            }
        });
    }

    public void showAsPopupWindow() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADClosed();
            }
        });
    }

    /**
     * Does nothing here; in the SDK, close dismisses an interstitial that is still showing, while
     * this stub has already reported it closed.
     */
    public void close() {
    }

    public void destroy() {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }
}
