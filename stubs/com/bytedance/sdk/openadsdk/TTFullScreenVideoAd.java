// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd; no network. The app sets
// no listener on it, so showing has nothing to report.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    TTFullScreenVideoAd() {
    }

    /**
     * Empty here; the Pangle SDK plays a full-screen video over the activity.
     */
    public void showFullScreenVideoAd(Activity activity) {
    }
}
