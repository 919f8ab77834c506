/*
 * Receives calls from the LayaAir game runtime and acts only on the method name "showAd". That
 * call posts an AdShowEvent on the default EventBus whose flag is true only when the argument is
 * exactly "splash". Every call returns null.
 */
package com.bravafen.jucent.laya;

import com.bravafen.jucent.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import layaair.game.IMarket.IPluginRuntimeProxy;
import unnamed.AdShowEvent;

/**
 * 游戏调用应用的入口。showAd 请求广告（参数 "splash" 为开屏，其余为激励视频），
 * 由 MainActivity.showAdFromGame 展示，关闭后通过 ConchJNI 通知游戏继续。
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    public final MainActivity activity;

    public RuntimeProxy(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invokeMethod(String method, String arg) {
        if ("showAd".equals(method)) {
            EventBus.getDefault().post(new AdShowEvent("splash".equals(arg)));
        }
        return null;
    }
}
