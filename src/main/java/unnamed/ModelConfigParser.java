/*
 * Reads single settings out of a JSON config string, with one public static method per key. Every
 * method builds a fresh JSONObject from the given text, reads one key with a typed getter, and
 * returns a hard-coded default when parsing or the lookup throws JSONException; it prints the
 * stack trace instead of rethrowing. Nothing is cached or shared, so reading several settings
 * parses the same string once per call. The boolean readers return their default at once for a
 * null string, and the int and string readers have no such check.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模型工具类
 */

public class ModelConfigParser {
    /**
     * Tag for the debug logs; it differs from the class name, so filter logcat by this value.
     */
    public static final String TAG = "ModelJsonUtil";

    /**
     * Returns the int under rewardadinterval-new, or 50 when the text is not a JSON object, the
     * key is absent or its value is not numeric; for example {"rewardadinterval-new":30} gives 30
     * and {} gives 50.
     */
    public static int getRewardAdInterval(String jsonStr) {
        int rewardAdInterval = 50;
        // Logs the whole raw config string at debug level before parsing, as several of the
        // readers here do.
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key makes getInt throw JSONException too, which is the path that keeps the
            // default.
            rewardAdInterval = jsonObject.getInt("rewardadinterval-new");
        } catch (JSONException e) {
            // A failed parse or lookup only prints the trace, and the default set above is what
            // gets returned.
            e.printStackTrace();
        }
        return rewardAdInterval;

    }

    /**
     * Defaults to 1 when splashinteradinterval-new cannot be read as an int.
     */
    public static int getSplashInterAdInterval(String jsonStr) {
        int splashInterAdInterval = 1;
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            splashInterAdInterval = jsonObject.getInt("splashinteradinterval-new");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return splashInterAdInterval;

    }

    /**
     * A null input returns false without parsing, and a missing or unreadable
     * tencentselfbannerhide also gives false, so hiding needs the key to read as true.
     */
    public static boolean isTencentSelfBannerHide(String jsonStr) {
        boolean hideBanner = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideBanner = jsonObject.getBoolean("tencentselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideBanner;
    }

    /**
     * Defaults to 12900 when 12monthfee is missing or unreadable; the stored number is returned as
     * is, with no conversion.
     */
    public static int get12MonthFee(String jsonStr) {
        int year1Fee = 12900;
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            year1Fee = jsonObject.getInt("12monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return year1Fee;
    }

    /**
     * Defaults to 5900 when 3monthfee is missing or unreadable.
     */
    public static int get3MonthFee(String jsonStr) {
        int threeMonthFee = 5900;
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            threeMonthFee = jsonObject.getInt("3monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return threeMonthFee;
    }

    /**
     * Defaults to 9900 when 6monthfee is missing or unreadable.
     */
    public static int get6MonthFee(String jsonStr) {
        int sixMonthFee = 9900;
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            sixMonthFee = jsonObject.getInt("6monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sixMonthFee;
    }

    /**
     * Uses the same null-first, false-by-default pattern, reading aligaozhonghidead0115.
     */
    public static boolean isAliBravafenHideAd(String jsonStr) {
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("aligaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Uses the same null-first, false-by-default pattern, reading anzhigaozhonghidead0115.
     */
    public static boolean isAnzhiBravafenHideAd(String jsonStr) {
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("anzhigaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Returns -1 when bravafen cannot be read, so -1 marks a missing value unless the config
     * itself holds -1.
     */
    public static int getBravafen(String jsonStr) {
        int bravafen = -1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            bravafen = jsonObject.getInt("bravafen");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bravafen;
    }

    /**
     * Falls back to the empty string, so callers cannot tell an absent versioninfo from one that
     * is explicitly empty.
     */
    public static String getVersionInfo(String jsonStr) {
        String versionInfo = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            versionInfo = jsonObject.getString("versioninfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return versionInfo;
    }

    /**
     * As with getVersionInfo, an unreadable infotitle comes back as an empty string.
     */
    public static String getInfoTitle(String jsonStr) {
        String infoTitle = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            infoTitle = jsonObject.getString("infotitle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoTitle;
    }

    /**
     * Same -1 convention as getBravafen.
     */
    public static int getTipType(String jsonStr) {
        int tipType = -1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            tipType = jsonObject.getInt("tiptype");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tipType;
    }

    /**
     * Uses the same null-first, false-by-default pattern, reading baidugaozhonghidead0115.
     */
    public static boolean isBaiduBravafenHideAd(String jsonStr) {
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("baidugaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Defaults to 4 when gaozhongtotalVideoNum-new is unreadable; this key mixes upper and lower
     * case, and JSONObject lookups are case-sensitive.
     */
    public static int getBravafenTotalVideoNum(String jsonStr) {
        int result = 4;
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result = jsonObject.getInt("gaozhongtotalVideoNum-new");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isHuaweiBravafenHideAd(String jsonStr) {
        // The log runs before the null check, so a null config is logged as the text null before
        // false is returned.
        Log.d(TAG, "读取到json文件：" + jsonStr);
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("huaweigaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Returns the iadlevelconfig string as stored, without splitting or checking it; the fallback
     * is 1:9.
     */
    public static String getIadLevelConfig(String jsonStr) {
        String result = "1:9";
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result = jsonObject.getString("iadlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same null-first, false-by-default pattern, reading lianxianggaozhonghidead0115.
     */
    public static boolean isLianxiangBravafenHideAd(String jsonStr) {
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("lianxianggaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Uses the same null-first, false-by-default pattern, reading oppogaozhonghidead0115.
     */
    public static boolean isOppoBravafenHideAd(String jsonStr) {
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("oppogaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Returns the rewardlevelconfig string unparsed, or 8:2 when it cannot be read.
     */
    public static String getRewardLevelConfig(String jsonStr) {
        String result = "8:2";
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result = jsonObject.getString("rewardlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the splashlevelconfig string unparsed, or 9:1 when it cannot be read.
     */
    public static String getSplashLevelConfig(String jsonStr) {
        String result = "9:1";
        Log.d(TAG, "读取到json文件：" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            result = jsonObject.getString("splashlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isSamsungBravafenHideAd(String jsonStr) {
        // Like the reader above, it logs before the null guard, then reads
        // sumsunggaozhonghidead0115 with a false default.
        Log.d(TAG, "读取到json文件：" + jsonStr);
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("sumsunggaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Uses the same null-first, false-by-default pattern, reading tencentgaozhonghidead0115.
     */
    public static boolean isTencentBravafenHideAd(String jsonStr) {
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("tencentgaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    public static boolean isVivoBravafenHideAd(String jsonStr) {
        // It logs before the null guard, then reads vivogaozhonghidead0115 with a false default.
        Log.d(TAG, "读取到json文件：" + jsonStr);
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("vivogaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Uses the same null-first, false-by-default pattern, reading xiaomigaozhonghidead0115.
     */
    public static boolean isXiaomiBravafenHideAd(String jsonStr) {
        boolean hideAd = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideAd = jsonObject.getBoolean("xiaomigaozhonghidead0115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideAd;
    }

    /**
     * Defaults to 8 when adviptimelong-new is unreadable; unlike most int readers here, it does
     * not log the input.
     */
    public static int getAdVipTimeLong(String jsonStr) {
        int timeLong = 8;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            timeLong = jsonObject.getInt("adviptimelong-new");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timeLong;
    }

    /**
     * Returns false for null input or an unreadable allselfbannerhide, so the flag only takes
     * effect when the config sets it.
     */
    public static boolean isAllSelfBannerHide(String jsonStr) {
        boolean hideBanner = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideBanner = jsonObject.getBoolean("allselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideBanner;
    }

    /**
     * Defaults to 3 when exitscoretimelong is unreadable, with no null guard and no logging.
     */
    public static int getExitScoreTimeLong(String jsonStr) {
        int timeLong = 3;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            timeLong = jsonObject.getInt("exitscoretimelong");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timeLong;
    }

    /**
     * The default is reversed here: a null string, bad JSON or a missing gamebannervisable all
     * give true, so the banner stays visible unless the config says false.
     */
    public static boolean isGameBannerVisible(String jsonStr) {
        boolean visible = true;
        if (jsonStr == null) {
            return true;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            visible = jsonObject.getBoolean("gamebannervisable");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return visible;
    }

    /**
     * Returns false for null input or an unreadable huaweiselfbannerhide.
     */
    public static boolean isHuaweiSelfBannerHide(String jsonStr) {
        boolean hideBanner = false;
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            hideBanner = jsonObject.getBoolean("huaweiselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hideBanner;
    }
}
