// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdManager; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // 没有要申请的权限
    public void requestPermissionIfNecessary(Context context) {
    }
}
