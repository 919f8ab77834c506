// Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerADListener.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * The GDT SDK's listener also declares exposure and click callbacks, which this one omits.
 */
public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADClosed();
}
