// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTSplashAd; no network: a plain view that,
// once the listener is set, reports show and then time over on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private final TextView view;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFFF9800);
    }

    public View getSplashView() {
        return view;
    }

    /**
     * onAdClicked and onAdSkip are never called here, whatever happens to the view.
     */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, 0);
                listener.onAdTimeOver();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
