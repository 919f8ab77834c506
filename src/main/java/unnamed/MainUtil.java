/*
 * Static helpers for the main screen that mostly read from or write to the DataHelper singleton.
 * Remote configuration flows in two steps. loadMainData downloads a JSON file and lets
 * ConfigUpdateResultHandler act on it before the caller hears of it. applyRemoteConfig copies the
 * per-store ad-hiding flags, the ad VIP duration and the newest version out of a config string.
 * isChannelAdHidden reads back the flag that matches the UMENG_CHANNEL meta-data. The rest build
 * display text: the daily motto, VIP status and prices, with fees held in fen and shown in yuan.
 */
package unnamed;

import android.content.Context;

import com.bravafen.jucent.base.AppContext;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 首页相关工具：学科、每日励志、统计、远端配置加载、VIP与收费文案
 */
public class MainUtil {
    public static final String TAG = "dev-MainUtil";

    public static final String[] DAILY_MOTTOS = {
            "书山有路勤为径，学海无涯苦作舟。",
            "少壮不努力，老大徒伤悲。",
            "业精于勤，荒于嬉；行成于思，毁于随。",
            "不积跬步，无以至千里。",
            "今天的努力，是明天的底气。"
    };

    public static String[] getSubjectNames() {
        // Builds a new array on each call, so a caller can change it without affecting others.
        return new String[]{"语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治"};
    }

    public static int getSubjectIndex() {
        // The index of the saved subject within the order above.
        return AppUtils.indexOfString(getSubjectNames(), DataHelper.getInstance().getKemu());
    }

    // 按日期每天换一句
    public static String getDailyMotto() {
        // DAY_OF_YEAR runs from 1 to 366. Day 33 gives 33 % 5 = 3, the fourth motto. The same line
        // shows all day, and the cycle repeats every five days.
        return DAILY_MOTTOS[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % DAILY_MOTTOS.length];
    }

    public static void trackPageEnter(Context context, String tag) {
        MobclickAgent.onEvent(context, "PageEnter", tag);
    }

    public static void trackRemoteConfig(Context context, String text) {
        MobclickAgent.onEvent(context, "RemoteConfig", text);
    }

    public static void reportAdVipSuccess(String tag) {
        // Uses the application context held in AppContext because no Context is passed in.
        MobclickAgent.onEvent(AppContext.context, "AdVipSuccess", tag);
    }

    // 应用不使用X5内核，只记录本进程已初始化
    public static void initTbsX5Environment() {
        DataHelper.getInstance().x5Initialized = true;
    }

    // 渠道隐藏广告时插屏比例为10:0
    public static String getChannelIadLevelConfig() {
        // Hidden channels get 10:0 whatever level config is stored.
        if (isChannelAdHidden()) {
            return "10:0";
        }
        return DataHelper.getInstance().getIadLevelConfig();
    }

    public static boolean isChannelAdHidden() {
        DataHelper dataHelper = DataHelper.getInstance();
        // Each listed channel string maps to its own stored flag. Any other channel value returns
        // false, so this check does not hide ads for it.
        switch (AppUtils.readMetaDataString("UMENG_CHANNEL")) {
            case "sumsung":
                return dataHelper.isSamsungBravafenHidden();
            case "anzhi":
                return dataHelper.isAnzhiBravafenHidden();
            case "lianxiang":
                return dataHelper.isLianxiangBravafenHidden();
            case "baidu":
                return dataHelper.isBaiduBravafenHidden();
            case "ali":
                return dataHelper.isAliBravafenHidden();
            case "huawei":
                return dataHelper.isHuaweiChuzhongHidden();
            case "oppo":
                return dataHelper.isOppoChuzhongHidden();
            case "vivo":
                return dataHelper.isVivoChuzhongHidden();
            case "xiaomi":
                return dataHelper.isXiaomiBravafenHidden();
            case "tencent":
                return dataHelper.isTencentBravafenHidden();
            default:
                return false;
        }
    }

    // 下载远端配置文件，成功后由ConfigUpdateResultHandler应用
    public static void loadMainData(final ConfigUpdateCallback callback) {
        // Saved in the app's private files directory, and the same path is handed to the handler.
        final File file = new File(AppContext.context.getFilesDir(), "bravafen.json");
        final ConfigUpdateResultHandler handler = new ConfigUpdateResultHandler(file.getAbsolutePath(), AppContext.context);
        HttpClient.download("/config/bravafen.json", file, new ConfigUpdateCallback() {
            @Override
            public void onSuccess(String path) {
                // The handler runs first, so it has already processed the file when the caller's
                // onSuccess runs.
                handler.onSuccess(path);
                callback.onSuccess(path);
            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
                callback.onFailure(error);
            }

            @Override
            public void onProgress(int progress) {
                // Progress skips the handler and goes only to the caller.
                callback.onProgress(progress);
            }
        });
    }

