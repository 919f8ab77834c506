/*
 * Handles the result of a remote config download. A failure is only logged and progress is
 * ignored. On success the config text is reported through MainUtil.trackRemoteConfig, then split
 * by ModelConfigParser into single values, each logged and written to the DataHelper singleton. In
 * the middle of those writes the config is applied, the app state is refreshed and a NotifyEvent
 * is posted on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 配置文件更新结果监听器
 *
 */
public final class ConfigUpdateResultHandler implements ConfigUpdateCallback {

    /**
     * Log tag shared by every log line in this class.
     */
    private static final String TAG_NAME = "dev-MainUtil";

    /**
     * Path the config is read from in onSuccess; it is fixed at construction.
     */
    public final String configPath;
    /**
     * Context handed to MainUtil.trackRemoteConfig on success.
     */
    public final Context context;

    public ConfigUpdateResultHandler(String configPath, Context ctx) {
        this.configPath = configPath;
        this.context = ctx;
    }

    @Override
    public void onFailure(String error) {
        // Only a fixed message is logged; the error argument is not included and nothing is
        // written to DataHelper, so every stored config value stays as it was.
        Logger.e(TAG_NAME, "下载远端升级配置文件失败");
    }

    @Override
    public void onSuccess(String content) {
        // The config is read again from configPath; the content argument is not used.
        String configContent = ConfigFileReader.read(this.configPath);
        MainUtil.trackRemoteConfig(context, configContent);
        int totalVideoNum = ModelConfigParser.getBravafenTotalVideoNum(configContent);
        Logger.i(TAG_NAME, "获取配置的视频数:" + totalVideoNum);
        // The video count is saved before applyRemoteConfig, refreshAppState and the NotifyEvent post,
        // so they see the new count. The values from rewardLevel onward are saved only after the
        // event is posted.
        DataHelper.getInstance().setConfigTotalVideoNum(totalVideoNum);
        MainUtil.applyRemoteConfig(configContent);
        AppStateManager.refreshAppState();
        EventBus.getDefault().post(new NotifyEvent());
        String rewardLevel = ModelConfigParser.getRewardLevelConfig(configContent);
        Logger.i(TAG_NAME, "获取配置的Reward比例:" + rewardLevel);
        DataHelper.getInstance().setRewardLevelConfig(rewardLevel);
        String splashLevel = ModelConfigParser.getSplashLevelConfig(configContent);
        Logger.i(TAG_NAME, "获取配置的Splash比例:" + splashLevel);
        DataHelper.getInstance().setSplashLevelConfig(splashLevel);
        String iadLevel = ModelConfigParser.getIadLevelConfig(configContent);
        Logger.i(TAG_NAME, "获取配置的iad比例:" + iadLevel);
        // An empty or null iad level is not stored, so DataHelper keeps its previous value; every
        // other value in this method is written exactly as parsed.
        if (!TextUtils.isEmpty(iadLevel))
            DataHelper.getInstance().setIadLevelConfig(iadLevel);
        int exitScoreTimeLong = ModelConfigParser.getExitScoreTimeLong(configContent);
        Logger.i(TAG_NAME, "退出好评时间点:" + exitScoreTimeLong);
        DataHelper.getInstance().setExitScoreTimeLong(exitScoreTimeLong);
        // Each remaining value follows the same parse, log and store steps. A new config key is
        // added by repeating these three lines with the matching ModelConfigParser and DataHelper
        // methods.
        boolean gameBannerVisible = ModelConfigParser.isGameBannerVisible(configContent);
        Logger.i(TAG_NAME, "判断游戏banner是否隐藏:" + gameBannerVisible);
        DataHelper.getInstance().setGameBannerVisible(gameBannerVisible);
        int splashInterAdInterval = ModelConfigParser.getSplashInterAdInterval(configContent);
        Logger.i(TAG_NAME, "splash 插屏间隔:" + splashInterAdInterval);
        DataHelper.getInstance().setSplashInterAdInterval(splashInterAdInterval);
        int rewardAdInterval = ModelConfigParser.getRewardAdInterval(configContent);
        Logger.i(TAG_NAME, "rewardadinterval 间隔:" + rewardAdInterval);
        DataHelper.getInstance().setRewardAdInterval(rewardAdInterval);
        int threeMonthFee = ModelConfigParser.get3MonthFee(configContent);
        Logger.i(TAG_NAME, "3monthfee :" + threeMonthFee);
        DataHelper.getInstance().set3MonthFee(threeMonthFee);
        int sixMonthFee = ModelConfigParser.get6MonthFee(configContent);
        Logger.i(TAG_NAME, "6monthfee :" + sixMonthFee);
        DataHelper.getInstance().set6MonthFee(sixMonthFee);
        int twelveMonthFee = ModelConfigParser.get12MonthFee(configContent);
        Logger.i(TAG_NAME, "12monthfee :" + twelveMonthFee);
        DataHelper.getInstance().set12MonthFee(twelveMonthFee);
        boolean bannerHuaweiHide = ModelConfigParser.isHuaweiSelfBannerHide(configContent);
        Logger.i(TAG_NAME, "判断huawei self banner是否隐藏:" + bannerHuaweiHide);
        DataHelper.getInstance().setHuaweiSelfBannerHide(bannerHuaweiHide);
        boolean bannerTencentHide = ModelConfigParser.isTencentSelfBannerHide(configContent);
        Logger.i(TAG_NAME, "判断tencentselfbannerhide是否隐藏:" + bannerTencentHide);
        DataHelper.getInstance().setTencentSelfBannerHide(bannerTencentHide);
        // The per-network self banner flags and this all-network flag are stored as separate
        // values; this method does not combine them.
        boolean bannerAllHide = ModelConfigParser.isAllSelfBannerHide(configContent);
        Logger.i(TAG_NAME, "判断allselfbannerhide是否隐藏:" + bannerAllHide);
        DataHelper.getInstance().setAllSelfBannerHide(bannerAllHide);
    }

    /**
     * Download progress is ignored.
     */
    @Override
    public void onProgress(int progress) {
        //do nothing...
    }
}
