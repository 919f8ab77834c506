/*
 * Lazily creates one TTAdManager the first time get is called and returns that same object on
 * every later call.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * 穿山甲广告SDK管理者，只初始化一次（AppContext启动时）
 */
public class TTAdManagerHolder {
    private static TTAdManager adManager;

    public static TTAdManager get() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }
}
