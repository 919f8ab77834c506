// Stand-in for the GDT ad SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialADListener.
package com.qq.e.ads.interstitial2;

/**
 * Declares only three callbacks; the SDK's listener also declares onNoAD, onADExposure,
 * onADClicked and more.
 */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onADOpened();

    void onADClosed();
}
