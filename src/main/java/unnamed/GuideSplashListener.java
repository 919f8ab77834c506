/*
 * Splash ad listener for GuideActivity that reports each load result as an analytics event and
 * keeps a splash eCPM level in DataHelper. An error or a timeout lowers that level by 2 and
 * requests the splash ad again through GuideActivity.loadSplashAd. A loaded ad's view replaces the
 * container's contents and gets a SplashInteractionListener bound to this listener.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bravafen.jucent.GuideActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 自定义穿山甲splash监听器
 *
 */
public class GuideSplashListener implements TTAdNative.SplashAdListener {

    public final GuideActivity activity;

    public GuideSplashListener(GuideActivity activity) {
        this.activity = activity;
    }

    //请求广告失败
    @MainThread
    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "TTSplashError", message);
        DataHelper.getInstance().setTouTiaoSplashEcpmLevel(DataHelper.getInstance().getTouTiaoSplashEcpmLevel() - 2);
        // If the splash has already been skipped, go straight to the main screen instead of
        // retrying; otherwise mark the splash finished and load another one.
        if (GuideActivity.isSplashSkipped(activity)) {
            GuideActivity.goToMain(activity);
        } else {
            GuideActivity.setSplashFinished(activity, true);
            GuideActivity.loadSplashAd(activity,
                    activity,
                    GuideActivity.getSplashContainer(activity),
                    GuideActivity.getSplashSlotId(activity),
                    "YOUR_GDT_APP_ID",
                    GuideActivity.getSplashTimeout(activity),
                    0);
        }

    }

    //请求广告成功
    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        MobclickAgent.onEvent(activity, "TTSplashLoad", "GuideActivity");
        DataHelper.getInstance().setTouTiaoSplashEcpmLevel(DataHelper.getInstance().getTouTiaoSplashEcpmLevel() + 0);
        // A null ad is still reported as a load event above but leaves the container untouched, so
        // whatever it shows stays.
        if (ad == null) {
            return;
        }
        View splashView = ad.getSplashView();
        // Clearing first keeps only one splash view in the container when a retry loads after an
        // earlier view.
        GuideActivity.getSplashContainer(activity).removeAllViews();
        //把SplashView 添加到ViewGroup中
        GuideActivity.getSplashContainer(activity).addView(splashView);
        ad.setSplashInteractionListener(new SplashInteractionListener(this));

    }

    @MainThread
    @Override
    public void onTimeout() {
        MobclickAgent.onEvent(activity, "TTSplashTimeout", "GuideActivity");
        DataHelper.getInstance().setTouTiaoSplashEcpmLevel(DataHelper.getInstance().getTouTiaoSplashEcpmLevel() - 2);
        // Unlike onError, a timeout retries without checking whether the splash was skipped.
        GuideActivity.loadSplashAd(activity,
                activity,
                GuideActivity.getSplashContainer(activity),
                GuideActivity.getSplashSlotId(activity),
                "YOUR_GDT_APP_ID",
                GuideActivity.getSplashTimeout(activity),
                0);
    }
}