    // 应用配置中其余各项：各商店隐藏广告标记、广告VIP时长、版本更新
    public static void applyRemoteConfig(String config) {
        DataHelper dataHelper = DataHelper.getInstance();
        dataHelper.setSamsungBravafenHidden(ModelConfigParser.isSamsungBravafenHideAd(config));
        dataHelper.setAnzhiBravafenHidden(ModelConfigParser.isAnzhiBravafenHideAd(config));
        dataHelper.setLianxiangBravafenHidden(ModelConfigParser.isLianxiangBravafenHideAd(config));
        dataHelper.setBaiduBravafenHidden(ModelConfigParser.isBaiduBravafenHideAd(config));
        dataHelper.setAliBravafenHidden(ModelConfigParser.isAliBravafenHideAd(config));
        dataHelper.setHuaweiChuzhongHidden(ModelConfigParser.isHuaweiBravafenHideAd(config));
        dataHelper.setOppoChuzhongHidden(ModelConfigParser.isOppoBravafenHideAd(config));
        dataHelper.setVivoChuzhongHidden(ModelConfigParser.isVivoBravafenHideAd(config));
        dataHelper.setXiaomiBravafenHidden(ModelConfigParser.isXiaomiBravafenHideAd(config));
        dataHelper.setTencentBravafenHidden(ModelConfigParser.isTencentBravafenHideAd(config));
        dataHelper.setAdVipTimeLong(ModelConfigParser.getAdVipTimeLong(config));
        // Only a strictly greater remote version counts. Remote 12 against installed 11 sets
        // hasNewVersion and posts a DownloadTask on the default EventBus. 11 against 11 does
        // nothing and leaves hasNewVersion as it was.
        if (ModelConfigParser.getBravafen(config) > AppUtils.getVersionCode(AppContext.context)) {
            dataHelper.hasNewVersion = true;
            EventBus.getDefault().post(new DownloadTask(ModelConfigParser.getTipType(config),
                    ModelConfigParser.getInfoTitle(config), ModelConfigParser.getVersionInfo(config)));
        }
    }

    // 是否已收藏（收藏的条目记录在DataHelper的文件名列表中）
    public static boolean containsRecord(String title) {
        List<String> list = DataHelper.getInstance().getFileNameList();
        // A null list means nothing has been collected, so the result is false.
        return list != null && list.contains(title);
    }

    public static String getVipStatusText() {
        if (DataHelper.getInstance().vipEnabled) {
            // vipRemainingTime is appended as it is.
            return "剩余VIP时长" + DataHelper.getInstance().vipRemainingTime;
        }
        return "您还不是VIP会员";
    }

    public static String getWatchMoreVideosText() {
        return AppUtils.getVideoVipHint();
    }

    public static String getVipThanksText() {
        return "感谢您的支持！VIP期间所有页面免除广告。";
    }

    public static String getFirstPlanText() {
        return "3个月VIP（90天） \u00a5" + toYuan(DataHelper.getInstance().get3MonthFee());
    }

    public static String getSecondPlanText() {
        return "6个月VIP（180天） \u00a5" + toYuan(DataHelper.getInstance().get6MonthFee());
    }

    public static String getThirdPlanText() {
        return "12个月VIP（360天） \u00a5" + toYuan(DataHelper.getInstance().get12MonthFee());
    }

    public static String getThreeMonthFeeText() {
        return "订单金额： \u00a5" + toYuan(DataHelper.getInstance().get3MonthFee());
    }

    public static String getSixMonthFeeText() {
        return "订单金额： \u00a5" + toYuan(DataHelper.getInstance().get6MonthFee());
    }

    public static String getTwelveMonthFeeText() {
        return "订单金额： \u00a5" + toYuan(DataHelper.getInstance().get12MonthFee());
    }

    // 费用以分为单位，整元时不显示小数
    public static String toYuan(int fen) {
        // Whole yuan print without decimals, so 1200 gives "12". Other amounts get two decimals:
        // 1990 gives "19.90" and 5 gives "0.05". Locale.US keeps '.' as the decimal separator.
        if (fen % 100 == 0) {
            return String.valueOf(fen / 100);
        }
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }
}
