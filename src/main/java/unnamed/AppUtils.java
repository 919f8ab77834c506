/*
 * Gathers static Android helpers for this app: package and version lookups, install and app-store
 * launches, date strings and day keys, network checks, asset and file copying, unit conversion,
 * user messages, and the ad and VIP decisions. Most methods reach the system through the static
 * AppContext.instance rather than a passed Context, so that object must be set before they run.
 * The ad-ratio methods read an "n:m" ratio string from the DataHelper singleton and either draw a
 * random slot from one of the ODDS tables or, for "5:5", flip a toggle kept on that singleton.
 * syncVipStatus copies the server VIP map into DataHelper and, when VIP is still off, hands over
 * to updateAdVipState, which works out time-limited VIP from a stored start time and grant count.
 * Failures are mostly caught and printed, leaving null, -1, 0, false or an empty string as the
 * result.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.bravafen.jucent.base.AppContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Holds only static members, so the fields here (cachedVersionCode, snackDuration, the market
 * package names and the odds tables) are shared by the whole process.
 */
public class AppUtils {

    /**
     * Log tag used by copyFile and updateAdVipState.
     */
    public static final String TAG = "dev-BasicUtil";

    public static int cachedVersionCode = -1;

    public static final String XIAOMI_MARKET_PKG = "com.xiaomi.market";
    public static final String QIHOO_APPSTORE_PKG = "com.qihoo.appstore";
    public static final String BBK_APPSTORE_PKG = "com.bbk.appstore";
    public static final String OPPO_MARKET_PKG = "com.oppo.market";
    public static final String TENCENT_DOWNLOADER_PKG = "com.tencent.android.qqdownloader";
    public static final String GOAPK_MARKET_PKG = "cn.goapk.market";
    public static final String HUAWEI_APPMARKET_PKG = "com.huawei.appmarket";
    public static final String BAIDU_APPSEARCH_PKG = "com.baidu.appsearch";
    public static final String LIQU_MARKET_PKG = "com.liqucn.android";
    public static final String SOGOU_TOOL_PKG = "com.sougou.androidtool";
    public static final String MEIZU_MSTORE_PKG = "com.meizu.mstore";



