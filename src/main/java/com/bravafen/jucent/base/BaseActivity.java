/*
 * Shared base for the app's screens: it styles the status bar, registers with EventBus, and
 * creates the TTAdNative and Tencent instances in onCreate. It loads and shows interstitial,
 * reward, full-screen and banner ads from two SDKs: the TTAdNative family and the GDT family
 * (UnifiedInterstitialAD, RewardVideoAD, UnifiedBannerView). Per-SDK turn flags in the DataHelper
 * singleton make the two take turns. The listener objects handed to each SDK report back through
 * the static accessors at the end, storing ad objects and raising ready flags, and the show
 * methods consume those flags. It also shares to QQ and Qzone, shows a single progress dialog, and
 * releases ads and dialogs in onDestroy.
 */
package com.bravafen.jucent.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravafen.jucent.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.InteractionVideoListener;
import unnamed.InteractionRenderListener;
import unnamed.InteractionDownloadListener;
import unnamed.NoNetworkDialogListener;
import unnamed.InteractionDislikeDialogListener;
import unnamed.InteractionDislikeCallback;
import unnamed.UnifiedBannerListener;
import unnamed.GdtRewardVideoListener;
import unnamed.InterstitialAdListener;
import unnamed.VipDialogListener;
import unnamed.DailyMottoDialogListener;
import unnamed.RewardFinishListener;
import unnamed.GameBannerClickListener;
import unnamed.GameBannerCloseListener;
import unnamed.HideLayoutClickListener;
import unnamed.DialogUtil;
import unnamed.ShowAdEvent;
import unnamed.RecommendAppClickListener;
import unnamed.Logger;
import unnamed.MainUtil;
import unnamed.TTRewardVideoLoadListener;
import unnamed.FullScreenVideoLoadListener;
import unnamed.TTAdManagerHolder;
import unnamed.StatusBarHelper;
import unnamed.TextResources;
import unnamed.DislikeDialog;
import unnamed.DataHelper;
import unnamed.RewardCallback;
import unnamed.CommonDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.BannerExpressLoadListener;
import unnamed.BannerExpressInteractionListener;
import unnamed.AppUtils;
import unnamed.BannerDownloadListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AdCloseEvent;
import unnamed.BannerDislikeDialogListener;
import unnamed.BannerDislikeCallback;
import unnamed.InteractionExpressLoadListener;
import unnamed.InteractionExpressListener;

/**
 * Subclasses override onShareResult and onAdError to react to share outcomes and to ads that were
 * asked to show before they were ready.
 */
