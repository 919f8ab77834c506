/*
 * Keeps one shared instance that holds runtime state in memory (ad-slot flags, rotating toggles,
 * VIP flags, click timestamps) and wraps a single preferences store opened in the constructor.
 * Most methods are get/put pairs on fixed keys or keys built from a date. Some read a stored list,
 * edit it and write the whole list back: diary entries, notes, unlocked files and installed
 * packages. Install tracking and unlock tracking both feed an ad-VIP grant count and start
 * timestamp, then call AppUtils.notifyVipChanged. Note edits run on new threads and pass through
 * methods synchronized on this instance, while the public fields have no locking.
 */
package unnamed;

import com.bravafen.jucent.base.AppContext;
import com.bravafen.jucent.base.beans.BeiZhuBean;
import com.bravafen.jucent.base.beans.GuShiDetailBean;
import com.bravafen.jucent.riji.RiJiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DataHelper {
    public static final String LOG_TAG = "DataHelper";

    /**
     * Counts calls to incrementStudyAndCheckReward. It is never written to preferences, so every
     * new instance starts it at 0.
     */
    public int studyDuration;
    /**
     * Set once the study reward has been paid. Like studyDuration it lives only in memory, so a
     * fresh instance can pay the reward again.
     */
    public boolean rewardTriggered;
    /**
     * Flipped on every getFullVideoAdPosId call. It starts false, so the first call returns the
     * second position ID.
     */
    public boolean fullVideoToggle;
    /**
     * Selects the flag that markCurrentAdSlotShown sets. Only 1 to 12 match a case.
     */
    public int adSlotIndex;

    // 广告位展示标记（编号1-12）
    public boolean adSlot1Shown, adSlot2Shown, adSlot3Shown, adSlot4Shown;
    public boolean adSlot5Shown, adSlot6Shown, adSlot7Shown, adSlot8Shown;
    public boolean adSlot9Shown, adSlot10Shown, adSlot11Shown, adSlot12Shown;

    // 保留字段
    public boolean spareFlag1, spareFlag2, spareFlag3, spareFlag4, spareFlag5;
    public boolean spareFlag6, spareFlag7, spareFlag8, spareFlag9, spareFlag10;
    public boolean spareFlag11, spareFlag12, spareFlag13, spareFlag14, spareFlag15;
    public boolean spareFlag16, spareFlag17, spareFlag18, spareFlag19;
    public int spareInt1, spareInt2, spareInt3, spareInt4, spareInt5, spareInt6;
    public String spareText1, spareText2, spareText3, spareText4, spareText5;
    public long spareLong1, spareLong2, spareLong3, spareLong4, spareLong5;
    public long spareLong6, spareLong7, spareLong8, spareLong9, spareLong10;

    /**
     * Stays null until the first addFileName call, so getFileNameList can return null.
     */
    public List<String> fileNameList;

    public boolean activityResumed;

    // 运行时状态：VIP（vipEnabled当前是否VIP，serverVipEnabled是否付费VIP）、广告轮换和各页面标记
    public boolean adHidden;
    public boolean vipEnabled, serverVipEnabled;
    public int vipAvailableDays;
    public String vipEndDate, vipRemainingTime, pendingOrderNo;
    public boolean iadAdToggle, splashAdToggle, videoAdToggle, ttBannerTurn, waitingPayResult;
    public int recommendIndex;
    public String currentGameName;
    public boolean allowAdOffline, doubleBackExit, x5Initialized, hasNewVersion, gameAdShowing, spareFlagW, ttInteractionTurn;
    public long mainCreateTime;

    /**
     * In-memory list of click times in milliseconds. It stays null until recordClickTime first
     * runs, and getClickTimestamps prunes it in place.
     */
    public ArrayList<Long> clickTimestamps;

    /**
     * The shared instance that getInstance creates on first use.
     */
    public static DataHelper instance;

    //SharedPreferences 工具类
    public SharedPrefsUtils sharedPrefs;

    /**
     * Double-checked creation. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from building two instances. The constructor is
     * public, so any extra instance made with new has its own memory fields but opens the same
     * preferences file.
     */
    public static DataHelper getInstance() {
        if (instance == null) {
            synchronized (DataHelper.class) {
                if (instance == null) {
                    instance = new DataHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads AppContext.context at this moment and opens the store named "primarygaozhong" with it.
     * Every persisted value in this class goes through this one store, so each key must stay
     * unique across all accessors.
     */
    public DataHelper() {
        sharedPrefs = new SharedPrefsUtils(AppContext.context, "primarygaozhong");
    }

    /**
     * The twelve slot flags below are plain memory fields with no persistence. A new instance
     * starts them all false.
     */
    public void setAdSlot1Shown(boolean shown) { adSlot1Shown = shown; }
    public boolean isAdSlot1Shown() { return adSlot1Shown; }

    public void setAdSlot2Shown(boolean shown) { adSlot2Shown = shown; }
    public boolean isAdSlot2Shown() { return adSlot2Shown; }

    public void setAdSlot3Shown(boolean shown) { adSlot3Shown = shown; }
    public boolean isAdSlot3Shown() { return adSlot3Shown; }

    public void setAdSlot4Shown(boolean shown) { adSlot4Shown = shown; }
    public boolean isAdSlot4Shown() { return adSlot4Shown; }

    public void setAdSlot5Shown(boolean shown) { adSlot5Shown = shown; }
    public boolean isAdSlot5Shown() { return adSlot5Shown; }

    public void setAdSlot6Shown(boolean shown) { adSlot6Shown = shown; }
    public boolean isAdSlot6Shown() { return adSlot6Shown; }

    public void setAdSlot7Shown(boolean shown) { adSlot7Shown = shown; }
    public boolean isAdSlot7Shown() { return adSlot7Shown; }

    public void setAdSlot8Shown(boolean shown) { adSlot8Shown = shown; }
    public boolean isAdSlot8Shown() { return adSlot8Shown; }

    public void setAdSlot9Shown(boolean shown) { adSlot9Shown = shown; }
    public boolean isAdSlot9Shown() { return adSlot9Shown; }

    public void setAdSlot10Shown(boolean shown) { adSlot10Shown = shown; }
    public boolean isAdSlot10Shown() { return adSlot10Shown; }

    public void setAdSlot11Shown(boolean shown) { adSlot11Shown = shown; }
    public boolean isAdSlot11Shown() { return adSlot11Shown; }

    public void setAdSlot12Shown(boolean shown) { adSlot12Shown = shown; }
    public boolean isAdSlot12Shown() { return adSlot12Shown; }

    /**
     * Marks only the slot named by adSlotIndex. For example, an index of 7 sets adSlot7Shown,
     * while 0 or 13 matches no case and changes nothing. The index itself is not advanced here.
     */
    public void markCurrentAdSlotShown() {
        switch (adSlotIndex) {
            case 1: adSlot1Shown = true; break;
            case 2: adSlot2Shown = true; break;
            case 3: adSlot3Shown = true; break;
            case 4: adSlot4Shown = true; break;
            case 5: adSlot5Shown = true; break;
            case 6: adSlot6Shown = true; break;
            case 7: adSlot7Shown = true; break;
            case 8: adSlot8Shown = true; break;
            case 9: adSlot9Shown = true; break;
            case 10: adSlot10Shown = true; break;
            case 11: adSlot11Shown = true; break;
            case 12: adSlot12Shown = true; break;
        }
    }

    //两个全屏视频广告位轮流使用
    public String getFullVideoAdPosId() {
        // Returns one ID and flips the toggle. When the toggle was true it returns ID 1, when
        // false ID 2, so starting from false the sequence is ID 2, ID 1, ID 2, and so on.
        boolean toggle = this.fullVideoToggle;
        if (toggle) {
            this.fullVideoToggle = !toggle;
            Logger.d("zkf", "FullVideoADPosID1");
            return "YOUR_FULL_VIDEO_AD_POS_ID_1";
        }
        this.fullVideoToggle = !toggle;
        Logger.d("zkf", "FullVideoADPosID2");
        return "YOUR_FULL_VIDEO_AD_POS_ID_2";
    }

    //日记列表
    public void saveRijiList(List<RiJiBean> list){
        // Sorts the caller's list in place, ascending by timeFlag, before storing it, so the
        // stored diary list is always in ascending time order. The sort is stable, so entries with
        // equal timeFlag keep their relative order.
        Collections.sort(list, new Comparator<RiJiBean>() {
            @Override
            public int compare(RiJiBean o1, RiJiBean o2) {
                //按时间从小到大排序
                if (o1.getTimeFlag()<o2.getTimeFlag()){
                    return -1;
                }
                else if(o1.getTimeFlag()>o2.getTimeFlag()){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        // Replaces the whole stored list under "rijiList". Nothing is merged.
        sharedPrefs.saveObject("rijiList",list);
    }
    /**
     * Replaces an entry by file name. Example: the stored list holds A (f1) and B (f2), and the
     * new bean also has f1. A is dropped, the bean is appended, and saveRijiList re-sorts by
     * timeFlag. A null bean is ignored. The bean's file name must not be null, because equals is
     * called on it.
     */
    public void upsertRiji(RiJiBean bean){
        if (bean==null){
            return;
        }
        // No stored list yet means a fresh list, so the first upsert creates the key.
        List<RiJiBean> list=getRijiList();
        if (list==null){
            list=new ArrayList<>();
        }
        Iterator<RiJiBean> iterator=list.iterator();
        while(iterator.hasNext()){
            RiJiBean one=iterator.next();
            //相同一个，证明修改的，原来的删除
            if (bean.getFileName().equals(one.getFileName())){
                iterator.remove();
            }
        }
        list.add(bean);
        saveRijiList(list);
    }
    /**
     * Removes every entry whose file name matches. A missing or empty list returns without
     * writing. Each stored entry needs a non-null file name, because equals is called on the
     * stored side here.
     */
    public void removeRiji(RiJiBean bean){
        if (bean==null){
            return;
        }
        List<RiJiBean> list=getRijiList();
        if (list==null || list.size()==0){
            return;
        }
        Iterator<RiJiBean> iterator=list.iterator();
        while(iterator.hasNext()){
            RiJiBean one=iterator.next();
            if (one.getFileName().equals(bean.getFileName())){
                iterator.remove();
            }
        }
        // Writes back even when nothing matched. saveRijiList sorts again before storing.
        saveRijiList(list);
    }

    /**
     * Unchecked cast: whatever is stored under "rijiList" must be a list of RiJiBean. The callers
     * in this class treat null as "no list yet".
     */
    public List<RiJiBean> getRijiList() {
        return (List<RiJiBean>) sharedPrefs.readObject("rijiList");
    }

    public boolean isJinjiTipShowed() {
        // The default of false applies until setJinjiTipShowed writes the same key.
        return (boolean) sharedPrefs.get("JinjiTipShowed", false);
    }

    public void setTextActionScaleBig(boolean big) {
        // Shares the "TextActionScaleBig" key with isTextActionScaleBig, which defaults to false.
        sharedPrefs.put("TextActionScaleBig", big);
    }

    public boolean isTextActionScaleBig() {
        return (boolean) sharedPrefs.get("TextActionScaleBig", false);
    }

    public void setJinjiTipShowed(boolean showed) {
        sharedPrefs.put("JinjiTipShowed", showed);
    }

   //古诗词
    public void saveGushiLiZhiList(List<GuShiDetailBean> list) {
        // Each of the four poem lists is stored whole under its own key. Saving replaces the
        // previous list entirely.
        sharedPrefs.saveObject("gushilizhis", list);
    }

    public List<GuShiDetailBean> getGushiLiZhiList() {
        // Unchecked cast of the stored object to the element type the matching save method wrote.
        return (List<GuShiDetailBean>) sharedPrefs.readObject("gushilizhis");
    }

    public void saveGushiDaoLiList(List<GuShiDetailBean> list) {
        sharedPrefs.saveObject("gushidaolis", list);
    }

    public List<GuShiDetailBean> getGushiDaoLiList() {
        return (List<GuShiDetailBean>) sharedPrefs.readObject("gushidaolis");
    }

    public void saveGushiXiaoHuaList(List<GuShiDetailBean> list) {
        sharedPrefs.saveObject("gushixiaohuas", list);
    }

    public List<GuShiDetailBean> getGushiXiaoHuaList() {
        return (List<GuShiDetailBean>) sharedPrefs.readObject("gushixiaohuas");
    }

    public void saveGushiGuoXueList(List<GuShiDetailBean> list) {
        sharedPrefs.saveObject("gushiguoxues", list);
    }

    public List<GuShiDetailBean> getGushiGuoXueList() {
        return (List<GuShiDetailBean>) sharedPrefs.readObject("gushiguoxues");
    }

   //学币总数
    public void setXuebiTotal (int xuebi) {
        // Overwrites the total as given, with no clamping or accumulation, unlike the point
        // methods below.
        sharedPrefs.put("XuebiTotal", xuebi);
    }

    public int getXuebiTotal() {
        return (int) sharedPrefs.get("XuebiTotal", 0);
    }

   //积分
    public void addJifen(int add) {
        // Read-modify-write: the sum of the current balance and the argument is stored. Example: a
        // balance of 25 with add 10 stores 35. A negative argument lowers the balance with no
        // floor.
        int total = add + getJifen();
        sharedPrefs.put("jifen", total);
    }

    public void spendJifen(int spend) {
        // Subtracts and floors the result at 0. Example: a balance of 5 with spend 8 gives -3, so
        // 0 is stored. It does not check whether the balance covers the spend, so callers must
        // check getJifen first when that matters.
        int total = getJifen() - spend;
        if (total < 0) total = 0;
        sharedPrefs.put("jifen", total);
    }

    public int getJifen() {
        return (int) sharedPrefs.get("jifen", 0);
    }

    public int getAlreadyVideoNum() {
        // addUnlockedFileName writes this as the size of today's unlock list.
        return (int) sharedPrefs.get("AlreadyVideoNum", 0);
    }

    public void setAlreadyVideoNum(int num) {
        sharedPrefs.put("AlreadyVideoNum", num);
    }

    public void setConfigTotalVideoNum(int num) {
        sharedPrefs.put("ConfigTotalVideoNum", num);
    }

    public int getConfigTotalVideoNum() {
        // Defaults to 4. addUnlockedFileName compares the stored video count against this
        // threshold.
        return (int) sharedPrefs.get("ConfigTotalVideoNum", 4);
    }

    public void setAlreadySplashNum(int num) {
        sharedPrefs.put("AlreadySplashNum", num);
    }

    public int getAlreadySplashNum() {
        return (int) sharedPrefs.get("AlreadySplashNum", 0);
    }

 //学习时长计数，达到15后奖励10积分（只奖励一次）
    public void incrementStudyAndCheckReward() {
        // Counts one unit and pays the reward once, when the count first reaches 15. Example:
        // going from 14 to 15 adds 10 points and sets rewardTriggered. Going from 15 to 16 pays
        // nothing. The points go to the persisted balance through the shared instance, while the
        // counter and flag stay in memory.
        studyDuration++;
        if (studyDuration >= 15&&!rewardTriggered) {
            DataHelper.getInstance().addJifen(10);
            rewardTriggered = true;
        }
    }

    public int getStudyDuration() {
        // Besides returning the in-memory counter, it only logs the value.
        Logger.d("zkf", "当前学习时长=" + studyDuration);
        return studyDuration;
    }

   //记录开始时间
    public void markStartTime() {
        // Records the wall-clock time in milliseconds. Nothing is persisted.
        lastMarkTime=System.currentTimeMillis();
    }
    /**
     * Holds 0 until markStartTime runs.
     */
    public long lastMarkTime;

    public boolean isActivityResumed() {
        return activityResumed;
    }

    public void setActivityResumed(boolean resumed) {
        this.activityResumed = resumed;
    }

    public List<String> getFileNameList() {
        return fileNameList;
    }

    /**
     * Creates the list on first use and appends without checking for duplicates. The list is kept
     * in memory only.
     */
    public void addFileName(String fileName) {
        if (fileNameList == null) {
            fileNameList = new ArrayList<>();
        }
        fileNameList.add(fileName);
    }

    //region 记录点击时间，超出5分钟的删除一次
    public ArrayList<Long> getClickTimestamps() {
        // Prunes in place, then returns the same list object. An entry is dropped when it is more
        // than 300000 ms (5 minutes) older than now. Example: at now = 1000000, an entry at 650000
        // (350000 old) is removed and one at 750000 (250000 old) is kept. An entry exactly 300000
        // old stays, because the test is strict. It returns null if no click was ever recorded.
        if (clickTimestamps==null){
            return null;
        }
        long curTime=System.currentTimeMillis();
        //删除5分钟外的记录
        Iterator<Long> iterator=clickTimestamps.iterator();
        while (iterator.hasNext()){
            Long one=iterator.next();
            if (curTime-one>1000*60*5){
                iterator.remove();
            }
        }
        return clickTimestamps;
    }

    public void recordClickTime(long timeStamp){
        if (clickTimestamps==null){
            clickTimestamps=new ArrayList<>();
        }
        // Appends in call order without sorting. Pruning tests each entry on its own, but
        // removeFirstClickTime drops index 0, which is the earliest recorded entry rather than the
        // smallest value.
        clickTimestamps.add(timeStamp);
        Logger.d("zkf","计入点击时间戳，现在的点击数："+clickTimestamps.size());
    }

    public void removeFirstClickTime() {
        if (clickTimestamps==null || clickTimestamps.size()==0){
            return;
        }
        // Drops the entry inserted first. An absent or empty list is a no-op.
        clickTimestamps.remove(0);
    }
    //endregion

    public void addInstallPackage(String packageName) {
        // Records a package once per day, under the today key plus "installPackge". A duplicate
        // returns before any write, VIP check or click removal. A new package is saved first, then
        // checkVipCondition runs, then one click timestamp is dropped, and finally yesterday's
        // list is cleared by writing null.
        List<String> list = getInstallPackageList();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.contains(packageName)) {
            return;//代表本地已经记录了
        }
        list.add(packageName);
        //当前日期当做key了
        sharedPrefs.saveObject(AppUtils.getTodayKey()+"installPackge", list);
        // After the VIP check, the rest of this method removes the oldest recorded click and nulls
        // out yesterday's key, so only the current day's list stays in storage.
        DataHelper.getInstance().checkVipCondition();
        //删除第一个点击的时间戳
        removeFirstClickTime();

        //清空之前日期的记录
        sharedPrefs.saveObject(AppUtils.getYesterdayKey()+"installPackge",null);
    }

    public List<String> getInstallPackageList() {
        // Reads a key built from today's date, so each day starts with no list until a package is
        // added.
        return (List<String>) sharedPrefs.readObject(AppUtils.getTodayKey()+"installPackge");
    }

    //安装数达到3个时获得一次广告VIP
    public void checkVipCondition() {
        // The condition reduces to a size of exactly 3. Because addInstallPackage adds one
        // distinct package at a time, the third package of a day triggers it and the fourth does
        // not. A count of -1 means no grant yet: it becomes 1 and the start time is recorded.
        // Otherwise the count is incremented and the start time is left unchanged. Any other call
        // made while the list holds 3 grants again.
        List<String> list = getInstallPackageList();
        if (list != null) {
            int size = list.size();
            if (size > 0 && size != 1 && size == 3) {
                Logger.d("zkf", "达到VIP条件");
                int count = DataHelper.getInstance().getGetAdVipCount();
                if (count == -1) {
                    DataHelper.getInstance().setGetAdVipCount(1);
                    DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
                } else {
                    DataHelper.getInstance().setGetAdVipCount(count + 1);
                }
                AppUtils.notifyVipChanged();
            }
        }
    }

    //记录的是每天的列表记录
    public void saveListForToday(List<String> list){
        // The key is the bare today key. getListForToday, clearListForToday and
        // addUnlockedFileName all use this same key, so they share one list.
        sharedPrefs.saveObject(AppUtils.getTodayKey(),list);
    }
    public List<String> getListForToday() {
        return (List<String>) sharedPrefs.readObject(AppUtils.getTodayKey());
    }
    public void clearListForToday(){
        // Clears today's list by storing null under today's key.
        sharedPrefs.saveObject(AppUtils.getTodayKey(),null);
    }

    //下一天的列表
    public void clearListForNext(){
        // Writes null under the key for one day ahead, clearing any list stored for tomorrow.
        sharedPrefs.saveObject(AppUtils.getDateKeyAfterDays(1),null);
    }

    //记录当天解锁的文件名，观看广告数达到配置数时获得一次广告VIP
    public void addUnlockedFileName(String fileName) {
        // Appends the file name to today's list (duplicates allowed), then stores the new size as
        // AlreadyVideoNum. Example with the default threshold of 4: a list of 3 grows to 4, 4 >=
        // 4, so the start time is set to now, the count goes from -1 to 1 (or from n to n + 1),
        // and listeners are notified. A fifth unlock the same day is still >= 4, so it grants
        // again and resets the start time. The list is written back last.
        List<String> list = getListForToday();
        if (list == null) {
            list = new ArrayList<>();
        }
        Logger.d("zkf", "这次解锁的文件名加入:" + fileName);
        list.add(fileName);
        // The size is stored before the comparison, because the comparison reads the count back
        // from preferences.
        DataHelper.getInstance().setAlreadyVideoNum(list.size());
        Logger.d("zkf", "加入后的文件名数量:" + list.size());
        Logger.d("zkf", "已观看的广告数:" + DataHelper.getInstance().getAlreadyVideoNum());
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getConfigTotalVideoNum()) {
            setAdVipStartTimeStamp(System.currentTimeMillis());
            int count = getGetAdVipCount();
            if (count == -1) {
                setGetAdVipCount(1);
            } else {
                setGetAdVipCount(count + 1);
            }
            AppUtils.notifyVipChanged();
        }
        sharedPrefs.saveObject(AppUtils.getTodayKey(), list);
    }

    public int getAdVipTimeLong() {
        // Defaults to 8. Its unit is not set here.
        return (int) sharedPrefs.get("adviptimelong", 8);
    }

    public void setAdVipTimeLong(int timeLong) {
        sharedPrefs.put("adviptimelong", timeLong);
    }

    public long getAdVipStartTimeStamp() {
        // The default is a long literal: casting the Object result to long requires a Long, so an
        // int default would fail the cast. -1 means no start time has been recorded.
        return (long) sharedPrefs.get("AdVipStartTimeStamp", -1L);
    }

    public void setAdVipStartTimeStamp(long startStamp) {
        sharedPrefs.put("AdVipStartTimeStamp", startStamp);
    }

    public int get3MonthFee() {
        // The three plan fees default to 3200, 5900 and 9900, each under its own key.
        return (int) sharedPrefs.get("3monthfee", 3200);
    }

    public void set3MonthFee(int fee) {
        sharedPrefs.put("3monthfee", fee);
    }

    public int get6MonthFee() {
        return (int) sharedPrefs.get("6monthfee", 5900);
    }

    public void set6MonthFee(int fee) {
        sharedPrefs.put("6monthfee", fee);
    }

    public int get12MonthFee() {
        return (int) sharedPrefs.get("12monthfee", 9900);
    }

    public void set12MonthFee(int fee) {
        sharedPrefs.put("12monthfee", fee);
    }

    public int getGetAdVipCount() {
        // -1 means never granted. Both grant paths treat -1 as the first grant and store 1 instead
        // of incrementing.
        return (int) sharedPrefs.get("GetAdVipCount", -1);
    }

    public void setGetAdVipCount(int count) {
        sharedPrefs.put("GetAdVipCount", count);
    }

    //VIP信息
    public HashMap<String, Object> getVipInfo() {
        // Recomputes VIP status from the stored buyDate and menuDays, writes it back, then
        // re-reads. Example: menuDays 90 with 30 days passed gives 60 available, vipEnable true,
        // and an end date 90 days after buyDate. With 90 days passed it gives 0 available, false,
        // and an empty end date. The unboxing cast needs menuDays to be present, which both
        // writers in this class guarantee. With no map stored it logs an error and returns null.
        HashMap<String, Object> map = (HashMap<String, Object>) sharedPrefs.readObject("vipInfo");
        if (map != null) {
            String buyDate = (String) map.get("buyDate");
            int menuDays = (Integer) map.get("menuDays");
            int passedDays = AppUtils.getDaysSinceDate(buyDate);
            int availableDays = menuDays - passedDays;
            // Strict less-than: on the day passedDays equals menuDays, VIP is already reported as
            // false.
            if (passedDays < menuDays) {
                String vipEndDate = AppUtils.getDateAfterDays(buyDate, menuDays);
                Logger.d("zkf",
                        "保存VIP信息:vip为true，buyDate=" + buyDate + " menuDays=" + menuDays
                        + " availableDays=" + availableDays + " vipEndDate=" + vipEndDate);
                saveVipInfo(true, buyDate, menuDays, availableDays, vipEndDate);
            } else {
                Logger.d("zkf",
                        "过了有效期:vip为false，buyDate=" + buyDate + " menuDays=" + menuDays
                        + " availableDays=" + availableDays + " vipEndDate=");
                saveVipInfo(false, buyDate, menuDays, availableDays, "");
            }
            // Returns a fresh read of what saveVipInfo just stored, not the map read at the start.
            return (HashMap<String, Object>) sharedPrefs.readObject("vipInfo");
        }
        Logger.e("zkf", "错误：vipInfo == null");
        return null;
    }

    public void saveVipInfo(boolean vipEnable, String buyDate, int menuDays, int availableDays, String vipEndDate) {
        // Merges into the existing map, so keys other than these five survive. All five are
        // overwritten on every call.
        HashMap<String, Object> map = (HashMap<String, Object>) sharedPrefs.readObject("vipInfo");
        if (map == null) {
            map = new HashMap<>();
        }
        Logger.d("zkf",
                "写入缓存==》vipEnable=" + vipEnable + "，buyDate=" + buyDate + " menuDays=" + menuDays
                + " availableDays=" + availableDays + " vipEndDate=" + vipEndDate);
        map.put("vipEnable", vipEnable);
        map.put("buyDate", buyDate);
        map.put("menuDays", menuDays);
        map.put("availableDays", availableDays);
        map.put("vipEndDate", vipEndDate);
        sharedPrefs.saveObject("vipInfo", map);
    }

    public void resetVipInfo(int days) {
        // Sets vipEnable to false with a buyDate formatted from a fixed timestamp, and sets both
        // menuDays and availableDays to the argument. The next getVipInfo call recomputes
        // availability from that fixed date.
        HashMap<String, Object> map = (HashMap<String, Object>) sharedPrefs.readObject("vipInfo");
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("vipEnable", false);
        map.put("buyDate", AppUtils.formatDate(1610676216813L));
        map.put("menuDays", days);
        map.put("availableDays", days);
        map.put("vipEndDate", "");
        sharedPrefs.saveObject("vipInfo", map);
    }

    // Adjust广告隐藏
    public boolean isNeedAdjustHideAdver(){
        // The default depends on the channel metadata: true for the two listed channel values,
        // false otherwise. Once a value is stored it wins in both branches. The metadata value
        // must not be null, because equals is called on it.
        if (AppUtils.readMetaDataString("UMENG_CHANNEL").equals("sumsung")|| AppUtils.readMetaDataString("UMENG_CHANNEL").equals("huawei")) {
            return (boolean) sharedPrefs.get("NeedAdjustHideAdver", true);
        }
        return (boolean) sharedPrefs.get("NeedAdjustHideAdver", false);
    }
    public void setNeedAdjustHideAdver(boolean needAdjust){
        sharedPrefs.put("NeedAdjustHideAdver", needAdjust);
    }

    public   int getUpdateFileCode(){
        // Defaults to 0 until setUpdateFileCode stores a value.
        return (int) sharedPrefs.get("UpdateFileCode",0);
    }
    public void setUpdateFileCode(int code){
        sharedPrefs.put("UpdateFileCode",code);
    }

    //签到
    public void setQiandao(String date, boolean isQiandao) {
        // The key is "qiandao" plus the date string. Callers must pass the same date format to set
        // and read, or the flags land on different keys.
        sharedPrefs.put("qiandao" + date, isQiandao);
    }

    public boolean isQiandao(String date) {
        return (boolean) sharedPrefs.get("qiandao" + date, false);
    }

    //分享次数
    public void setShareCount(String date,int count){
        // The count is kept per date under "share" plus the date, and it defaults to 0 for a date
        // with no entry.
        sharedPrefs.put("share"+date,count);
    }

    public int getShareCount(String date){
        return (int) sharedPrefs.get("share"+date,0);
    }

    public void setUnspecialOrder(String order) {
        sharedPrefs.put("UnspecialOrder", order);
    }

    public String getUnspecialOrder() {
        // Uses null as the default, so callers get null until an order is stored.
        return (String) sharedPrefs.get("UnspecialOrder", null);
    }

    //付费解锁的文件名
    public void addFileNameByPay(String fileName) {
        // Appends to one permanent list, with no date in the key, and does not check for
        // duplicates.
        List<String> list = getFileNameByPay();
        if (list == null) {
            list = new ArrayList<String>();
        }
        list.add(fileName);
        sharedPrefs.saveObject("FileAvaliNameByPay", list);
    }

    public List<String> getFileNameByPay() {
        return (List<String>) sharedPrefs.readObject("FileAvaliNameByPay");
    }

    //用学币解锁的文件名，按日期保存
    public void addFileNameWithXuebi(String fileName) {
        // Appends to a list keyed by today's date, so it starts empty each day. Duplicates are not
        // checked.
        List<String> list = getFileNameWithXuebi();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(fileName);
        sharedPrefs.saveObject("FileAvaliNameWithXueBi" + AppUtils.getTodayKey(), list);
    }

    public List<String> getFileNameWithXuebi() {
        return (List<String>) sharedPrefs.readObject("FileAvaliNameWithXueBi" + AppUtils.getTodayKey());
    }

    public int getExitScoreTimeLong() {
        // Defaults to 3 until setExitScoreTimeLong stores a value.
        return (int) sharedPrefs.get("exitscoretimelong", 3);
    }

    public void setExitScoreTimeLong(int num) {
        sharedPrefs.put("exitscoretimelong", num);
    }

    //indicates whether it has asked previously to score the app
    public boolean isMarketScored() {
        // The key includes the app's version code, so a new version reads false again until it is
        // set.
        return (boolean) sharedPrefs.get("marketScored" + AppUtils.getVersionCode(AppContext.context), false);

    }

    public void setMarketScored(boolean marketScored) {
        sharedPrefs.put("marketScored" + AppUtils.getVersionCode(AppContext.context), marketScored);
    }

    public void setEveningState(boolean isEvening) {
        sharedPrefs.put("EveningState", isEvening);
    }

    public boolean isEveningState() {
        // Defaults to false until setEveningState stores a value.
        return (boolean) sharedPrefs.get("EveningState", false);
    }

    public void setDay20ResetAd(boolean day20ResetAd) {
        sharedPrefs.put("Day20ResetAd", day20ResetAd);
    }

    public boolean isDay20ResetAd() {
        // Defaults to false until setDay20ResetAd stores a value.
        return (boolean) sharedPrefs.get("Day20ResetAd", false);
    }

    //开屏、插屏、激励、banner的ecpm最佳平台
    //默认-1
    public void setSplashEcpmBestPlatform(int platform){
        // Each of the four ad types keeps its best platform under its own key. They all share the
        // -1 default.
        sharedPrefs.put("SplashEcpmBestPlatform", platform);
    }
    public int getSplashEcpmBestPlatform(){
        return (int) sharedPrefs.get("SplashEcpmBestPlatform", -1);
    }

    public void setIADEcpmBestPlatform(int platform){
        sharedPrefs.put("IADEcpmBestPlatform", platform);
    }
    public int getIADEcpmBestPlatform(){
        return (int) sharedPrefs.get("IADEcpmBestPlatform", -1);
    }

    public void setRewardEcpmBestPlatform(int platform){
        sharedPrefs.put("RewardEcpmBestPlatform", platform);
    }
    public int getRewardEcpmBestPlatform(){
        return (int) sharedPrefs.get("RewardEcpmBestPlatform", -1);
    }

    public void setBannerEcpmBestPlatform(int platform){
        sharedPrefs.put("BannerEcpmBestPlatform", platform);
    }
    public int getBannerEcpmBestPlatform(){
        return (int) sharedPrefs.get("BannerEcpmBestPlatform", -1);
    }

    public void setSplashLevelConfig(String levelConfig){
        sharedPrefs.put("SplashLevelConfig", levelConfig);
    }
    public String getSplashLevelConfig(){
        // Defaults to the string "5:5". This class stores and returns the string without parsing
        // it.
        return (String) sharedPrefs.get("SplashLevelConfig", "5:5");
    }

    public void setRewardLevelConfig(String levelConfig){
        sharedPrefs.put("RewardLevelConfig", levelConfig);
    }
    public String getRewardLevelConfig(){
        // Same "5:5" default as the splash config, under its own key.
        return (String) sharedPrefs.get("RewardLevelConfig", "5:5");
    }

    public void setIadLevelConfig(String levelConfig){
        sharedPrefs.put("iadLevelConfig", levelConfig);
    }
    public String getIadLevelConfig(){
        // The key starts with a lowercase "iad", unlike the other level-config keys.
        return (String) sharedPrefs.get("iadLevelConfig", "5:5");
    }

    public void setSplashInterAdInterval(int num){
        sharedPrefs.put("splashinteradinterval", num);
    }
    public int getSplashInterAdInterval(){
        // Defaults to 1. The reward interval below defaults to 50.
        return (int) sharedPrefs.get("splashinteradinterval", 1);
    }

    public void setRewardAdInterval(int num){
        sharedPrefs.put("rewardadinterval", num);
    }
    public int getRewardAdInterval(){
        return (int) sharedPrefs.get("rewardadinterval", 50);
    }

    public void setAdTipIndex(int typeIndex){
        sharedPrefs.put("adtipindex", typeIndex);
    }
    public int getAdTipIndex(){
        // Defaults to 1 until setAdTipIndex stores a value.
        return (int) sharedPrefs.get("adtipindex", 1);
    }

    public void setNextMarketScoreDay(String day){
        sharedPrefs.put("NextMarketScoreDay", day);
    }
    public String getNextMarketScoreDay(){
        // When nothing is stored, today's key is returned, so an unset next-score day reads as
        // today.
        return (String) sharedPrefs.get("NextMarketScoreDay", AppUtils.getTodayKey());
    }

    public void setRewardNotSplashAd(boolean rewardNotSplashAd){
        sharedPrefs.put("RewardNotSplashAd", rewardNotSplashAd);
    }
    public boolean isRewardNotSplashAd(){
        // Defaults to false until setRewardNotSplashAd stores a value.
        return (boolean) sharedPrefs.get("RewardNotSplashAd", false);
    }

    public void setNoAdTipAgain(boolean noAdTipAgain){
        sharedPrefs.put("NoAdTipAgain", noAdTipAgain);
    }
    public boolean isNoAdTipAgain(){
        // Defaults to false until setNoAdTipAgain stores a value.
        return (boolean) sharedPrefs.get("NoAdTipAgain", false);
    }

    //年级、学期
    public void setNianjiXueqi(String nianjiXueqi){
        sharedPrefs.put("nianjiXueqi", nianjiXueqi);
    }
    public String getNianjiXueqi(){
        // Returns a fixed grade-and-term default until one is stored.
        return (String) sharedPrefs.get("nianjiXueqi", "九年级上学期");
    }

    //科目
    public void setKemu(String kemu){
        sharedPrefs.put("kemu", kemu);
    }
    public String getKemu(){
        // Returns a fixed subject default until one is stored.
        return (String) sharedPrefs.get("kemu", "语文");
    }

    //隐私权限明确
    public void setPrivateProtectEnsure(boolean isEnsure){
        sharedPrefs.put("privateProtectEnsure", isEnsure);
    }
    public boolean isPrivateProtectEnsure(){
        // Defaults to false, so it reads as not confirmed until setPrivateProtectEnsure(true) is
        // called.
        return (boolean) sharedPrefs.get("privateProtectEnsure", false);
    }

    //厂商隐藏广告
    public void setSamsungBravafenHidden(boolean isHidden){
        // Each hide flag below has its own lowercase key and defaults to false. Changing a key
        // string would orphan values already saved.
        sharedPrefs.put("sumsunggaozhonghidead", isHidden);
    }
    public boolean isSamsungBravafenHidden(){
        return (boolean) sharedPrefs.get("sumsunggaozhonghidead", false);
    }

    public void setAnzhiBravafenHidden(boolean isHidden){
        sharedPrefs.put("anzhigaozhonghidead", isHidden);
    }
    public boolean isAnzhiBravafenHidden(){
        return (boolean) sharedPrefs.get("anzhigaozhonghidead", false);
    }

    public void setLianxiangBravafenHidden(boolean isHidden){
        sharedPrefs.put("lianxianggaozhonghidead", isHidden);
    }
    public boolean isLianxiangBravafenHidden(){
        return (boolean) sharedPrefs.get("lianxianggaozhonghidead", false);
    }

    public void setBaiduBravafenHidden(boolean isHidden){
        sharedPrefs.put("baidugaozhonghidead", isHidden);
    }
    public boolean isBaiduBravafenHidden(){
        return (boolean) sharedPrefs.get("baidugaozhonghidead", false);
    }

    public boolean isAliBravafenHidden(){
        // Reads the same "aligaozhonghidead" key that setAliBravafenHidden, declared further down,
        // writes.
        return (boolean) sharedPrefs.get("aligaozhonghidead", false);
    }

    public void setHuaweiChuzhongHidden(boolean isHidden){
        sharedPrefs.put("huaweichuzhonghidead", isHidden);
    }
    public boolean isHuaweiChuzhongHidden(){
        // Defaults to false until setHuaweiChuzhongHidden stores a value.
        return (boolean) sharedPrefs.get("huaweichuzhonghidead", false);
    }

    public void setAliBravafenHidden(boolean isHidden){
        sharedPrefs.put("aligaozhonghidead", isHidden);
    }

    public void setOppoChuzhongHidden(boolean isHidden){
        sharedPrefs.put("oppochuzhonghidead", isHidden);
    }
    public boolean isOppoChuzhongHidden(){
        // Defaults to false until setOppoChuzhongHidden stores a value.
        return (boolean) sharedPrefs.get("oppochuzhonghidead", false);
    }

    public void setVivoChuzhongHidden(boolean isHidden){
        sharedPrefs.put("vivochuzhonghidead", isHidden);
    }
    public boolean isVivoChuzhongHidden(){
        // Defaults to false until setVivoChuzhongHidden stores a value.
        return (boolean) sharedPrefs.get("vivochuzhonghidead", false);
    }

    public void setXiaomiBravafenHidden(boolean isHidden){
        sharedPrefs.put("xiaomigaozhonghidead", isHidden);
    }
    public boolean isXiaomiBravafenHidden(){
        // Defaults to false until setXiaomiBravafenHidden stores a value.
        return (boolean) sharedPrefs.get("xiaomigaozhonghidead", false);
    }

    public void setTencentBravafenHidden(boolean isHidden){
        sharedPrefs.put("tencentgaozhonghidead", isHidden);
    }
    public boolean isTencentBravafenHidden(){
        // Defaults to false until setTencentBravafenHidden stores a value.
        return (boolean) sharedPrefs.get("tencentgaozhonghidead", false);
    }

    public boolean isAllSelfBannerHide(){
        // Defaults to false until setAllSelfBannerHide stores a value.
        return (boolean) sharedPrefs.get("allselfbannerhide", false);
    }
    public void setAllSelfBannerHide(boolean isHidden){
        sharedPrefs.put("allselfbannerhide", isHidden);
    }

    public boolean isGameBannerVisible(){
        // The stored key is spelled "gamebannervisable". The getter and setter must keep that
        // exact string to read saved values.
        return (boolean) sharedPrefs.get("gamebannervisable", false);
    }
    public void setGameBannerVisible(boolean isVisible){
        sharedPrefs.put("gamebannervisable", isVisible);
    }

    public boolean isHuaweiSelfBannerHidden(){
        // Defaults to false until setHuaweiSelfBannerHide stores a value.
        return (boolean) sharedPrefs.get("huaweiselfbannerhide", false);
    }
    public void setHuaweiSelfBannerHide(boolean isHidden){
        sharedPrefs.put("huaweiselfbannerhide", isHidden);
    }

    public boolean isTencentSelfBannerHidden(){
        // Defaults to false until setTencentSelfBannerHide stores a value.
        return (boolean) sharedPrefs.get("tencentselfbannerhide", false);
    }
    public void setTencentSelfBannerHide(boolean isHidden){
        sharedPrefs.put("tencentselfbannerhide", isHidden);
    }

    public void setHeCpmBannerIntval(int interval){
        sharedPrefs.put("hecpmbannerintval", interval);
    }
    public int getHeCpmBannerIntval(){
        // Defaults to 8. The IAD interval below also defaults to 8, and the reward interval to 30.
        return (int) sharedPrefs.get("hecpmbannerintval", 8);
    }

    public void setHeCpmIadIntval(int interval){
        sharedPrefs.put("hecpmiadintval", interval);
    }
    public int getHeCpmIadIntval(){
        return (int) sharedPrefs.get("hecpmiadintval", 8);
    }

    public void setHeCpmRewardIntval(int interval){
        sharedPrefs.put("hecpmrewardintval", interval);
    }
    public int getHeCpmRewardIntval(){
        return (int) sharedPrefs.get("hecpmrewardintval", 30);
    }

    //穿山甲的ecpm等级
    public void setTouTiaoSplashEcpmLevel(int level){
        sharedPrefs.put("TouTiaoSplashEcpmLevel",level);
    }
    public int getTouTiaoSplashEcpmLevel(){
        // Each ad type's level has its own key and defaults to 0 until a level is stored.
        return (int) sharedPrefs.get("TouTiaoSplashEcpmLevel",0);
    }

    public void setTouTiaoRewardEcpmLevel(int level){
        sharedPrefs.put("TouTiaoRewardEcpmLevel",level);
    }
    public int getTouTiaoRewardEcpmLevel(){
        return (int) sharedPrefs.get("TouTiaoRewardEcpmLevel",0);
    }

    public void setTouTiaoIADEcpmLevel(int level){
        sharedPrefs.put("TouTiaoIADEcpmLevel",level);
    }
    public int getTouTiaoIADEcpmLevel(){
        return (int) sharedPrefs.get("TouTiaoIADEcpmLevel",0);
    }

    public void setTouTiaoBannerEcpmLevel(int level){
        sharedPrefs.put("TouTiaoBannerEcpmLevel",level);
    }
    public int getTouTiaoBannerEcpmLevel(){
        return (int) sharedPrefs.get("TouTiaoBannerEcpmLevel",0);
    }

    //广点通的ecpm等级
    public void setGDTSplashEcpmLevel(int level){
        sharedPrefs.put("GDTSplashEcpmLevel",level);
    }
    public int getGDTSplashEcpmLevel(){
        // Same scheme as the block above: one key per ad type, each defaulting to 0.
        return (int) sharedPrefs.get("GDTSplashEcpmLevel",0);
    }

    public void setGDTRewardEcpmLevel(int level){
        sharedPrefs.put("GDTRewardEcpmLevel",level);
    }
    public int getGDTRewardEcpmLevel(){
        return (int) sharedPrefs.get("GDTRewardEcpmLevel",0);
    }

    public void setGDTIADEcpmLevel(int level){
        sharedPrefs.put("GDTIADEcpmLevel",level);
    }
    public int getGDTIADEcpmLevel(){
        return (int) sharedPrefs.get("GDTIADEcpmLevel",0);
    }

    public void setGDTBannerEcpmLevel(int level){
        sharedPrefs.put("GDTBannerEcpmLevel",level);
    }
    public int getGDTBannerEcpmLevel(){
        return (int) sharedPrefs.get("GDTBannerEcpmLevel",0);
    }

    //region 备注
    public List<String> cachedList=new ArrayList<>();
    /**
     * A null bean fails at once on the caller's thread. Otherwise it starts a new thread per call
     * and returns immediately. The callback then runs on that worker thread, not the caller's.
     */
    public void saveBeiZhuAsync(BeiZhuBean bean,BeiZhuCallback callback){
        if (bean==null){
            if (callback!=null) callback.onFailure("bean == null");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call reaches upsertBeiZhu, which is synchronized on this instance, so
                // overlapping saves and removes run one at a time.
                DataHelper.saveBeiZhu(DataHelper.this,bean,callback);
            }
        }).start();
    }
    /**
     * Static entry point that forwards to the given instance's synchronized upsert.
     */
    public static void saveBeiZhu(DataHelper dataHelper,BeiZhuBean bean,BeiZhuCallback callback){
        dataHelper.upsertBeiZhu(bean,callback);
    }

    /**
     * Same threading as saveBeiZhuAsync: a null bean fails synchronously, and otherwise a new
     * thread runs the removal.
     */
    public void removeBeiZhuAsync(BeiZhuBean bean,BeiZhuCallback callback){
        if (bean==null){
            if (callback!=null) callback.onFailure("bean == null");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataHelper.removeBeiZhu(DataHelper.this,bean,callback);
            }
        }).start();
    }
    /**
     * Static entry point that forwards to the given instance's synchronized removal.
     */
    public static void removeBeiZhu(DataHelper dataHelper,BeiZhuBean bean,BeiZhuCallback callback){
        dataHelper.removeBeiZhuFromList(bean,callback);
    }

    /**
     * Synchronized so the read-modify-write of the whole note list cannot interleave with another
     * save or remove on this instance. With no stored list it creates one holding just this bean.
     * Otherwise it drops every note with the same file name, appends the bean, saves and reports
     * success.
     */
    private synchronized void upsertBeiZhu(BeiZhuBean bean, BeiZhuCallback callback) {
        List<BeiZhuBean> list = getBeiZhuList();
        if (list == null) {
            //代表没有数据
            list = new ArrayList<BeiZhuBean>();
            list.add(bean);
            saveBeiZhuList(list);
            if (callback!=null)callback.onSuccess();
            return;
        }
        Iterator<BeiZhuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            BeiZhuBean one = iterator.next();
            //一个fileName只能有一个备注，新增的或者编辑的都用新的
            if (one.getFileName().equals(bean.getFileName())) {
                iterator.remove();
            }
        }
        // The appended bean is stored at the end of an otherwise sorted list. Order is restored
        // only when getBeiZhuList sorts on read.
        list.add(bean);
        saveBeiZhuList(list);
        if (callback!=null)callback.onSuccess();
    }

    private void saveBeiZhuList(List<BeiZhuBean> list) {
        // Every note change writes the whole list under the single "beizhuList" key.
        sharedPrefs.saveObject("beizhuList", list);
    }

    public List<BeiZhuBean> getBeiZhuList() {
        // Sorts the freshly read list in place, ascending by timeFlag, on every call. The sorted
        // order is not written back. Returns null when nothing is stored.
        List<BeiZhuBean> list=(List<BeiZhuBean>) sharedPrefs.readObject("beizhuList");
        if (list==null){
            return null;
        }
        Collections.sort(list, new Comparator<BeiZhuBean>() {
            @Override
            public int compare(BeiZhuBean o1, BeiZhuBean o2) {
                //按时间从小到大排序
                if (o1.getTimeFlag()<o2.getTimeFlag()){
                    return -1;
                }
                else if(o1.getTimeFlag()>o2.getTimeFlag()){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        return list;
    }

    private synchronized void removeBeiZhuFromList(BeiZhuBean bean, BeiZhuCallback callback) {
        // A missing list is reported as a failure. A file name with no match still saves the
        // unchanged list and reports success, so callers cannot tell that nothing was removed.
        List<BeiZhuBean> list= getBeiZhuList();
        if (list==null){
            if (callback!=null)callback.onFailure("listBean == null");
            return;
        }
        Iterator<BeiZhuBean> iterator=list.iterator();
        while(iterator.hasNext()){
            BeiZhuBean remBean=iterator.next();
            if (remBean.getFileName().equals(bean.getFileName())){
                iterator.remove();
            }
        }
        saveBeiZhuList(list);
        if (callback!=null)callback.onSuccess();
    }
    //endregion

    public boolean getBooleanByKey(String key){
        // Generic access with a caller-supplied key and a false default. It shares the store with
        // the named accessors, so a matching key reads and writes the same value.
        return (boolean) sharedPrefs.get(key,false);
    }
    public void setBooleanByKey(String key,boolean value){
        sharedPrefs.put(key,value);
    }

    public long getLongByKey(String key){
        // The default must be a long literal: casting the Object result to long requires a Long,
        // and an Integer default would fail the cast.
        return (long) sharedPrefs.get(key,0l);
    }
    public void setLongByKey(String key,long value){
        sharedPrefs.put(key,value);
    }


}