    /**
     * Starts the system installer for the APK at filePath from the application context. That
     * context is not an activity, so FLAG_ACTIVITY_NEW_TASK is set on both branches.
     */
    public static void install(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0安装apk
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".fileprovider", and it has to match a
            // provider declared in the manifest; otherwise getUriForFile throws.
            Uri uriForFile = FileProvider.getUriForFile(AppContext.instance, AppContext.instance.getPackageName() + ".fileprovider", file);
            // addFlags is used here because setFlags would replace the NEW_TASK flag set just
            // above. The read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile,
                    "application/vnd.android.package-archive");
        } else {//Android 7.0以下安装apk
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        AppContext.instance.startActivity(intent);
    }


    /**
     * 判断是否安装了某个应用程序
     *
     * @param packageName 要判断的应用程序的包名
     * @return true表示安装了
     */
    public static boolean isPackageInstalled(String packageName) {
        // The result depends only on whether the lookup throws NameNotFoundException.
        // GET_ACTIVITIES only makes the returned info carry the package's activities, which are
        // not used.
        PackageManager pm = AppContext.instance.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 获取应用首次安装时间
     *
     * @return 首次安装时间，失败时为-1
     */
    public static long getFirstInstallTime() {
        // Keeps -1 if the app's own package lookup fails. Otherwise it becomes the first install
        // time in milliseconds since the epoch.
        long firstInstTime = -1;
        try {
            PackageManager pm = AppContext.instance.getPackageManager();
            PackageInfo info = pm.getPackageInfo(AppContext.instance.getPackageName(), 0);
            firstInstTime = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstTime;
    }

    /**
     * Get current process name
     *
     * @param context -- Context
     * @return -- 进程名称
     */
    public static String getProcessName(Context context) {
        // Finds the running process whose pid equals this process's pid and returns its name. If
        // no entry matches, the result is an empty string.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }


    /**
     * Reads a string from the <meta-data> of the manifest's application element. The result is
     * null for an empty or null key, for a missing entry and for a value that is not a String,
     * since Bundle.getString gives null for other types.
     */
    public static String readMetaDataString(String key) {
        String value = null;
        if (TextUtils.isEmpty(key))
            return null;
        try {
            PackageManager packageManager = AppContext.instance.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppContext.instance.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        value = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 获取app的版本名称
     *
     * @param context -- Context
     * @return -- 版本名称
     */
    public static String getVersionName(Context context) {
        // Returns null when any exception occurs. It locks the same class monitor as
        // getVersionCode, so the two lookups never run at the same time.
        String result = null;
        try {
            PackageManager packagemanager = context.getPackageManager();
            synchronized (AppUtils.class) {
                result = packagemanager.getPackageInfo(
                        context.getPackageName(), 0).versionName;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }


    /**
     * get app version
     *
     * @param context -- Context
     * @return -- 版本号
     */
    public static int getVersionCode(Context context) {
        // Returns 0 on any failure, so callers cannot tell a failed lookup from a version code of
        // 0.
        int result = 0;
        try {
            PackageManager packagemanager = context.getPackageManager();
            synchronized (AppUtils.class) {
                result = packagemanager.getPackageInfo(
                        context.getPackageName(), 0).versionCode;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    // 渠道和配置是否放广告；VIP另由adHidden表示
    public static boolean isAdEnabled() {
        // True unless MainUtil reports that ads are hidden for the current channel.
        return !MainUtil.isChannelAdHidden();
    }

    // 获得VIP后重新读取VIP状态并刷新广告开关
    public static void notifyVipChanged() {
        AppStateManager.refreshAppState();
    }

    // 本版本是否已提示过去市场评分
    public static String getScoreTipKey() {
        // Builds a separate key for each version code. For example, version code 12 gives
        // "ScoreTip12", so a flag stored under an older version's key does not carry over. It
        // reads AppContext.context rather than AppContext.instance.
        return "ScoreTip" + getVersionCode(AppContext.context);
    }

    /**
     * Refreshes app state first and then copies the channel's interstitial ratio into DataHelper,
     * where shouldShowIadAd reads it.
     */
    public static void initOnStart() {
        AppStateManager.refreshAppState();
        refreshIadLevelConfig();
    }

    public static void refreshIadLevelConfig() {
        // Stores the channel's ratio string, such as "3:7", which shouldShowIadAd later reads
        // through getIadLevelConfig.
        DataHelper.getInstance().setIadLevelConfig(MainUtil.getChannelIadLevelConfig());
    }

    /**
     * Parses a date in the "yyyy年MM月dd日" form as local midnight and counts whole elapsed 24-hour
     * periods up to now.
     */
    public static int getDaysSinceDate(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The integer division truncates. A date parsed as 3 days and 10 hours ago gives 3, and
        // today's date gives 0.
        long difference = new Date().getTime() - date.getTime();
        return (int) (difference / 1000 / 60 / 60 / 24);
    }

    /**
     * 给定日期字符串，计算其后N天的日期
     *
     * @param dateString 待计算的日期
     * @param time       时间序数。1 表示当天，2 表示第二天
     */
    public static String getDateAfterDays(String dateString, int time) {
        // Parses the same "yyyy年MM月dd日" form as getDaysSinceDate and moves forward by the ordinal
        // time. The output does not pad the month or day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date firstDate = null;
        try {
            firstDate = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(firstDate);
        // The offset is time - 1 because time is an ordinal. For example, "2018年09月03日" with time
        // 2 adds one day and returns "2018年9月4日", and time 1 returns the same day.
        cal.add(Calendar.DATE, time - 1);

        // Calendar.MONTH counts from 0, so 1 is added here. This differs from the date keys, which
        // keep the zero-based month.
        return cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DATE) + "日";
    }

    /**
     * 获取N天后的日期key
     *
     * @param days 明天为1， 再过一天为2。
     */
    public static String getDateKeyAfterDays(int days) {
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries. For example, 31 December 2018
        // with days 1 gives year 2019, month 0 and day 1, which is "20190001".
        cal.add(Calendar.DATE, days);
        // The key concatenates year, zero-based month and day, each of the last two padded to two
        // digits. For example, 3 September 2018 gives "20180803".
        return String.format(Locale.US, "%d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }

    /**
     * 获取N天前的日期key
     */
    public static String getDateKeyBeforeDays(int days) {
        // Subtracts days from today. For example, 1 March 2019 with days 1 gives 28 February,
        // which is "20190128" because the month is zero-based.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -days);
        return String.format(Locale.US, "%d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }


    public static String getDateStringCn() {
        //2018年09月03日
        Date date = new Date();
        // The pattern pads the month and day, as in "2018年09月03日". A new formatter is created on
        // each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(date);
    }

    public static String getDateTimeStringCn() {
        //2018年09月03日08时
        Date date = new Date();
        // HH is the 24-hour clock, so 8 p.m. on 3 September 2018 gives "2018年09月03日20时".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时");
        return sdf.format(date);
    }


    /**
     * Uses the same key format as the other key methods, with a zero-based month padded to two
     * digits. Because every part has a fixed width, the keys sort in date order. For example, 3
     * September 2018 gives "20180803".
     */
    public static String getTodayKey() {
        //获取今天的日期key
        Calendar cal = Calendar.getInstance();
        return String.format(Locale.US, "%d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }


    public static String getYesterdayKey() {
        //获取昨天的日期key
        Calendar cal = Calendar.getInstance();
        // Moving back one day carries across month ends. On 1 September 2018 this gives 31 August,
        // which is "20180731".
        cal.add(Calendar.DATE, -1);
        return String.format(Locale.US, "%d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }

    public static String getDayBeforeYesterdayKey() {
        //获取前天的日期key
        Calendar cal = Calendar.getInstance();
        // Moves back two days. On 3 September 2018 this gives "20180801".
        cal.add(Calendar.DATE, -2);
        return String.format(Locale.US, "%d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }

    public static String getDateString() {
        //2018-09-03
        Date date = new Date();
        // The month here is one-based, unlike in the keys. For example, 3 September 2018 gives
        // "2018-09-03", while its day key is "20180803".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 获取视频VIP提示文本
     */
    public static String getVideoVipHint() {
        // The remaining count is the configured total minus the videos already watched, and it is
        // not clamped. For example, a total of 9, 4 watched and 2 VIP hours give "再观看5次视频"
        // followed by "2小时VIP特权".
        return "再观看" + (DataHelper.getInstance().getConfigTotalVideoNum() - DataHelper.getInstance().getAlreadyVideoNum()) + "次视频，\n将增加" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权";
    }

    /**
     * 获取免除广告提示文本
     */
    public static String getAdRemovalHint() {
        // Uses the same remaining-count arithmetic as getVideoVipHint, without the VIP hours.
        return "再观看" + (DataHelper.getInstance().getConfigTotalVideoNum() - DataHelper.getInstance().getAlreadyVideoNum()) + "次视频，就可以免除页面中的广告啦！";
    }

    /**
     * 获取移除所有广告提示文本
     */
    public static String getAdRemovalCompleteHint() {
        // Uses the same remaining-count arithmetic, in a different sentence.
        return "再完成观看" + (DataHelper.getInstance().getConfigTotalVideoNum() - DataHelper.getInstance().getAlreadyVideoNum()) + "次视频，\n就可以移除所有页面的广告啦！";
    }


    /**
     * 获取VIP提示文本
     */
    public static String getVipHintWithAdRemoval() {
        // Combines the remaining count with getAdVipTimeLong, the hours of VIP each grant gives.
        return "再观看" + (DataHelper.getInstance().getConfigTotalVideoNum() - DataHelper.getInstance().getAlreadyVideoNum()) + "次视频，\n就可以领取" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权,\n免除页面中的广告";
    }

    /**
     * 获取闪屏广告VIP提示文本
     */
    public static String getSplashAdHint() {
        // Uses the same count and hours as getVipHintWithAdRemoval, but the text speaks of splash
        // ads.
        return "再观看" + (DataHelper.getInstance().getConfigTotalVideoNum() - DataHelper.getInstance().getAlreadyVideoNum()) + "次页面闪屏广告，\n就可以领取" + DataHelper.getInstance().getAdVipTimeLong() + "小时VIP特权,\n免除页面中的广告啦！";
    }

    public static String getDocumentsDirectory() {
        // Absolute path of the shared public Documents directory, or null when the platform
        // returns none.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (path != null)
            return path.getAbsolutePath();
        return null;
    }


    /**
     * Does nothing unless the network location provider is enabled, because getProviders(true)
     * lists only enabled providers. It also does nothing without coarse location permission or
     * when there is no cached fix. It requests no new fix; it only reads the last known one.
     */
    public static void requestLastKnownLocation() {
        LocationManager locationManager = (LocationManager) AppContext.instance.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = null;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        if (locationProvider != null) {
            if (ContextCompat.checkSelfPermission(AppContext.instance, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Location location = locationManager.getLastKnownLocation(locationProvider);

                if (location != null) {
                    // The cached fix is handed to LocationUploadTask on a new thread, so this
                    // method returns at once.
                    new Thread(new LocationUploadTask(location)).start();
                }
            }
        }

    }

    /**
     * 获取当前网络时间
     *
     * @return 网络时间，失败时返回本地时间
     */
    public static Date getNetworkTime() {
        // Takes the time from the Date header of an HTTP response from a fixed site. Connect and
        // read each time out after 5 seconds, and any exception returns the device clock instead.
        try {
            URL url = new URL("http://www.ntsc.ac.cn");//取得资源对象
            URLConnection uc = url.openConnection();//生成连接对象
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect(); //发出连接
            return new Date(uc.getDate()); //取得网站日期时间
        } catch (Exception e) {
            return new Date();
        }
    }


    public static String formatDateMinutes(Date date) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. For
        // example, the output looks like "2018-09-03 08:05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    public static String formatDate(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // Takes milliseconds since the epoch and formats them in the device's default time zone.
        return format.format(new Date(date));
    }

    public static int getDrawableResId(Context context, String name) {
        // getIdentifier returns 0 when no drawable in this package has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }




       /**
        * Does nothing if the package has no launch intent, for example when it is not installed or
        * has no launcher activity. A non-null extra is passed under the key "extra".
        */
       public static void launchApp(Context context, String packageName, String extra) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            if (extra != null)
                launchIntent.putExtra("extra", extra);
            // Set because context may be an application context, which can only start activities
            // in a new task.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }

    /**
     * 检查网络是否可用，Marshmallow 之后使用NetworkCapabilities.NET_CAPABILITY_VALIDATED判断
     *
     * @return
     */
    public static boolean isNetworkAvailable() {
        // From Marshmallow on, NET_CAPABILITY_VALIDATED means the system has confirmed that the
        // active network reaches the internet, not just that a link is up. When there are no
        // capabilities, for example with no active network, and on older releases, it falls back
        // to isNetworkConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm = (ConnectivityManager) AppContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
                return false;
            NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (nc != null)
                return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return isNetworkConnected();
    }

    public static boolean isNetworkConnected() {
        // Reports only that a link is connected, so it can be true on a network that does not
        // reach the internet.
        ConnectivityManager cm = (ConnectivityManager) AppContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * 网络连接判断，结果通过回调返回
     *
     * @param callback 结果回调
     */
    public static void checkNetworkAsync(NetworkCallback callback) {
        //如果无网络
        if (!isNetworkAvailable()) {
            // When offline, the callback runs at once on the caller's thread. Otherwise
            // NetworkCheckTask runs on a new thread and decides the answer.
            callback.onResult(false);
            return;
        }
        //开启子线程去网络请求
        new Thread(new NetworkCheckTask(callback)).start();
    }


    public static int getStringResIdByName(Context context, String name) {
        String pkgName = context.getPackageName();

        // 第一个参数是资源名
        // 第二个参数就是资源类型
        // 第三个参数就是包名
        return context.getResources().getIdentifier(name, "string", pkgName);
    }

    /**
     * 根据Uri来判断是否可用自己手机上已安装的应用来打开
     * @param uri
     * @return 当找到可以打开的应用，返回true，否则返回false
     */
    public static boolean isIntentResolvable(Activity aty, Uri uri) {
        // True when at least one activity can handle ACTION_VIEW for this URI. openMarketForApp
        // uses it to check for a market client before starting one.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        List activities = aty.getPackageManager().queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }


    /**
     * Opens the named file under assets and decodes it through readStreamToString, so the text
     * comes back as UTF-8 with lines joined by "\n".
     */
    public static String readAssetText(String fileName) {
        InputStream is = null;
        try {
            is = AppContext.instance.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readStreamToString(is);
    }

    public static String readRawResourceText(int resid) {
        // Same decoding as readAssetText, applied to a raw resource. openRawResource throws if the
        // id does not exist.
        InputStream is = AppContext.instance.getResources().openRawResource(resid);
        return readStreamToString(is);
    }

    /**
     * Copies recursively. AssetManager.list returns the children of a directory and an empty array
     * for a file, so an empty result is treated as a file and copied byte for byte. For example,
     * srcPath "fonts" holding a.ttf creates dstPath and copies "fonts/a.ttf" to dstPath +
     * "/a.ttf".
     */
    public static void copyAssetDir(Context context, String srcPath, String dstPath) {
        try {
            String[] fileNames = context.getAssets().list(srcPath);
            if (fileNames.length > 0) {
                File file = new File(dstPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    // Each child is copied by its own call, which catches its own exceptions, so
                    // one failed entry does not stop its siblings.
                    copyAssetDir(context, srcPath + "/" + fileName, dstPath
                            + "/" + fileName);
                }
            } else {
                InputStream is = context.getAssets().open(srcPath);
                FileOutputStream fos = new FileOutputStream(new File(dstPath));
                // Copies in 1 KB chunks and writes only the byteCount bytes the last read
                // returned.
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the stream as UTF-8 line by line and appends "\n" after every line, including the
     * last. For example, "a\r\nb" becomes "a\nb\n", and an empty stream gives "".
     */
    public static String readStreamToString(InputStream is) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String line = "";
        StringBuffer sb = new StringBuffer("");
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader, and with it the underlying stream, is closed in finally, so callers must
            // not use the stream after this call.
            IoUtil.close(reader);
        }
        return sb.toString();
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest whole number for positive values. For
        // example, 100 px at density 2.75 is 36.36, plus 0.5 gives 36.86, and the cast gives 36
        // dp.
        return (int) (pxValue / scale + 0.5f);
    }


    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.0, and the cast gives 28
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // widthPixels follows the current orientation, so it changes when the device rotates.
        return dm.widthPixels;
    }

    /**
     * Returns null for a null activity. Otherwise it fills a new DisplayMetrics from the
     * activity's default display.
     */
    public static DisplayMetrics getDisplayMetrics(AppCompatActivity context) {
        if (context == null) {
            return null;
        }
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(timestamp);
        return dateFormat.format(date);
    }

    public static int indexOfString(String[] strArray, String target) {
        // Linear search that returns the index of the first equal element, or -1 when none matches
        // or the array is empty.
        for (int i = 0; i < strArray.length; i++) {
            if (strArray[i].equals(target))
                return i;
        }
        return -1;
    }

    /**
     * Above Lollipop (API 22 and later) it shows a Snackbar with an empty action and the shared
     * snackDuration. On API 21 and below it shows a short toast.
     */
    public static void showMessage(String message, View view) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            showSnackbar(message, snackDuration, "", view, null);
        } else {
            ToastHelper.getInstance(view.getContext()).show(message);
        }
    }

    /**
     * Duration flag read by showMessage: 0 selects the short length and any other value the long
     * one.
     */
    public static int snackDuration = 0;

    /**
     * Applies the same 0 = short, anything else = long rule on both paths: to the Snackbar length,
     * or to choosing between show and showLong on the toast.
     */
    public static void showActionMessage(String message, int duration,
                                         String actionText, View view, View.OnClickListener lis) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            showSnackbar(message, duration, actionText, view, lis);
        } else {
            if (duration == 0)
                ToastHelper.getInstance(view.getContext()).show(message);
            else
                ToastHelper.getInstance(view.getContext()).showLong(message);

        }

    }

    /**
     * Does nothing on API 21 or lower. duration is this class's own flag, not a Snackbar constant,
     * so passing Snackbar.LENGTH_LONG, whose value is 0, gives the short length.
     */
    public static void showSnackbar(String message, int duration,
                                    String actionText, View view, View.OnClickListener lis) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            if (duration == 0) {
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                        .setAction(actionText, lis)
                        .show();
            } else {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                        .setAction(actionText, lis)
                        .show();
            }
        }
    }

    /**
     * 判断activity是否在前台运行
     */
    public static boolean isAppInForeground(Context appContext) {
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // The caller's own processes are listed with their importance. A task kept in the
        // background does not count.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        boolean inForeground = false;
        // Only a process named exactly like the package counts, so secondary processes with a
        // ":suffix" name never match. If the package name lookup fails, nothing matches and the
        // result is false.
        String packageName = getAppPackageName();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // The app counts as in the foreground only if its own process has foreground
            // importance.
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                inForeground = true;
                break;
            }
        }
        return inForeground;
    }

    /**
     * 获取应用包名
     */
    public static String getAppPackageName() {
        String packageName = null;
        try {
            PackageManager packagemanager = AppContext.instance.getPackageManager();
            // The packageName of the app's own PackageInfo. The result is null if the lookup
            // throws.
            packageName = packagemanager.getPackageInfo(AppContext.instance.getPackageName(), 0).packageName;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return packageName;
    }

    /**
     * 在应用市场中打开app
     *
     * @param aty
     * @param onResult
     */
    public static void openMarketForApp(Activity aty, TaskConfig onResult) {
        // The market id is the current process name, which equals the package name only in the
        // main process. onSuccess(0) runs right after the store activity is started. If nothing
        // handles the URI, onFailure receives a message.
        Uri uri = Uri.parse(String.format("market://details?id=%s", getProcessName(aty)));
        if (isIntentResolvable(aty, uri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            aty.startActivity(intent);
            onResult.onSuccess(0);
        } else {
            onResult.onFailure("无法打开应用市场");
        }
    }



    /**
     * 根据渠道选择应用市场打开目标应用，打不开时打开备用链接
     *
     * @param context
     * @param appPkg  -- 目标应用包名
     * @param fallbackLink -- 如果打不开应用市场，则打开的链接
     */
    public static void openMarketByChannel(Context context, String appPkg, String fallbackLink) {
        // Prefers the store that matches this build's channel, then the special link cases below,
        // and otherwise opens fallbackLink in whatever handles it. Any exception along the way
        // also ends in opening fallbackLink.
        try {
            final Uri marketUri = Uri.parse("market://details?id=" +appPkg);
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String targetMarketPkg = "";
            // The channel code is manifest meta-data. If it is absent the value is null, the
            // switch below throws, and the catch opens fallbackLink.
            String marketCode = readMetaDataString("UMENG_CHANNEL");
            PackageManager pManager = context.getPackageManager();
            List<ResolveInfo> appList = pManager.queryIntentActivities(marketIntent,
                    0);
            switch (marketCode) {
                case "anzhi":
                    targetMarketPkg = GOAPK_MARKET_PKG;
                    break;
                case "liqu":
                    targetMarketPkg = LIQU_MARKET_PKG;
                    break;
                case "qh360":
                    targetMarketPkg = QIHOO_APPSTORE_PKG;
                    break;
                case "oppo":
                    targetMarketPkg = OPPO_MARKET_PKG;
                    break;
                case "xiaomi":
                    targetMarketPkg = XIAOMI_MARKET_PKG;
                    break;
                case "vivo":
                    targetMarketPkg = BBK_APPSTORE_PKG;
                    break;
                case "huawei":
                    targetMarketPkg = HUAWEI_APPMARKET_PKG;
                    break;
                case "baidu":
                    targetMarketPkg = BAIDU_APPSEARCH_PKG;
                    break;
                case "sougou":
                    targetMarketPkg = SOGOU_TOOL_PKG;
                    break;
                case "meizu":
                    targetMarketPkg = MEIZU_MSTORE_PKG;
                    break;
                case "tencent":
                    targetMarketPkg = TENCENT_DOWNLOADER_PKG;
                    break;
                default:
                    // For an unknown channel, the target store stays empty only when fallbackLink
                    // contains "vivo". Otherwise it defaults to the same store as the "tencent"
                    // channel.
                    if (!fallbackLink.contains("vivo")) {
                        targetMarketPkg = TENCENT_DOWNLOADER_PKG;
                    }
                    break;
            }

            /**
             *  如果marketCode找不到目标应用商店包名
             */
            if (TextUtils.isEmpty(targetMarketPkg) && !fallbackLink.contains("vivo")) {
                targetMarketPkg = TENCENT_DOWNLOADER_PKG;
            }

            //以下渠道与应用组合直接打开备用链接
            if (readMetaDataString("UMENG_CHANNEL").equals("vivo") && appPkg.contains("mathcourse")) {
                openUrl(context,fallbackLink);
                return;
            }
            if (readMetaDataString("UMENG_CHANNEL").equals("oppo") && appPkg.contains("foxue")) {
                openUrl(context,fallbackLink);
                return;
            }
            // For example, channel "xiaomi", an appPkg containing "shiwu" and a fallbackLink
            // containing "vivo" open the link directly. The next rule also exempts "xiaomi" for
            // "foxue" packages.
            if (!readMetaDataString("UMENG_CHANNEL").equals("vivo") && !readMetaDataString("UMENG_CHANNEL").equals("huawei") && appPkg.contains("shiwu") && fallbackLink.contains("vivo")) {
                openUrl(context,fallbackLink);
                return;
            }
            if (!readMetaDataString("UMENG_CHANNEL").equals("vivo") && !readMetaDataString("UMENG_CHANNEL").equals("huawei") && !readMetaDataString("UMENG_CHANNEL").equals("xiaomi") && appPkg.contains("foxue") && fallbackLink.contains("vivo")) {
                openUrl(context,fallbackLink);
                return;
            }

            // Starts the first resolved activity whose package matches the target store, using an
            // explicit component so no chooser appears. If none matches, control falls through to
            // fallbackLink.
            if (appList.size() > 0 && !TextUtils.isEmpty(targetMarketPkg)) {
                //遍历可打开的应用市场
                for (int i = 0; i < appList.size(); i++) {
                    ResolveInfo resolveInfo = appList.get(i);
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (packageName.toLowerCase().equals(targetMarketPkg)) {
                        Intent currentIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        currentIntent.setComponent(new ComponentName(
                                packageName, resolveInfo.activityInfo.name));
                        context.startActivity(currentIntent);
                        return;
                    }
                }

            }
            // Reached when no store matched or the list was empty.
            openUrl(context,fallbackLink);
        } catch (Exception e) {
            e.printStackTrace();
            openUrl(context,fallbackLink);//打开链接，多数用于网页版
        }
    }

    /**
     * 打开链接
     *
     * @param context
     * @param downloadUrl -- 目标应用的下载链接
     */
    public static void openUrl(Context context, String downloadUrl) {
        // Opens the URL with ACTION_VIEW in a new task. Every exception, including a missing
        // handler, is printed and otherwise ignored.
        try {
            final Uri uri = Uri.parse(downloadUrl);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String  原文件路径
     * @param newPath String  复制后路径
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Logs the reason and returns false if the source is missing, is not a regular file or
        // cannot be read. An existing file at newPath is overwritten. Returns true only after the
        // whole copy has finished.
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Logger.e(TAG, "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Logger.e(TAG, "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Logger.e(TAG, "copyFile:  oldFile cannot read.");
                return false;
            }
            FileInputStream reader = new FileInputStream(oldPath);
            FileOutputStream writer = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int len;
            // Writes only len bytes per pass, so the final short chunk does not carry stale data
            // from the previous read.
            while ((len = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, len);
            }
            reader.close();
            writer.flush();
            writer.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * 将输入流中当前可读的数据写入文件
     */
    public static File writeStreamToFile(String filePath, InputStream is) throws IOException {
        // The buffer is sized from available(), the byte count the stream reports as readable
        // without blocking, and filled by one read call. Later data is not read, and an empty
        // stream yields an empty file. The caller keeps ownership of the input stream, which stays
        // open.
        byte[] buffer = new byte[is.available()];
        is.read(buffer);
        File file = new File(filePath);
        // try-with-resources closes the output file even when the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer);
        }
        return file;
    }

    /**
     * On Android 7.0 and above, authority must match a FileProvider declared in the manifest. The
     * type comes from the ContentResolver for the URI, not from the file name as in getMimeType.
     */
    public static String getMimeTypeFromUri(Context context, File file, @NonNull String authority) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return context.getContentResolver().getType(uri);
    }

    /**
     * 根据文件扩展名获取MIME类型
     */
    public static String getMimeType(File file) {
        String fileName = file.getName();
        String ext = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        if (ext.equals("pdf")) {
            return "application/pdf";
        } else if (ext.equals("m4a") || ext.equals("mp3") || ext.equals("mid") || ext.equals("xmf")
                || ext.equals("ogg") || ext.equals("wav")) {
            return "audio/*";
        } else if (ext.equals("3gp") || ext.equals("mp4")) {
            return "video/*";
        } else if (ext.equals("jpg") || ext.equals("gif") || ext.equals("png") || ext.equals("jpeg")
                || ext.equals("bmp")) {
            return "image/*";
        } else if (ext.equals("apk")) {
            return "application/vnd.android.package-archive";
        } else if (ext.equals("pptx") || ext.equals("ppt")) {
            return "application/vnd.ms-powerpoint";
        } else if (ext.equals("docx") || ext.equals("doc")) {
            return "application/vnd.ms-word";
        } else if (ext.equals("xlsx") || ext.equals("xls")) {
            return "application/vnd.ms-excel";
        } else if (ext.equals("txt")) {
            return "text/plain";
        } else if (ext.equals("html") || ext.equals("htm")) {
            return "text/html";
        }
        // Fallback for any extension not listed above.
        return "*/*";
    }

    /**
     * 判断应用是否拥有某个权限
     */
    public static boolean hasPermission(String permission) {
        // Checks the permission for this app's own package through PackageManager and logs the
        // result at debug or error level.
        boolean granted = AppContext.instance.getPackageManager().checkPermission(permission, getAppPackageName())
                == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            Logger.d("dev", "有这个权限," + permission);
        } else {
            Logger.e("dev", "没有这个权限," + permission);
        }
        return granted;
    }


    /**
     * 删除文件夹里面的文件
     *
     * @param directory 文件夹
     */
    public static void deleteRecursively(File directory) {
        // Deletes files at every depth but not directories, so emptied subdirectories and the
        // directory itself remain.
        File[] files = directory.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            } else {
                file.delete();
            }
        }
    }

    /**
     * Maps a zero-based index to a one-based Chinese numeral, so 0 gives "一" and 9 gives "十". Any
     * other value gives "".
     */
    public static String toChineseNumeral(int index) {
        switch (index) {
            case 0:
                return "一";
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "七";
            case 7:
                return "八";
            case 8:
                return "九";
            case 9:
                return "十";
            default:
                return "";
        }
    }

    /**
     * Gives exactly the same mapping as toChineseNumeral: indexes 0 to 9 map to "一" to "十", and
     * anything else gives "".
     */
    public static String toChineseDigit(int index) {
        switch (index) {
            case 0:
                return "一";
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "七";
            case 7:
                return "八";
            case 8:
                return "九";
            case 9:
                return "十";
            default:
                return "";
        }
    }

    /**
     * Each table has ten slots, and the number of zeros equals the first number in its name. The
     * shouldShow methods show an ad when a random slot holds 0, so ODDS_3_7 shows with probability
     * 3/10, ODDS_0_10 never and ODDS_10_0 always.
     */
    public static final int[] ODDS_0_10 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    public static final int[] ODDS_1_9 = {0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    public static final int[] ODDS_2_8 = {0, 0, 1, 1, 1, 1, 1, 1, 1, 1};
    public static final int[] ODDS_3_7 = {0, 0, 0, 1, 1, 1, 1, 1, 1, 1};
    public static final int[] ODDS_4_6 = {0, 0, 0, 0, 1, 1, 1, 1, 1, 1};
    public static final int[] ODDS_5_5 = {0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
    public static final int[] ODDS_6_4 = {0, 0, 0, 0, 0, 0, 1, 1, 1, 1};
    public static final int[] ODDS_7_3 = {0, 0, 0, 0, 0, 0, 0, 1, 1, 1};
    public static final int[] ODDS_8_2 = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1};
    public static final int[] ODDS_9_1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
    public static final int[] ODDS_10_0 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Picks the odds table for the rewarded-video ratio from DataHelper. For "5:5" it alternates
     * deterministically instead of drawing at random.
     */
    public static boolean shouldShowVideoAd() {
        //视频广告比例配置
        String strVideoAdLevel = DataHelper.getInstance().getRewardLevelConfig();
        Logger.d("dev", "获取视频广告比例="+strVideoAdLevel);
        int[] arrVideoLevel = null;

        switch (strVideoAdLevel) {
            case "0:10":
                arrVideoLevel = ODDS_0_10;
                break;
            case "1:9":
                arrVideoLevel = ODDS_1_9;
                break;
            case "2:8":
                arrVideoLevel = ODDS_2_8;
                break;
            case "3:7":
                arrVideoLevel = ODDS_3_7;
                break;
            case "4:6":
                arrVideoLevel = ODDS_4_6;
                break;
            case "5:5":
                arrVideoLevel = ODDS_5_5;
                //交替机制，每次调用轮流返回true和false
                if (DataHelper.getInstance().videoAdToggle) {
                    DataHelper.getInstance().videoAdToggle = false;
                    return true;
                } else {
                    DataHelper.getInstance().videoAdToggle = true;
                    return false;
                }
            case "6:4":
                arrVideoLevel = ODDS_6_4;
                break;
            case "7:3":
                arrVideoLevel = ODDS_7_3;
                break;
            case "8:2":
                arrVideoLevel = ODDS_8_2;
                break;
            case "9:1":
                arrVideoLevel = ODDS_9_1;
                break;
            case "10:0":
                arrVideoLevel = ODDS_10_0;
                break;
        }
        //随机在选项池中抽取一个值
        int limiter = arrVideoLevel[new Random().nextInt(10)];
        Logger.d("dev", "从选项池随机获取1个值=" + limiter);
        return limiter == 0;
    }

    /**
     * Same scheme as shouldShowVideoAd for interstitials. It reads the ratio that
     * refreshIadLevelConfig stores and alternates through its own iadAdToggle.
     */
    public static boolean shouldShowIadAd() {
        //插屏广告比例配置
        String strIadAdLevel =DataHelper.getInstance().getIadLevelConfig();
        Logger.d("dev", "获取iad广告比例="+strIadAdLevel);
        int[] arrIadLevel = null;

        switch (strIadAdLevel) {
            case "0:10":
                arrIadLevel = ODDS_0_10;
                break;
            case "1:9":
                arrIadLevel = ODDS_1_9;
                break;
            case "2:8":
                arrIadLevel = ODDS_2_8;
                break;
            case "3:7":
                arrIadLevel = ODDS_3_7;
                break;
            case "4:6":
                arrIadLevel = ODDS_4_6;
                break;
            case "5:5":
                arrIadLevel = ODDS_5_5;
                //交替机制，每次调用轮流返回true和false
                if (DataHelper.getInstance().iadAdToggle) {
                    DataHelper.getInstance().iadAdToggle = false;
                    return true;
                } else {
                    DataHelper.getInstance().iadAdToggle = true;
                    return false;
                }
            case "6:4":
                arrIadLevel = ODDS_6_4;
                break;
            case "7:3":
                arrIadLevel = ODDS_7_3;
                break;
            case "8:2":
                arrIadLevel = ODDS_8_2;
                break;
            case "9:1":
                arrIadLevel = ODDS_9_1;
                break;
            case "10:0":
                arrIadLevel = ODDS_10_0;
                break;
        }
        //随机在选项池中抽取一个值
        int limiter = arrIadLevel[new Random().nextInt(10)];
        Logger.d("dev", "从选项池随机获取1个值=" + limiter);
        return limiter == 0;
    }

    /**
     * Same scheme again for the splash ad, using getSplashLevelConfig and splashAdToggle.
     */
    public static boolean shouldShowSplashAd() {
        //闪屏广告比例配置
        String strSplashAdLevel =DataHelper.getInstance().getSplashLevelConfig();
        Logger.d("dev", "获取splash广告比例=" + strSplashAdLevel);
        int[] splashLevel = null;

        switch (strSplashAdLevel) {
            case "0:10":
                splashLevel = ODDS_0_10;
                break;
            case "1:9":
                splashLevel = ODDS_1_9;
                break;
            case "2:8":
                splashLevel = ODDS_2_8;
                break;
            case "3:7":
                splashLevel = ODDS_3_7;
                break;
            case "4:6":
                splashLevel = ODDS_4_6;
                break;
            case "5:5":
                splashLevel = ODDS_5_5;
                //交替机制，每次调用轮流返回true和false
                if (DataHelper.getInstance().splashAdToggle) {
                    DataHelper.getInstance().splashAdToggle = false;
                    return true;
                } else {
                    DataHelper.getInstance().splashAdToggle = true;
                    return false;
                }
            case "6:4":
                splashLevel = ODDS_6_4;
                break;
            case "7:3":
                splashLevel = ODDS_7_3;
                break;
            case "8:2":
                splashLevel = ODDS_8_2;
                break;
            case "9:1":
                splashLevel = ODDS_9_1;
                break;
            case "10:0":
                splashLevel = ODDS_10_0;
                break;
        }
        //随机在选项池中抽取一个值
        int limiter = splashLevel[new Random().nextInt(10)];
        Logger.d("dev", "从选项池随机获取1个值=" + limiter);
        return limiter == 0;
    }

    /**
     * The casts need a Boolean under "vipEnable" and an Integer under "availableDays". A missing
     * or differently typed value throws out of this method.
     */
    public static void syncVipStatus() {
        HashMap<String, Object> adMap = DataHelper.getInstance().getVipInfo();
        if (adMap != null) {
            final boolean adjustVipEnable = (boolean) adMap.get("vipEnable");
            Logger.d("dev", "adjustVipEnable==>" + adjustVipEnable);
            DataHelper.getInstance().vipEnabled = adjustVipEnable;
            int availableDays = (int) adMap.get("availableDays");
            DataHelper.getInstance().vipAvailableDays = availableDays;
            String vipEndDate = (String) adMap.get("vipEndDate");
            DataHelper.getInstance().vipEndDate = vipEndDate;
            // Stored separately so that updateAdVipState can tell server-granted VIP from VIP
            // earned by watching ads.
            DataHelper.getInstance().serverVipEnabled = adjustVipEnable;
        }
        // Runs with or without a server map, so ad-earned VIP is checked whenever the server
        // grants none.
        if (!DataHelper.getInstance().vipEnabled) {
            updateAdVipState();
        }
    }

    /**
     * Server-granted VIP wins outright. Otherwise VIP lasts getAdVipTimeLong hours per grant,
     * counted from the stored start time, and -1 in either the start time or the count means there
     * is none.
     */
    public static void updateAdVipState() {
        boolean removedFlag = DataHelper.getInstance().serverVipEnabled;
        if (removedFlag) {
            DataHelper.getInstance().vipEnabled = true;
            return;
        }
        long startTime = DataHelper.getInstance().getAdVipStartTimeStamp();
        if (startTime == -1) {
            //标记为非vip，继续走广告
            DataHelper.getInstance().vipEnabled = false;
            // Resets the count as well, so the start time and the count both read -1 together.
            DataHelper.getInstance().setGetAdVipCount(-1);
            return;
        }
        int getAdVipCount = DataHelper.getInstance().getGetAdVipCount();
        if (getAdVipCount == -1) {
            Logger.e(TAG, "请检查为什么触发了9次vip条件，但是没有记录adVIP次数");
            //标记为非vip，继续走广告
            DataHelper.getInstance().vipEnabled = false;
            // Clears the start time to match the missing count, which leaves both values at -1.
            DataHelper.getInstance().setAdVipStartTimeStamp(-1);
            return;
        }
        Logger.d("dev", "拿到获取adVIP的次数=" + getAdVipCount);
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - startTime;
        //还在vip有效期内
        if (elapsed < DataHelper.getInstance().getAdVipTimeLong() * 60 * 60 * 1000 * DataHelper.getInstance().getGetAdVipCount()) {
            DataHelper.getInstance().vipEnabled = true;
            // Remaining minutes are the total granted minutes minus the elapsed whole minutes. For
            // example, 3 × 2 × 60 - 240 = 120.
            int remainMin = (int) (getAdVipCount * DataHelper.getInstance().getAdVipTimeLong() * 60 - elapsed / 60000L);
            // Splits the minutes into days, hours and minutes. For example, 1565 minutes give 1
            // day, 125 minutes left, 2 hours and 5 minutes, which is "1天2小时5分钟".
            int remainDay = remainMin / 1440;
            int mins = remainMin - remainDay * 24 * 60;
            int remainHour = mins / 60;
            //剩余时间文本，用于vip页面
            DataHelper.getInstance().vipRemainingTime = remainDay + "天" + remainHour + "小时" + (mins - remainHour * 60) + "分钟";
            Logger.d("dev", "判断已经是VIP，发送VIP通知");
        } else {
            //标记为非vip，继续走广告
            DataHelper.getInstance().vipEnabled = false;
            //刷新视频集合表
            DataHelper.getInstance().setAdVipStartTimeStamp(-1);
            DataHelper.getInstance().setGetAdVipCount(-1);
            DataHelper.getInstance().clearListForToday();
            DataHelper.getInstance().clearListForNext();
        }
    }

}
