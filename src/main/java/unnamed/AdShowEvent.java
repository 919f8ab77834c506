/*
 * Event that asks for an ad to be shown; splash true means a splash ad, false a rewarded video.
 */
package unnamed;

/**
 * 游戏请求展示广告的事件：开屏广告或激励视频
 */
public class AdShowEvent {
    public final boolean splash;

    public AdShowEvent(boolean splash) {
        this.splash = splash;
    }

    public boolean isSplashAd() {
        return splash;
    }
}
