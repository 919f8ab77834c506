// Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView; no network: a load puts a plain view
// in this banner and reports onADReceive, posted on the main looper; its close mark (×) reports onADClosed.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    /**
     * posId and tags are ignored here, while the GDT SDK requests an ad for that placement.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> tags) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Every load succeeds here and onNoAD is never called, unlike the GDT SDK when no ad is
     * served.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView view = new TextView(getContext());
                view.setText("广告");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(0xFF4CAF50);
                removeAllViews();
                addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                TextView close = new TextView(getContext());
                close.setText("×");
                close.setPadding(16, 0, 16, 0);
                close.setTextColor(Color.WHITE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClosed();
                    }
                });
                addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
