/*
 * Exercises the study screens: subject and grade picking on the home tab, the lists each tab row
 * opens, opening an item in the reader, reading-time counting, the reader's leave, share and VIP
 * buttons, and collecting. Tab fragments sit in a plain AppCompatActivity held in host, so started
 * intents are read from that host's shadow. Those intents are then launched by reflection to reach
 * the list and reader screens. Dialog helpers always act on the latest dialog. Subject, grade,
 * minutes studied, purchases, VIP and collected names are all checked through DataHelper.
 */
package com.bravafen.jucent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravafen.jucent.main.fragment.MainFragment;
import com.bravafen.jucent.main.fragment.XueXiFragment;
import com.bravafen.jucent.main.fragment.ZhuantiFragment;
import com.bravafen.jucent.officedoc.WpsDocActivity;
import com.bravafen.jucent.zhifu.ShouFeiMainActivity;
import com.bravafen.jucent.zhifu.SingleDocPayActivity;
import com.bravafen.jucent.zhuanti.ZhuantiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import testsupport.TestSupport;
import unnamed.DataHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyListsTest {
    /**
     * Controller for the activity holding the current tab. Each hostTab call replaces it, so click
     * reads starts only from the newest host, and the minutes test pauses and resumes it.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * commitNow attaches the fragment synchronously, so getView is already non-null when this
     * returns.
     */
    private View hostTab(Fragment fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Returns null when the click started no activity, for example when it only opened a dialog.
     */
    private Intent click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(host.get()).getNextStartedActivity();
    }

    /**
     * Launches whatever class the intent's component names. The cast to T is unchecked, so a wrong
     * caller type fails only where the result is used.
     */
    private static <T extends Activity> T open(Intent intent) {
        T a = (T) Robolectric.buildActivity((Class<T>) classOf(intent), intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rv_list);
    }

    /**
     * Only positions that are laid out have view holders. A position off screen gives null and a
     * NullPointerException here.
     */
    private static View row(Activity a, int position) {
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowTitle(Activity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.tv_item_title)).getText().toString();
    }

    /**
     * Clicks item which in the latest list dialog using a real row view from its adapter, then
     * presses the positive button. The choice is only checked after that confirmation.
     */
    private static void pick(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        lv.performItemClick(lv.getAdapter().getView(which, null, lv), which, which);
        confirm();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    // 换学科：标签和“知识详解”“真题精讲”打开的列表都跟着变；年级学期同一个弹窗，存进 DataHelper
    @Test
    public void pickingSubjectChangesLabelAndBothLists() {
        View home = hostTab(new MainFragment());
        assertEquals("语文", text(host.get(), R.id.tv_kemu));
        // The subject starts as 语文, so the knowledge list opens with 语文 in its title and first
        // item.
        Activity zsd = open(click(home, R.id.ll_zsd));
        assertEquals("语文知识详解", text(zsd, R.id.tv_title));
        assertEquals("语文·记叙文六要素", rowTitle(zsd, 0));

        click(home, R.id.ll_kemu);
        // Index 1 in the subject dialog is expected to store 数学, both in DataHelper and on the
        // label.
        pick(1);
        assertEquals("数学", text(host.get(), R.id.tv_kemu));
        assertEquals("数学", DataHelper.getInstance().getKemu());
        // Both lists are reopened after the change; each must now show 数学 in its title and items.
        zsd = open(click(home, R.id.ll_zsd));
        assertEquals("数学知识详解", text(zsd, R.id.tv_title));
        assertEquals("数学·一元一次方程", rowTitle(zsd, 0));
        Activity xiti = open(click(home, R.id.ll_xiti));
        assertEquals("数学真题精讲", text(xiti, R.id.tv_title));
        assertEquals("数学真题·方程应用题", rowTitle(xiti, 0));

        click(home, R.id.ll_nianjixueqi);
        // Index 2 in the grade and semester dialog is expected to store "八年级上学期".
        pick(2);
        assertEquals("八年级上学期", DataHelper.getInstance().getNianjiXueqi());
    }

    // 专题、学习两个页签的每一行都打开自己的列表：标题和条目
    @Test
    public void eachTabRowOpensItsListWithTitleAndItems() {
        // The three arrays are parallel: index i pairs a row id with the title and the first item
        // its list must show.
        int[] rows = {R.id.ll_chongci, R.id.ll_shiyan, R.id.ll_zuowen, R.id.ll_moni, R.id.ll_gaokaoti,
                R.id.ll_fangfa, R.id.ll_xinde, R.id.ll_suzhi, R.id.ll_shenghuozonghe, R.id.ll_gaokao};
        String[] titles = {"冲刺复习 CCFX", "高考实验 GKSY", "高考作文 GKZW", "模拟试题 MNST", "高考真题 GKZT",
                "学习方法", "心得体会", "素质提高", "生活综合", "赢在高考"};
        String[] firstItems = {"冲刺复习·制定计划", "实验·测量小灯泡的功率", "作文·开头的写法", "模拟试题·数学综合卷",
                "真题·语文古诗默写", "学习方法·课前预习", "心得·坚持每天阅读", "素质·时间管理", "生活·合理饮食", "赢在高考·心态调整"};
        View tab = hostTab(new ZhuantiFragment());
        for (int i = 0; i < rows.length; i++) {
            // The first five rows belong to ZhuantiFragment and the rest to XueXiFragment, so the
            // host is swapped at index 5.
            if (i == 5) {
                tab = hostTab(new XueXiFragment());
            }
            Activity page = open(click(tab, rows[i]));
            assertEquals(titles[i], text(page, R.id.tv_title));
            // Every one of these lists holds exactly two items.
            assertEquals(2, list(page).getAdapter().getItemCount());
            assertEquals(firstItems[i], rowTitle(page, 0));
        }
    }

    // 点条目：有广告先问看视频，确定后打开；无广告直接打开；成长列表的行直接打开；阅读页显示正文
    @Test
    public void openingItemShowsItsText() {
        // Type 0 with this title gives the same 语文 knowledge list the home tab opens.
        Intent intent = new Intent().putExtra("title", "语文知识详解").putExtra("type", 0);
        ZhuantiListActivity zt = Robolectric.buildActivity(ZhuantiListActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        row(zt, 1).performClick();
        // With ads shown, the click only asks first; nothing is started until the dialog is
        // confirmed.
        assertEquals(null, shadowOf(zt).getNextStartedActivity());
        confirm();
        Activity doc = open(shadowOf(zt).getNextStartedActivity());
        assertEquals("语文·常见修辞手法", text(doc, R.id.tv_title));
        assertTrue(text(doc, R.id.tv_content).startsWith("比喻使事物形象生动"));

        // With ads hidden, the same kind of click starts the reader at once.
        DataHelper.getInstance().adHidden = true;
        row(zt, 2).performClick();
        doc = open(shadowOf(zt).getNextStartedActivity());
        assertTrue(text(doc, R.id.tv_content).startsWith("积累文言实词"));

        View tab = hostTab(new XueXiFragment());
        Activity page = open(click(tab, R.id.ll_xinde));
        // Opens the second 心得 entry and checks that its reader shows that entry's title and text.
        row(page, 1).performClick();
        doc = open(shadowOf(page).getNextStartedActivity());
        assertEquals("心得·学会提问", text(doc, R.id.tv_title));
        assertTrue(text(doc, R.id.tv_content).startsWith("不懂就问"));
    }

    // 阅读页满一分钟，首页的分钟数和进度条随之增加；不满一分钟不计
    @Test
    public void aMinuteInReaderRaisesHomeMinutesAndBar() {
        View home = hostTab(new MainFragment());
        assertEquals("已学习0分钟 目标:30分钟", text(host.get(), R.id.tv_today_study));
        Activity zsd = open(click(home, R.id.ll_zsd));
        DataHelper.getInstance().adHidden = true;
        row(zsd, 0).performClick();
        ActivityController<WpsDocActivity> doc = Robolectric.buildActivity(WpsDocActivity.class,
                shadowOf(zsd).getNextStartedActivity()).setup();
        // After 59 seconds the count is still 0, and the 60th second makes it 1, so only whole
        // minutes of reading are counted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, DataHelper.getInstance().getStudyDuration());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, DataHelper.getInstance().getStudyDuration());
        // After pause, another 120 seconds add nothing, so time counts only while the reader is in
        // the foreground.
        doc.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(1, DataHelper.getInstance().getStudyDuration());

        // Pausing and resuming the host lets the home tab re-read the minutes. A bar of 3 matches
        // 1 of 30 minutes as a percentage with the fraction dropped.
        host.pause().resume();
        assertEquals("已学习1分钟 目标:30分钟", text(host.get(), R.id.tv_today_study));
        MainFragment f = (MainFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, f.progressStudy.getProgress());
    }

    // 阅读页：离开先问是否学完，确定才关；未购买的打印/分享去购买，已购买的分享正文；开通VIP只对非VIP显示
    @Test
    public void readerLeaveShareAndVip() {
        // docFile picks the text shown in the reader. fileName is the title, and the same name is
        // later matched against purchases and passed to the pay screen.
        Intent intent = new Intent().putExtra("fileName", "语文·记叙文六要素").putExtra("docFile", "zhuanti_0_0");
        WpsDocActivity doc = Robolectric.buildActivity(WpsDocActivity.class, intent).setup().get();
        // Back only opens a prompt; the reader finishes after the prompt is confirmed.
        doc.onBackPressed();
        assertTrue(!doc.isFinishing());
        confirm();
        assertTrue(doc.isFinishing());

        // The finishing reader still answers clicks under Robolectric, so the same instance is
        // reused for the share checks.
        doc.findViewById(R.id.btn_share).performClick();
        Intent pay = shadowOf(doc).getNextStartedActivity();
        assertEquals(SingleDocPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("语文·记叙文六要素", pay.getStringExtra("docName"));
        // Recording the name as paid makes share send a chooser that wraps an ACTION_SEND carrying
        // the document text, instead of opening the pay screen.
        DataHelper.getInstance().addFileNameByPay("语文·记叙文六要素");
        doc.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(doc).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("记叙文的六要素"));

        View vip = doc.findViewById(R.id.btn_vip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        vip.performClick();
        assertEquals(ShouFeiMainActivity.class.getName(), shadowOf(doc).getNextStartedActivity().getComponent().getClassName());
        // The VIP button's visibility is checked on a newly built reader after VIP is turned on.
        DataHelper.getInstance().vipEnabled = true;
        doc = Robolectric.buildActivity(WpsDocActivity.class, intent).setup().get();
        assertEquals(View.GONE, doc.findViewById(R.id.btn_vip).getVisibility());
    }

    // 收藏：点标记变为已收藏，重新打开列表仍在；再点取消
    @Test
    public void collectingMarksItemAndSurvivesReopen() {
        // Type 3 with this title lists 物理 items, with "物理·压强" at position 1.
        Intent intent = new Intent().putExtra("title", "物理知识详解").putExtra("type", 3);
        ZhuantiListActivity zt = Robolectric.buildActivity(ZhuantiListActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("☆ 收藏", collectMark(zt, 1).getText().toString());
        collectMark(zt, 1).performClick();
        // A short idle lets the label update run after the click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("★ 已收藏", collectMark(zt, 1).getText().toString());
        assertEquals(Arrays.asList("物理·压强"), DataHelper.getInstance().getFileNameList());

        // A rebuilt list must read the collected state back: row 1 stays marked and row 0 does
        // not.
        zt = Robolectric.buildActivity(ZhuantiListActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("★ 已收藏", collectMark(zt, 1).getText().toString());
        assertEquals("☆ 收藏", collectMark(zt, 0).getText().toString());
        collectMark(zt, 1).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("☆ 收藏", collectMark(zt, 1).getText().toString());
        // Clicking the mark again removes the name, leaving the collected list empty.
        assertTrue(DataHelper.getInstance().getFileNameList().isEmpty());
    }

    private static TextView collectMark(Activity a, int position) {
        return (TextView) row(a, position).findViewById(R.id.tv_collect);
    }
}