public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";

    /**
     * Filled in onCreate; the full-screen and reward loaders return early while it is null, and
     * the other loaders read its pixel sizes to size their ad slots.
     */
    public DisplayMetrics displayMetrics;// 屏幕宽高信息
    // ------------------ 广点通激励视频 ----------------------
    public RewardVideoAD rewardVideoAD;
    /**
     * The container the GDT banner lives in; loadBannerAd sets it before getUnifiedBanner adds or
     * removes a banner view here.
     */
    public ViewGroup bannerContainer;
    public UnifiedBannerView unifiedBanner;
    public UnifiedInterstitialAD interstitialAD;
    public Tencent tencent;

    /**
     * Set true in onStop and false in onResume, so a stopped activity never opens a progress
     * dialog; onPause does not touch it.
     */
    public boolean paused;
    /**
     * If it is still showing in onDestroy, it is reset and dismissed there.
     */
    public CommonDialog dialog;
    //------------------------ 字节跳动广告SDK相关 ----------------------------
    public TTAdNative adNative;
    /**
     * Stored by the TT reward load listener through setTTRewardVideoAd; showRewardVideo tries it
     * before the GDT reward video.
     */
    public TTRewardVideoAd rewardVideoAd;
    public TTFullScreenVideoAd fullScreenVideoAd;
    public static final int ERROR_NOT_LOADED = -2;
    public static final int MODE_AUTO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    /**
     * Passed to the interstitial's setMinVideoDuration and setMaxVideoDuration, so both bounds
     * apply to every GDT interstitial built here.
     */
    public static final int MIN_VIDEO_DURATION = 5;
    public static final int MAX_VIDEO_DURATION = 60;

    /**
     * This and the next two status bar methods differ only in the color resource they apply after
     * setting the dark theme.
     */
    public void setLightGrayStatusBar() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.lightGray));
    }

    public void setBlueStatusBar() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    public void setThemeStatusBar() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBackground3));
    }

    /**
     * Opens the system chooser with a plain-text ACTION_SEND whose body is the configured share
     * text; FLAG_ACTIVITY_NEW_TASK is set on the inner intent.
     */
    public void shareText() {
        // 用intent启动系统分享
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");// 纯文本
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, TextResources.featureConfig.shareText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    //通过flag判断，是否加载一条插屏广告
    public void toggleExpressAd() {
        // Shows whichever interstitial is ready and flips ttInteractionTurn so the next
        // loadInterstitialOrTT asks the other SDK. Trace: turn true loads a TT ad, the listener
        // marks expressAdReady, this renders it and sets turn false, so the next load goes to GDT.
        // If nothing is ready, showLoadedInterstitialAd reports ERROR_NOT_READY through onAdError.
        if (expressAdReady) {
            renderExpressAd();//展示信息流广告
            DataHelper.getInstance().ttInteractionTurn = false;
        } else {
            showLoadedInterstitialAd();//展示插屏广告替换信息流
            DataHelper.getInstance().ttInteractionTurn = true;
        }
    }

    public boolean flagM;

    /**
     * Written by ad listeners through setAdLoaded and read back through isAdLoaded.
     */
    public boolean adLoaded = false;
    /**
     * Only one progress dialog exists at a time; null means none is showing, and both show methods
     * refuse to build a second one.
     */
    public ProgressDialog loadingDialog;
    /**
     * Passed to onAdError whenever a show method finds no ready ad.
     */
    public static final int ERROR_NOT_READY = -3;

    // 字节跳动新版插屏广告
    public TTNativeExpressAd expressAd;
    /**
     * A TT express ad that has been loaded but not yet rendered; renderExpressAd calls render on
     * it. expressAd, by contrast, is the one destroyed in onDestroy.
     */
    public TTNativeExpressAd pendingExpressAd;
    public boolean expressAdReady = false;
    /**
     * Millisecond timestamp taken just before render is requested; listeners read it through
     * getRenderTime.
     */
    public long renderTime = 0;

    //———————————————————————————— 流广告入口 ——————————————————————
    public void loadInterstitialOrTT() {
        // Picks the SDK whose turn it is; toggleExpressAd flips the flag after each show.
        if (DataHelper.getInstance().ttInteractionTurn) {
            loadAndShowInteractionAd();//加载并展示字节跳动Interstitial Ad Api。
        } else {
            loadInterstitialAd();//加载gdt广告
        }
    }

    // 包含加载并展示插屏广告
    public void renderExpressAd() {
        // The ready flag is cleared only when render is actually called, so a failed attempt
        // leaves state as it was. renderTime is stamped before the null check, so it changes even
        // when pendingExpressAd is null and the error path runs.
        if (expressAdReady) {
            renderTime = System.currentTimeMillis();
            if (pendingExpressAd != null) {
                pendingExpressAd.render();
                expressAdReady = false;
            } else {
                onAdError(ERROR_NOT_READY);
            }
        } else {
            onAdError(ERROR_NOT_READY);
        }
    }

    //加载插屏广告
    public void loadInterstitialAd() {
        // 每次都需要重新初始化
        interstitialAD = getUnifiedInterstitialAD();// initial
        // Must follow the creation step, because configureVideoOption dereferences interstitialAD;
        // the options are applied before loadAD starts the request.
        configureVideoOption();//设置视屏选项
        interstitialAD.loadAD(); //加载广告
    }

    //展示已加载的插屏广告
    public void showLoadedInterstitialAd() {
        // interstitialReady is raised by the listener through setInterstitialReady and cleared
        // here once the popup is shown, so each loaded interstitial is shown at most once by this
        // method.
        if (interstitialReady) {
            if (interstitialAD != null) {
                interstitialAD.showAsPopupWindow();
                interstitialReady = false;
            } else {
                onAdError(ERROR_NOT_READY);
            }
        } else {
            onAdError(ERROR_NOT_READY);
        }
    }

    /**
     * Unlike showLoadedInterstitialAd, this neither checks nor clears interstitialReady.
     */
    private void showInterstitialAd() {
        if (interstitialAD != null) {
            interstitialAD.showAsPopupWindow();
        }
    }

    private void closeInterstitialAd() {
        if (interstitialAD != null) {
            interstitialAD.close();
        } else {
            Logger.e(TAG, "广告尚未加载 ！ ");
        }
    }

    /**
     * Closes and destroys any previous interstitial before building a new one, so this activity
     * holds one GDT interstitial at a time, each with a fresh InterstitialAdListener bound to this
     * activity.
     */
    private UnifiedInterstitialAD getUnifiedInterstitialAD() {
        String posId = getInterstitialPosId();
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        interstitialAD = new UnifiedInterstitialAD(this, posId, new InterstitialAdListener(this));
        return interstitialAD;
    }

    /**
     * Returns the one fixed placement id used for every interstitial.
     */
    private String getInterstitialPosId() {
        return "YOUR_GDT_INTERSTITIAL_POS_ID";
    }

    /**
     * Builds muted autoplay with autoplay policy 1 and an unmuted detail page, then derives the
     * play policy from that option. With policy 1, getVideoPlayPolicy returns 1 without checking
     * the network.
     */
    private void configureVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        VideoOption option = builder.setAutoPlayMuted(true).setAutoPlayPolicy(1).setDetailPageMuted(false).build();
        interstitialAD.setVideoOption(option);
        interstitialAD.setMinVideoDuration(MIN_VIDEO_DURATION);
        interstitialAD.setMaxVideoDuration(MAX_VIDEO_DURATION);
        interstitialAD.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy(), this));
    }

    // 根据自动播放策略和当前是否连接WiFi，得出视频播放策略
    private int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        // Maps the autoplay policy to a play policy: 1 gives 1, 2 gives 2, 0 gives 1 on connected
        // WiFi and 2 otherwise, and any other value gives 0. Example: policy 0 with WiFi off
        // yields 2.
        if (autoPlayPolicy == 1) {
            return 1;
        }
        if (autoPlayPolicy == 0) {
            // getNetworkInfo for TYPE_WIFI can return null, for example on a device without WiFi;
            // that case is treated the same as not connected.
            NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifiInfo == null || !wifiInfo.isConnected() ? 2 : 1;
        }
        if (autoPlayPolicy == 2) {
            return 2;
        }
        return 0;
    }

    private void callEmptyHook() {
        emptyHook();
    }

    private void emptyHook() {
    }

    // 加载全屏视频广告
    public void loadFullScreenAd() {
        // 在这里做判断，其他都通用了
        if (!AppUtils.isAdEnabled()) {
            return;
        }
        // The request is asynchronous; spareFlagW is cleared as soon as it is issued, not when the
        // ad arrives.
        loadFullScreenVideo("YOUR_TT_FULL_SCREEN_CODE_ID", TTAdConstant.VERTICAL);
        DataHelper.getInstance().spareFlagW = false;
    }

    private void loadFullScreenVideo(String codeId, int orientation) {
        // Returns before showing the spinner when the screen size is unknown, so an early call
        // leaves no dialog open.
        if (displayMetrics == null) {
            return;
        }
        // The cancelable spinner stays up until dismissProgressDialog runs.
        showProgressDialog(true);
        // Asks for one ad with an image size equal to the full screen in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setOrientation(orientation)
                .setAdCount(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(this));
    }

    // 加载横幅广告
    public static void loadBannerExpress(BaseActivity activity, FrameLayout expressContainer) {
        // Static entry point that lets code outside this class start the private TT banner load on
        // a given activity and container.
        activity.loadTTBannerAd(expressContainer);
    }

    // 加载并展示信息流Api
    public void loadAndShowInteractionAd() {
        Logger.d("dev-BaseActivity", "loadAndShowTTInteractionAd");
        loadInteractionAd("YOUR_TT_INTERACTION_CODE_ID");// 流式广告
    }

    private void loadInteractionAd(String codeId) {
        // Asks for one express ad as wide as the screen. This path has no null check, so
        // displayMetrics must already be set by onCreate.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(displayMetrics.widthPixels, 0.0F)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new InteractionExpressLoadListener(this));
    }

    /**
     * Wires the listeners onto a freshly loaded interaction ad and uses the SDK's dislike
     * callback. Only download-type ads get a download listener.
     */
    private void setupInteractionAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new InteractionExpressListener(this));
        ad.setVideoAdListener(new InteractionVideoListener(this));
        ad.setExpressInteractionListener(new InteractionRenderListener(this));
        setupInteractionDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new InteractionDownloadListener(this));
    }

    /**
     * With customStyle, a DislikeDialog is built from the ad's filter words, and nothing is
     * attached when that list is null or empty. Without it, the SDK's dislike callback is bound to
     * this activity. The shown callers all pass false.
     */
    private void setupInteractionDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            List<FilterWord> filterWords = ad.getFilterWords();
            if (filterWords != null && !filterWords.isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(this, filterWords);
                dislikeDialog.setOnDislikeItemClick(new InteractionDislikeDialogListener(this));
                ad.setDislikeDialog(dislikeDialog);
            }
            return;
        }
        ad.setDislikeCallback(this, new InteractionDislikeCallback(this));
    }


    //——————————————————————————获得广告奖励和广告完成处理————————————————————
    public void loadRewardAd() {
        // 在这里做判断，其他都通用了
        if (!AppUtils.isAdEnabled()) {
            return;
        }
        // Requests a vertical TT reward video; the ad enabled check above is the only gate on this
        // path.
        loadRewardVideoAd("YOUR_TT_REWARD_VIDEO_CODE_ID", TTAdConstant.VERTICAL);
    }

    private void loadRewardVideoAd(String codeId, int orientation) {
        // Returns quietly if onCreate has not yet created adNative or measured the screen. The
        // slot carries a fixed reward name, an amount of 1, a user id and media extra.
        if (adNative == null) {
            return;
        }
        if (displayMetrics == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .setAdCount(1)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTRewardVideoLoadListener(this));
    }

    /**
     * Tries the sources in order: a ready TT reward video, then a ready GDT one, clearing the flag
     * of whichever is shown. With neither ready, it starts a GDT load with a RewardFinishListener,
     * and this call itself shows nothing.
     */
    public void showRewardVideo() {
        if (!AppUtils.isAdEnabled()) {
            return;
        }
        if (rewardVideoAd != null && rewardVideoReady) {
            rewardVideoAd.showRewardVideoAd(this);
            rewardVideoReady = false;
        } else {
            if (rewardVideoAD != null && rewardVideoADReady) {
                rewardVideoAD.showAD();
                rewardVideoADReady = false;
            } else {
                loadRewardVideo(new RewardFinishListener(this));
            }
        }
    }

    // 加载广点通激励视频广告
    public void loadRewardVideo(RewardCallback callback) {
        // Each call replaces rewardVideoAD with a new instance. The caller's callback travels
        // inside GdtRewardVideoListener.
        if (!AppUtils.isAdEnabled()) {
            return;
        }
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_REWARD_VIDEO_POS_ID", new GdtRewardVideoListener(this, callback));
        rewardVideoAD.loadAD();
    }

    /**
     * Shows the daily motto with a watch-video button; the caller's callback is handed to the
     * dialog listener.
     */
    public void showDailyMottoDialog(RewardCallback callback) {
        DialogUtil.showDialog(this, "每日励志", MainUtil.getDailyMotto(), "点击观看视频",
                new DailyMottoDialogListener(this, callback));
    }

    /**
     * Broadcasts through EventBus whether the ad finished, for any registered subscriber.
     */
    public void postEvent(boolean completed){
        EventBus.getDefault().post(new AdCloseEvent(completed));
    }

    /**
     * Does nothing while stopped or when a dialog already exists. The spinner style with progress
     * 100 and indeterminate false shows a fixed busy message.
     */
    public void showProgressDialog(boolean cancelable) {
        if (paused) return;
        if (loadingDialog != null) {
            Logger.e(TAG, "已经重复显示对话框！");
        } else {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("努力加载中，请稍等…");
            loadingDialog.setIcon(R.drawable.app_icon);
            // 设置ProgressDialog 进度条进度
            loadingDialog.setProgress(100);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(cancelable);
            loadingDialog.show();
        }
    }

    // 展示百分比进度
    public void showProgressDialogWithPercent(boolean cancelable, int progress) {
        // An existing dialog is not updated. Calling with 30 and then 60 keeps showing 30%; only
        // dismissProgressDialog followed by a new call shows the new value.
        if (paused) return;
        if (loadingDialog != null) {
            Logger.e(TAG, "已经重复显示对话框！");
        } else {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            loadingDialog.setMessage("努力加载中，请稍等 " + progress + "%");
            loadingDialog.setIcon(R.drawable.app_icon);
            // 设置ProgressDialog 进度条进度
            loadingDialog.setProgress(progress);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(cancelable);
            loadingDialog.show();

        }
    }

    /**
     * Nulling the field after cancel lets the next show call build a new dialog.
     */
    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 被子类重写实现
     */
    public void onShareResult(int code) {

    }

    /**
     * No-op hook; the show methods call it with ERROR_NOT_READY.
     */
    public void onAdError(int code) {

    }

    /**
     * Turns QQ share outcomes into codes for onShareResult (complete 5, error 6, cancel 7) and
     * logs a matching MobclickAgent event for each.
     */
    private class QqShareListener implements IUiListener {
        public QqShareListener() {
        }

        @Override
        public void onCancel() {
            onShareResult(7);
            MobclickAgent.onEvent(BaseActivity.this,"QQShareCancel",TAG);
        }

        @Override
        public void onComplete(Object response) {
            onShareResult(5);
            MobclickAgent.onEvent(BaseActivity.this,"QQShareOk",TAG);
            // The success message is attached to the view with id main in the current layout.
            AppUtils.showMessage("分享成功！", findViewById(R.id.main));

        }

        @Override
        public void onError(UiError error) {
            Logger.e("dev", "分享qq好友或qq空间失败");
            onShareResult(6);
            MobclickAgent.onEvent(BaseActivity.this,"QQShareFail",TAG);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // -------------事件处理-----------
    // 点击分享之后，回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ SDK reports share results through the activity result, so they are forwarded to a
        // new QqShareListener, but only once onCreate has created tencent.
        super.onActivityResult(requestCode, resultCode, data);
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
        }
    }

    // 显示广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAd(ShowAdEvent event) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, which clears it.
        paused = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before loading any ad, since adNative,
        // displayMetrics and tencent are all set here.
        StatusBarHelper.setTranslucentStatus(this, true);
        StatusBarHelper.setRootViewFitsSystemWindows(this);
        // 0x55000000 is black at alpha 0x55, which is 85 of 255, or about one third opacity.
        if (!StatusBarHelper.setStatusBarDarkTheme(this, true)) {
            // 不支持深色状态栏字体时，使用半透明黑色状态栏
            StatusBarHelper.setStatusBarColor(this, 0x55000000);
        }
        // EventBus rejects a register call from a class with no @Subscribe method; the empty
        // showAd subscriber keeps this call valid. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 字节跳动广告SDK初始化
        initAdSdk();
        // 当前屏幕的宽高
        displayMetrics = AppUtils.getDisplayMetrics(this);
        // qq分享api初始化
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppContext.context);
    }

    @Override
    public void onDestroy() {
        // Releases ad objects before super.onDestroy. The TT reward video is only dropped, while
        // the GDT banner and interstitial are explicitly destroyed.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        if (bannerContainer != null) {
            this.bannerContainer = null;
        }
        if (unifiedBanner != null) {
            unifiedBanner.destroy();
        }
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.reset();
                dialog.setPositiveButton(getResources().getString(R.string.ensure), null);
                dialog.dismiss();
            }
            dialog = null;
        }
        // Dismissing dialogs before the activity's window goes away keeps Android from reporting a
        // leaked window.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

        if (expressAd != null) {
            expressAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // DataHelper keeps an app-wide resumed flag that every subclass updates through these two
        // callbacks.
        DataHelper.getInstance().setActivityResumed(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataHelper.getInstance().setActivityResumed(true);
        paused = false;
    }

    // ---------------------------- 广点通激励视频广告
    public boolean rewardVideoADReady;
    /**
     * Raised by listeners through setInterstitialReady and cleared by showLoadedInterstitialAd
     * after showing.
     */
    public boolean interstitialReady;//插屏是否加载完毕
    public boolean rewardVideoReady;// 激励视频是否加载完毕

    /**
     * Shows a two-button dialog; NoNetworkDialogListener handles the buttons.
     */
    public void showNoNetworkTip() {
        DialogUtil.showDefaultTwoButtonDialog(this, "嗨，现在没有连接上网络哦！", new NoNetworkDialogListener(this));
    }

    /**
     * Must run before any TT load; adNative is null until this creates it from the shared TT ad
     * manager.
     */
    private void initAdSdk() {
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        adNative = TTAdManagerHolder.get().createAdNative(this);
    }

    /**
     * The banner slot is as wide as the display and width/13 tall, rounded. Example: 1080 pixels
     * gives 83.08, which rounds to 83.
     */
    private void loadTTBannerAd(FrameLayout expressContainer) {
        // 在这里做判断，其他都通用了
        if (!AppUtils.isAdEnabled()) {
            return;
        }
        String codeId = "YOUR_TT_BANNER_CODE_ID";
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) // 1-3
                .setExpressViewAcceptedSize(width, Math.round(width / 13f)) // 宽高
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadBannerExpressAd(adSlot, new BannerExpressLoadListener(this,
                expressContainer));
    }

    /**
     * Mirrors setupInteractionAd for banners, passing the container along so the listeners can act
     * on the view that holds the ad.
     */
    private void setupBannerAd(TTNativeExpressAd ad, FrameLayout expressContainer) {
        ad.setExpressInteractionListener(new BannerExpressInteractionListener(this, expressContainer));
        setupDislike(ad, false, expressContainer);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new BannerDownloadListener(this));
    }

    /**
     * Same dislike choice as setupInteractionDislike, but the banner listeners also get the
     * container.
     */
    private void setupDislike(TTNativeExpressAd ad, boolean customStyle, FrameLayout expressContainer) {
        if (customStyle) {
            List<FilterWord> filterWords = ad.getFilterWords();
            if (filterWords != null && !filterWords.isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(this, filterWords);
                dislikeDialog.setOnDislikeItemClick(new BannerDislikeDialogListener(this, expressContainer));
                ad.setDislikeDialog(dislikeDialog);
            }
            return;
        }
        ad.setDislikeCallback(this, new BannerDislikeCallback(this, expressContainer));
    }

    public boolean flagN;
    public boolean flagO;
    public boolean flagP;
    public boolean flagQ;
    public boolean flagR;

    /**
     * Removes the old banner from bannerContainer before destroying it, so the container never
     * holds a dead view. bannerContainer must already be set; loadBannerAd does that first.
     */
    private UnifiedBannerView getUnifiedBanner(FrameLayout expressContainer) {
        if (unifiedBanner != null) {
            bannerContainer.removeView(unifiedBanner);
            unifiedBanner.destroy();
            unifiedBanner = null;
        }
        String posID = "YOUR_GDT_BANNER_POS_ID";
        Map<String, String> map = new HashMap<String, String>();
        map.put("tag_b1", "value_b1");
        map.put("tag_b2", "value_b2");
        unifiedBanner = new UnifiedBannerView(this, posID, new UnifiedBannerListener(this, expressContainer), map);
        bannerContainer.addView(unifiedBanner, createBannerLayoutParams());
        return unifiedBanner;
    }

    /*
     * 按屏幕宽度计算banner的LayoutParams
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() {
        // GDT banners are sized at width/6.4. Example: 1080 gives 168.75, which rounds to 169, so
        // they are about twice as tall as the width/13 TT banner.
        Point point = new Point();//获取点
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = Math.round(width / 6.4f);
        return new FrameLayout.LayoutParams(width, height);
    }

    // 加载广点通banner广告
    public void loadBannerAd(FrameLayout expressContainer) {
        // 在这里做判断，其他都通用了
        if (!AppUtils.isAdEnabled()) {
            return;
        }
        // Must be assigned before getUnifiedBanner, which adds the new view to this container.
        bannerContainer = expressContainer;
        getUnifiedBanner(expressContainer).loadAD();
    }

    // 按渠道和配置决定显示推荐应用banner还是广告banner
    public void showBanner(FrameLayout layout, boolean isGameBanner) {
        // The global ad-hidden switch wins over every other rule.
        if (DataHelper.getInstance().adHidden) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Operator precedence decides this gate. The && chain binds first, so it passes when the
        // UMENG_CHANNEL meta-data is none of the listed names, or when isNeedAdjustHideAdver() is false. A
        // listed channel during review skips everything below, and the layout is hidden at the
        // end.
        if (!AppUtils.readMetaDataString("UMENG_CHANNEL").equals("sumsung") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("huawei")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("oppo") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("ali")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("anzhi") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("baidu")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("lianxiang") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("tencent")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("vivo") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("xiaomi")
                || !DataHelper.getInstance().isNeedAdjustHideAdver()) {
            // Per-channel switches in DataHelper send a matching channel straight to the ad
            // banners, skipping the game and recommendation cards.
            if (DataHelper.getInstance().isHuaweiSelfBannerHidden() && AppUtils.readMetaDataString("UMENG_CHANNEL").equals("huawei")) {
                loadAlternateBanner(layout);
                return;
            }
            if (DataHelper.getInstance().isTencentSelfBannerHidden() && AppUtils.readMetaDataString("UMENG_CHANNEL").equals("tencenttui")) {
                loadAlternateBanner(layout);
                return;
            }
            if (DataHelper.getInstance().isAllSelfBannerHide()) {
                loadAlternateBanner(layout);
                return;
            }
            Logger.d("dev", "isGameBanner:" + isGameBanner);
            Logger.d("dev", "DataHelper.getInstance().isGameBannerVisible():" + DataHelper.getInstance().isGameBannerVisible());
            // The game card needs both the caller's request and the DataHelper switch; the close
            // button is looked up in the activity's layout.
            if (isGameBanner && DataHelper.getInstance().isGameBannerVisible()) {
                layout.setVisibility(View.VISIBLE);
                layout.findViewById(R.id.banner_layout_game).setVisibility(View.VISIBLE);
                layout.setOnClickListener(new GameBannerClickListener(this));
                findViewById(R.id.btn_banner_close).setOnClickListener(new GameBannerCloseListener(this, layout));
                return;
            }
            // recommendIndex walks twelve recommendation cards, 0 to 11, and indices 6 to 11
            // repeat the cards of 0 to 5. Once it reaches 12, later calls fall through to ad
            // banners. Example: index 4 shows the card with logo_foxue and a download URL, while
            // index 12 goes straight to the ad check.
            if (DataHelper.getInstance().recommendIndex < 12) {
                int index = DataHelper.getInstance().recommendIndex;
                // These defaults are kept by cases 1 and 7, which override only the package, URL
                // and logo.
                String desc = "小学必备知识点，你学会了吗？";
                String title = "小学知识点";
                String packageName = "cn.zcc.primary.exam";
                String downloadUrl;
                int logoRes;
                // Every index from 0 to 11 has its own case, so only a negative index reaches
                // default.
                switch (index) {
                    case 0:
                    case 6:
                        downloadUrl = null;
                        desc = "小学高分攻略大礼包";
                        title = "小升初试题练习";
                        logoRes = R.drawable.logo_xsc;
                        break;
                    case 1:
                        packageName = "com.jucent.primary.zsd";
                        downloadUrl = null;
                        logoRes = R.drawable.logo_zsd;
                        break;
                    case 2:
                        title = "小学数学拿高分";
                        desc = "每天1小时！提升小学数学思维";
                        packageName = "cn.zcc.primarymath.mathcourse";
                        downloadUrl = null;
                        logoRes = R.drawable.logo_shuxue;
                        break;
                    case 3:
                        title = "初中帮";
                        desc = "初中知识梳理状元心得名师指导";
                        packageName = "com.junior.jucent";
                        downloadUrl = null;
                        logoRes = R.drawable.logo_chuzhong;
                        break;
                    case 4:
                        logoRes = R.drawable.logo_foxue;
                        title = "佛学修行";
                        desc = "佛学原来如此贴近生活";
                        packageName = "com.zcc.jucent.foxue";
                        downloadUrl = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1";
                        break;
                    case 5:
                        logoRes = R.drawable.logo_shiwu;
                        title = "食物相克小知识";
                        desc = "关注食物安全，开始健康之旅！";
                        packageName = "com.jucent.gen.shiwu";
                        downloadUrl = "http://appdetailh5.vivo.com.cn/detail/2817614?source=1";
                        break;
                    case 7:
                        packageName = "com.jucent.primary.zsd";
                        downloadUrl = null;
                        logoRes = R.drawable.logo_zsd;
                        break;
                    case 8:
                        title = "小学数学拿高分";
                        desc = "每天1小时！提升小学数学思维";
                        packageName = "cn.zcc.primarymath.mathcourse";
                        downloadUrl = null;
                        logoRes = R.drawable.logo_shuxue;
                        break;
                    case 9:
                        title = "初中帮";
                        desc = "初中知识梳理状元心得名师指导";
                        packageName = "com.junior.jucent";
                        downloadUrl = null;
                        logoRes = R.drawable.logo_chuzhong;
                        break;
                    case 10:
                        logoRes = R.drawable.logo_foxue;
                        title = "佛学修行";
                        desc = "佛学原来如此贴近生活";
                        packageName = "com.zcc.jucent.foxue";
                        downloadUrl = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1";
                        break;
                    case 11:
                        logoRes = R.drawable.logo_shiwu;
                        title = "食物相克小知识";
                        desc = "关注食物安全，开始健康之旅！";
                        packageName = "com.jucent.gen.shiwu";
                        downloadUrl = "http://appdetailh5.vivo.com.cn/detail/2817614?source=1";
                        break;
                    default:
                        downloadUrl = null;
                        desc = "";
                        title = "";
                        packageName = "";
                        logoRes = 0;
                        break;
                }
                // The card is filled in and shown before the install check, which may hide it
                // again.
                layout.setVisibility(View.VISIBLE);
                LinearLayout gameLayout = layout.findViewById(R.id.banner_layout_game);
                gameLayout.setVisibility(View.VISIBLE);
                ((TextView) gameLayout.findViewById(R.id.btn_open)).setText("查看详情");
                ((ImageView) gameLayout.findViewById(R.id.logo)).setImageResource(logoRes);
                ((TextView) gameLayout.findViewById(R.id.tv_banner_title)).setText(title);
                ((TextView) gameLayout.findViewById(R.id.tv_banner_desc)).setText(desc);
                gameLayout.findViewById(R.id.btn_banner_close).setOnClickListener(new HideLayoutClickListener(this, layout));
                // The click listener gets the title, package and download URL; the URL is null for
                // most cards.
                gameLayout.setOnClickListener(new RecommendAppClickListener(this, title, packageName, downloadUrl));
                // 推荐的应用已安装时，改为显示广告banner
                if (AppUtils.isPackageInstalled(packageName)) {
                    // If the recommended app is already installed, an ad banner takes the card's
                    // place. The index still advances below, so the next call moves on to the next
                    // card.
                    layout.setVisibility(View.GONE);
                    gameLayout.setVisibility(View.GONE);
                    loadAlternateBanner(layout);
                }
                // Advances once per card shown or skipped, so the twelve cards are used up in
                // twelve calls.
                DataHelper.getInstance().recommendIndex++;
                return;
            }
            // With ads disabled after the cards run out, the layout's visibility is left as it
            // was.
            if (!AppUtils.isAdEnabled()) {
                return;
            }
            loadAlternateBanner(layout);
            return;
        }
        // Reached only when the channel gate fails; the whole banner area is hidden.
        layout.setVisibility(View.GONE);
    }

    // 字节跳动banner和广点通banner轮流加载
    public void loadAlternateBanner(FrameLayout layout) {
        // Applies the same channel gate as showBanner and rechecks adHidden, because some callers
        // reach this method directly. Then TT and GDT banners take turns through ttBannerTurn:
        // true loads TT and sets false, so the next call loads GDT and sets it true again. Both
        // loaders also check whether ads are enabled.
        if (!AppUtils.readMetaDataString("UMENG_CHANNEL").equals("sumsung") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("huawei")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("oppo") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("ali")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("anzhi") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("baidu")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("lianxiang") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("tencent")
                && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("vivo") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("xiaomi")
                || !DataHelper.getInstance().isNeedAdjustHideAdver()) {
            if (DataHelper.getInstance().adHidden) {
                layout.setVisibility(View.GONE);
                return;
            }
            if (DataHelper.getInstance().ttBannerTurn) {
                loadTTBannerAd(layout);
                DataHelper.getInstance().ttBannerTurn = false;
            } else {
                loadBannerAd(layout);
                DataHelper.getInstance().ttBannerTurn = true;
            }
            return;
        }
        layout.setVisibility(View.GONE);
    }

    /**
     * Logs the BannerClose event, then offers VIP in exchange for watching a video;
     * VipDialogListener handles the choice.
     */
    public void showVipDialog() {
        MobclickAgent.onEvent(BaseActivity.this, "BannerClose", "BaseActivity");
        DialogUtil.showConfirmDialog(this, "看视频领VIP", "马上领取VIP特权,移除页面广告！",
                "好的", "取消", new VipDialogListener(this));
    }

    // -------------分享到qq和qq空间-----------------
    public void shareToQQ() {
        // Builds a default QQ share with a title, the configured share text, a target page, an
        // image and the app name. tencent must be set, which onCreate does.
        Bundle params = new Bundle();
        // 选择默认分享类型。
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        //标题（必填）
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "分享一个很好的学习软件");
        //摘要（可选）。
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, TextResources.featureConfig.shareText);
        //点击分享内容跳转到的页面（必填）
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://a.app.qq.com/o/simple.jsp?pkgname=com.bravafen.jucent");
        // 分享图片URL（可选）
        final String imgUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.bravafen.jucent";
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        //手Q客户端顶部，替换“返回”按钮文字（可选）
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.app_name));
        // The result comes back both to this listener and through onActivityResult.
        tencent.shareToQQ(this, params, new QqShareListener());
    }

    public void shareToQzone() {
        // Qzone takes its image as a list of URLs rather than one string.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_NO_TYPE);
        //卡片标题
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, "分享一个很好的学习软件");
        //卡片正文
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, TextResources.featureConfig.shareText);
        //点击卡片跳转的URL
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "https://a.app.qq.com/o/simple.jsp?pkgname=com.bravafen.jucent");
        // 图片URL数组
        final String imgUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.bravafen.jucent";
        ArrayList<String> imgUrlList = new ArrayList<String>();
        imgUrlList.add(imgUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
        tencent.shareToQzone(this, params, new QqShareListener());
    }

    // ---------------- 供广告监听器类访问的方法 ----------------
    public static RewardVideoAD getRewardVideoAD(BaseActivity activity) {
        return activity.rewardVideoAD;
    }

    /**
     * Each setter below returns the value it stores, so a listener can assign and test it in one
     * expression.
     */
    public static boolean setExpressAdReady(BaseActivity activity, boolean ready) {
        activity.expressAdReady = ready;
        return ready;
    }

    public static ViewGroup getBannerContainer(BaseActivity activity) {
        return activity.bannerContainer;
    }

    public static UnifiedBannerView getUnifiedBannerView(BaseActivity activity) {
        return activity.unifiedBanner;
    }

    public static UnifiedInterstitialAD getInterstitialAD(BaseActivity activity) {
        return activity.interstitialAD;
    }

    public static TTRewardVideoAd getTTRewardVideoAd(BaseActivity activity) {
        return activity.rewardVideoAd;
    }

    public static boolean isAdLoaded(BaseActivity activity) {
        return activity.adLoaded;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(BaseActivity activity) {
        return activity.fullScreenVideoAd;
    }

    public static boolean getFlagR(BaseActivity activity) {
        return activity.flagR;
    }

    public static TTNativeExpressAd getExpressAd(BaseActivity activity) {
        return activity.expressAd;
    }

    public static TTNativeExpressAd getPendingExpressAd(BaseActivity activity) {
        return activity.pendingExpressAd;
    }

    /**
     * Exposes the private setup step so the interaction load listener can wire a freshly loaded
     * ad.
     */
    public static void bindInteractionAd(BaseActivity activity, TTNativeExpressAd ad) {
        activity.setupInteractionAd(ad);
    }

    public static long getRenderTime(BaseActivity activity) {
        return activity.renderTime;
    }

    public static boolean setInterstitialReady(BaseActivity activity, boolean ready) {
        activity.interstitialReady = ready;
        return ready;
    }

    public static boolean setRewardVideoReady(BaseActivity activity, boolean ready) {
        activity.rewardVideoReady = ready;
        return ready;
    }

    public static boolean setAdLoaded(BaseActivity activity, boolean loaded) {
        activity.adLoaded = loaded;
        return loaded;
    }

    public static boolean setFlagR(BaseActivity activity, boolean flag) {
        activity.flagR = flag;
        return flag;
    }

    public static boolean setRewardVideoADReady(BaseActivity activity, boolean ready) {
        activity.rewardVideoADReady = ready;
        return ready;
    }

    public static TTNativeExpressAd setExpressAd(BaseActivity activity, TTNativeExpressAd ad) {
        activity.expressAd = ad;
        return ad;
    }

    public static TTNativeExpressAd setPendingExpressAd(BaseActivity activity, TTNativeExpressAd ad) {
        activity.pendingExpressAd = ad;
        return ad;
    }

    public static TTRewardVideoAd setTTRewardVideoAd(BaseActivity activity, TTRewardVideoAd ad) {
        activity.rewardVideoAd = ad;
        return ad;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(BaseActivity activity, TTFullScreenVideoAd ad) {
        activity.fullScreenVideoAd = ad;
        return ad;
    }

    /**
     * Exposes the private banner setup so BannerExpressLoadListener can wire each loaded banner to
     * its container.
     */
    public static void bindBannerAd(BaseActivity activity, TTNativeExpressAd ad, FrameLayout expressContainer) {
        activity.setupBannerAd(ad, expressContainer);
    }
}
