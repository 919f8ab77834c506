/*
 * Tests the "mine" area: rows that open other screens, the contact rights button, check-in
 * streaks, coin rewards from shares and videos, turning coins or watched videos into eight-hour
 * ad-VIP periods, VIP expiry, and feedback submission. Rewards finish asynchronously, so tests
 * poll DataHelper with TestSupport.waitFor before reading screens or dialogs. Dialog helpers read
 * and press the latest dialog, then idle the main looper so its handlers run. The feedback test
 * also starts AppServer to compare a failed submit with one that reaches the server.
 */
package com.bravafen.jucent.about;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.main.activity.MainActivity;
import com.bravafen.jucent.main.activity.DisplayProtocolActivity;
import com.bravafen.jucent.main.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;
import testsupport.TestSupport;
import unnamed.AppUtils;
import unnamed.DataHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The idle after the press lets the handler's follow-up work, such as a second dialog, happen
     * before the next check.
     */
    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DataHelper data() {
        return DataHelper.getInstance();
    }

    /**
     * Builds a new task screen on every call, so the result reflects VIP state at the moment of
     * creation.
     */
    private static int bannerVisibility() {
        return Robolectric.buildActivity(RenwuDetailActivity.class).setup().get().findViewById(R.id.banner_container).getVisibility();
    }

    /** VIP页看完配置的1个视频，领到一次广告VIP */
    private static void earnAdVipOnVipScreen() throws Exception {
        data().setConfigTotalVideoNum(1);
        Robolectric.buildActivity(VipDetailActivity.class).setup().get().findViewById(R.id.btn_add_video).performClick();
        // Polls adHidden, the flag the other tests use as proof that the ad-VIP period has begun.
        assertTrue(TestSupport.waitFor(() -> data().adHidden));
    }

    @Test
    public void mineRowsOpenTheirScreensAndShowVersion() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View v = fragment.getView();
        int[] rows = {R.id.ll_vip, R.id.ll_renwu, R.id.ll_yijianfankui, R.id.ll_contact_us, R.id.ll_yonghuxieyi, R.id.ll_yinsi};
        Class<?>[] screens = {VipDetailActivity.class, RenwuDetailActivity.class, YiJianActivity.class,
                ContactUsActivity.class, UserAgreeActivity.class, DisplayProtocolActivity.class};
        // The arrays are parallel, and each row click must queue a start of the matching screen on
        // the host.
        for (int i = 0; i < rows.length; i++) {
            v.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        v.findViewById(R.id.ll_haoping).performClick();
        // The rating row opens a URI that names the app's package.
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().contains("com.bravafen.jucent"));
        assertEquals("软件版本：V1.0", ((TextView) v.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void contactRightsButtonShowsDetailsThenAcceptsAndBackCloses() {
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        Button rights = a.findViewById(R.id.btn_quanyi);
        // The first press only expands the details. The second collapses them, records acceptance
        // and relabels the button.
        rights.performClick();
        assertTrue(a.detailsExpanded);
        assertFalse(a.rightsAccepted);
        rights.performClick();
        assertFalse(a.detailsExpanded);
        assertTrue(a.rightsAccepted);
        assertEquals("用户权益（已知晓）", rights.getText().toString());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void checkingInTwiceInOneDayGivesOneCheckInAndANotice() {
        RenwuDetailActivity a = Robolectric.buildActivity(RenwuDetailActivity.class).setup().get();
        a.findViewById(R.id.ll_qiandao).performClick();
        assertEquals("签到成功！", dialogMessage());
        // The success dialog is closed first, so the next dialogMessage reads the dialog from the
        // second press.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.ll_qiandao).performClick();
        assertEquals("您已经签过到了，谢谢！", dialogMessage());
        assertTrue(data().isQiandao(AppUtils.getTodayKey()));
        // A first-day check-in gives a streak of 1 and no coin.
        assertEquals("您账户的学币数量：0\n已连续签到1天", text(a, R.id.tv_xuebi_total));
    }

    @Test
    public void sevenDayStreakGivesACoinAndRestartsWhenLeaving() throws Exception {
        // Marks each of the previous six days, so today's check-in completes a seven-day streak.
        for (int day = 1; day <= 6; day++) {
            data().setQiandao(AppUtils.getDateKeyBeforeDays(day), true);
        }
        RenwuDetailActivity a = Robolectric.buildActivity(RenwuDetailActivity.class).setup().get();
        a.findViewById(R.id.ll_qiandao).performClick();
        // Seven days earn one coin. Leaving the screen then clears today's and yesterday's marks,
        // so the streak starts over.
        assertTrue(TestSupport.waitFor(() -> data().getXuebiTotal() == 1));
        assertEquals("您账户的学币数量：1\n已连续签到7天", text(a, R.id.tv_xuebi_total));
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
        assertFalse(data().isQiandao(AppUtils.getTodayKey()));
        assertFalse(data().isQiandao(AppUtils.getDateKeyBeforeDays(1)));
    }

    @Test
    public void threeSharesTodayGiveOneCoinOnce() throws Exception {
        // Three shares recorded today. Opening the task screen grants one coin and leaves the
        // count at 4, and a later pause and resume adds no second coin.
        data().setShareCount(AppUtils.getTodayKey(), 3);
        ActivityController<RenwuDetailActivity> c = Robolectric.buildActivity(RenwuDetailActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> data().getXuebiTotal() == 1));
        assertEquals(4, data().getShareCount(AppUtils.getTodayKey()));
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, data().getXuebiTotal());
    }

    @Test
    public void rewardVideoAddsCoinAndSixCoinsBecomeVipHoursOnVipScreen() throws Exception {
        // Starting at 5 coins, one rewarded video brings the total to 6, the amount the exchange
        // offer on leaving asks for.
        data().setXuebiTotal(5);
        RenwuDetailActivity a = Robolectric.buildActivity(RenwuDetailActivity.class).setup().get();
        a.findViewById(R.id.ll_get_coin).performClick();
        assertTrue(TestSupport.waitFor(() -> data().getXuebiTotal() == 6));
        a.findViewById(R.id.btn_back).performClick();
        assertEquals("可以为您兑换8小时VIP特权，将消耗6个学币", dialogMessage());
        // Accepting spends all 6 coins, keeps the screen open and confirms the 8 hours, after
        // which banners are hidden.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.isFinishing());
        assertEquals(0, data().getXuebiTotal());
        assertEquals("您已获得8小时VIP特权", dialogMessage());
        assertEquals(View.GONE, bannerVisibility());

        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        // Eight fresh hours are shown as 0 days, 8 hours and 0 minutes.
        assertEquals("剩余VIP时长0天8小时0分钟", text(vip, R.id.tv_vip_days));
    }

    @Test
    public void vipScreenCountsWatchedVideosTowardsConfiguredTotal() throws Exception {
        // With a configured total of 2, the button text counts down the videos still needed.
        data().setConfigTotalVideoNum(2);
        VipDetailActivity a = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        assertEquals("您还不是VIP会员", text(a, R.id.tv_vip_days));
        assertEquals("再观看2次视频，\n将增加8小时VIP特权", text(a, R.id.btn_add_video));
        a.findViewById(R.id.btn_add_video).performClick();
        assertTrue(TestSupport.waitFor(() -> data().getAlreadyVideoNum() == 1));
        assertEquals("再观看1次视频，\n将增加8小时VIP特权", text(a, R.id.btn_add_video));

        // 第二次先出每日励志弹窗，点按钮看视频
        a.findViewById(R.id.btn_add_video).performClick();
        // This positive button belongs to the motivation dialog and starts the second video.
        // Completing it grants one VIP period and resets the watched count to 0.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestSupport.waitFor(() -> data().getGetAdVipCount() == 1));
        assertEquals("已经成功领取8小时VIP特权\n（可继续增加特权）", dialogMessage());
        assertEquals(0, data().getAlreadyVideoNum());
        assertEquals("剩余VIP时长0天8小时0分钟", text(a, R.id.tv_vip_days));
    }

    @Test
    public void adVipHoursThatRanOutEndVipAndBannersReturn() throws Exception {
        earnAdVipOnVipScreen();
        // 8小时过去后首页再次创建，刷新VIP状态
        data().setAdVipStartTimeStamp(System.currentTimeMillis() - 9 * 3600 * 1000L);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, bannerVisibility());
        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        assertEquals("您还不是VIP会员", text(vip, R.id.tv_vip_days));
    }

    @Test
    public void vipWatchingAnotherVideoAddsHours() throws Exception {
        earnAdVipOnVipScreen();
        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        vip.findViewById(R.id.btn_add_video).performClick();
        // A second reward adds another 8 hours to the time left, giving 16 hours.
        assertTrue(TestSupport.waitFor(() -> data().getGetAdVipCount() == 2));
        assertEquals("已为您增加8小时VIP特权，\n您还可以继续增加VIP天数哦！", dialogMessage());
        assertEquals("剩余VIP时长0天16小时0分钟", text(vip, R.id.tv_vip_days));
    }

    @Test
    public void feedbackEmptyIsRefusedFailureIsToldAndWrittenReachesServer() throws Exception {
        YiJianActivity a = Robolectric.buildActivity(YiJianActivity.class).setup().get();
        a.findViewById(R.id.ll_tijiao).performClick();
        // Empty input is refused with a toast before anything is sent.
        assertEquals("请先写下您的意见或建议", ShadowToast.getTextOfLatestToast());

        a.feedbackInput.setText("希望多一些练习题");
        a.findViewById(R.id.ll_tijiao).performClick();
        // With no AppServer running, the submit fails with a toast and the screen stays open for
        // another try.
        assertTrue(TestSupport.waitFor(() -> "提交失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());

        // With the server running, the same text is sent, the screen closes, and the server has
        // recorded exactly one entry with that content.
        AppServer server = AppServer.start();
        try {
            a.findViewById(R.id.ll_tijiao).performClick();
            assertTrue(TestSupport.waitFor(a::isFinishing));
            assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.feedback.size());
            assertEquals("希望多一些练习题", server.feedback.get(0).get("content"));
        } finally {
            server.stop();
        }
    }
}
