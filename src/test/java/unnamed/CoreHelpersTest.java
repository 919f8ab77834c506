/*
 * Robolectric tests of the shared helpers in this package: DataHelper storage and its diary,
 * unlock and VIP rules, remote config parsing, date keys, foreground detection, snackbar messages,
 * and HttpClient posting to the local AppServer. setUp calls TestSupport.reset() before each test.
 * Several tests write through the DataHelper.getInstance() singleton and read back through a new
 * DataHelper, which shows that the values are stored outside the instance.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravafen.jucent.riji.RiJiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import stubserver.AppServer;
import testsupport.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void valuesAndObjectsOutliveTheDataHelperThatWroteThem() {
        // Each value written here must be readable through the new DataHelper below, so none of
        // them may live only in the singleton's fields.
        DataHelper.getInstance().setKemu("物理");
        DataHelper.getInstance().addJifen(5);
        DataHelper.getInstance().setUpdateFileCode(3);
        DataHelper.getInstance().setLongByKey("stamp", 42L);
        DataHelper.getInstance().addFileNameByPay("doc");
        DataHelper fresh = new DataHelper();
        assertEquals("物理", fresh.getKemu());
        assertEquals(5, fresh.getJifen());
        assertEquals(3, fresh.getUpdateFileCode());
        assertEquals(42L, fresh.getLongByKey("stamp"));
        assertEquals(Arrays.asList("doc"), fresh.getFileNameByPay());
        // A value that was never written reads back as null.
        assertNull(fresh.getUnspecialOrder());
        // 积分最低为0
        fresh.spendJifen(8);
        // With 5 points, spending 8 leaves 0, not -3.
        assertEquals(0, fresh.getJifen());
    }

    @Test
    public void diaryIsKeptInTimeOrderAndReplacedOrRemovedByFileName() {
        DataHelper data = DataHelper.getInstance();
        // Entries are keyed by file name and ordered by the last constructor value. The third call
        // replaces "b", so the list is a (100) followed by b (300).
        data.upsertRiji(new RiJiBean("b", "第二篇", "内容", 200));
        data.upsertRiji(new RiJiBean("a", "第一篇", "内容", 100));
        data.upsertRiji(new RiJiBean("b", "第二篇改", "新内容", 300));
        List<RiJiBean> list = new DataHelper().getRijiList();
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).getFileName());
        assertEquals("第二篇改", list.get(1).title);
        // Removal matches on file name only; the other fields of this probe are empty.
        data.removeRiji(new RiJiBean("a", "", "", 0));
        assertEquals(1, data.getRijiList().size());
        assertEquals("b", data.getRijiList().get(0).getFileName());
    }

    @Test
    public void unlocksReachingTheTotalGrantAdVipWithTimeLeft() {
        DataHelper data = DataHelper.getInstance();
        // With a total of two, the second distinct unlock grants one ad VIP period, which turns on
        // vipEnabled and adHidden.
        data.setConfigTotalVideoNum(2);
        data.addUnlockedFileName("one");
        assertFalse(data.vipEnabled);
        assertTrue(AppUtils.isAdEnabled());
        data.addUnlockedFileName("two");
        assertEquals(1, data.getGetAdVipCount());
        assertTrue(data.vipEnabled);
        assertTrue(data.adHidden);
        AppUtils.updateAdVipState();
        // updateAdVipState writes the remaining time as days, hours and minutes; right after the
        // grant, the full 8 hours are left.
        assertEquals("0天8小时0分钟", data.vipRemainingTime);
    }

    @Test
    public void boughtVipTurnsOffAfterItsDays() {
        DataHelper data = DataHelper.getInstance();
        // A purchase dated today is enabled. Moving the date 31 days back, past the 30 given,
        // makes getVipInfo report it disabled, and refreshAppState then turns off VIP and ad
        // hiding.
        data.saveVipInfo(true, AppUtils.getDateStringCn(), 30, 30, "");
        HashMap<String, Object> info = data.getVipInfo();
        assertEquals(true, info.get("vipEnable"));
        AppStateManager.refreshAppState();
        assertTrue(data.serverVipEnabled);
        assertTrue(data.adHidden);
        data.saveVipInfo(true, AppUtils.formatDate(System.currentTimeMillis() - 31L * 24 * 3600 * 1000), 30, 30, "");
        assertEquals(false, data.getVipInfo().get("vipEnable"));
        AppStateManager.refreshAppState();
        assertFalse(data.vipEnabled);
        assertFalse(data.adHidden);
    }

    @Test
    public void configStoreFlagsReachTheChannelChecks() {
        // Both stored keys are read into DataHelper, and a bravafen value of 1 does not count as
        // newer than the installed version.
        MainUtil.applyRemoteConfig("{\"aligaozhonghidead0115\":true,\"adviptimelong-new\":6,\"bravafen\":1}");
        assertTrue(DataHelper.getInstance().isAliBravafenHidden());
        assertEquals(6, DataHelper.getInstance().getAdVipTimeLong());
        assertFalse(DataHelper.getInstance().hasNewVersion);
    }

    @Test
    public void everyDayOfTwoYearsHasItsOwnDateKey() {
        // Unpadded keys made 11 February and 1 December of one year the same day.
        HashSet<String> keys = new HashSet<>();
        // 731 days is about two years; HashSet.add returns false for a key it already holds, so
        // any repeated date key fails the assert.
        for (int day = 0; day < 731; day++) {
            assertTrue(keys.add(AppUtils.getDateKeyBeforeDays(day)));
        }
    }

    @Test
    public void appWithOnlyABackgroundTaskIsNotInTheForeground() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task list alone puts MainActivity on top, so the process importance decides: cached
        // is not foreground, foreground is.
        task.topActivity = task.baseActivity = new ComponentName(app, "com.bravafen.jucent.main.activity.MainActivity");
        shadowOf(am).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        assertFalse(AppUtils.isAppInForeground(app));
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        assertTrue(AppUtils.isAppInForeground(app));
    }

    @Test
    public void showMessageShowsASnackbarOnTheView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AppUtils.showMessage("已保存", root);
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's text view id comes from the design support library.
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("已保存", text.getText().toString());
    }

    @Test
    public void postsGoToTheConfiguredServerWhateverHostTheUrlNames() throws Exception {
        AppServer server = AppServer.start();
        try {
            final List<String> results = new ArrayList<>();
            RequestParams params = new RequestParams();
            params.put("content", "建议增加英语听力");
            // The URL names a different host and port, yet the request reaches AppServer, so only
            // the path is used against the configured server.
            HttpClient.post("http://203.0.113.10:80/feedback", params, new ConfigUpdateCallback() {
                public void onSuccess(String content) { results.add("ok " + content); }
                public void onFailure(String error) { results.add("fail"); }
                public void onProgress(int progress) { }
            });
            // A path the server does not know ends in onFailure.
            HttpClient.post("/no-such-path", params, new ConfigUpdateCallback() {
                public void onSuccess(String content) { results.add("ok"); }
                public void onFailure(String error) { results.add("fail"); }
                public void onProgress(int progress) { }
            });
            // The callbacks arrive asynchronously and in no fixed order, so the test waits for
            // both results and checks them with contains.
            assertTrue(TestSupport.waitFor(() -> results.size() == 2));
            assertTrue(results.contains("ok {\"code\":0}"));
            assertTrue(results.contains("fail"));
            // The server keeps each posted form, so the first feedback entry must carry the
            // content field that was sent.
            assertEquals("建议增加英语听力", server.feedback.get(0).get("content"));
        } finally {
            server.stop();
        }
    }
}
