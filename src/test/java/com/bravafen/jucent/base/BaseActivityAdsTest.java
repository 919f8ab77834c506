/*
 * Robolectric tests of the banner area, share actions and reward videos on RenwuDetailActivity and
 * VipDetailActivity. Each test first calls TestSupport.reset() and registers the test object on
 * the default EventBus, so onAdClose collects the completion flag of each AdCloseEvent. Activities
 * are opened through open, which builds and sets one up and then drains the main looper. Renwu
 * subclasses the task page only to record the codes passed to onShareResult.
 */
package com.bravafen.jucent.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.about.RenwuDetailActivity;
import com.bravafen.jucent.about.VipDetailActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.TestSupport;
import unnamed.AdCloseEvent;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.TextResources;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityAdsTest {
    /**
     * Holds the completion flags of the AdCloseEvents posted while this instance is registered, in
     * the order they were posted.
     */
    private final List<Boolean> closed = new ArrayList<>();

    /** 任务页，记下分享结果码 */
    public static class Renwu extends RenwuDetailActivity {
        /**
         * Holds each code passed to onShareResult, in call order; the real handler still runs
         * after the code is recorded.
         */
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void onShareResult(int code) {
            codes.add(code);
            super.onShareResult(code);
        }
    }

    @Subscribe
    public void onAdClose(AdCloseEvent event) {
        closed.add(event.isCompleted());
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        EventBus.getDefault().register(this);
    }

    /**
     * Idling the main looper after setup runs work that was posted during creation, so views are
     * in their final state before the caller inspects them.
     */
    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void visitsShowRecommendationsThenBothSdkBannersInTurn() {
        String[] titles = {"小升初试题练习", "小学知识点", "小学数学拿高分", "初中帮", "佛学修行", "食物相克小知识"};
        // The visit count carries over from one activity to the next. Visits 0 to 11 show the six
        // recommendations twice, with visit i showing titles[i % 6] (visit 7 shows titles[1]); SDK
        // banners start at visit 12.
        for (int i = 0; i < 15; i++) {
            FrameLayout banner = open(RenwuDetailActivity.class).findViewById(R.id.banner_container);
            assertEquals(View.VISIBLE, banner.getVisibility());
            if (i < 12) {
                assertEquals(titles[i % 6], ((TextView) banner.findViewById(R.id.tv_banner_title)).getText().toString());
            } else {
                // 广点通的banner和穿山甲的广告view轮流出现
                View ad = banner.getChildAt(banner.getChildCount() - 1);
                // Even visits expect UnifiedBannerView as the last child: 12 and 14 get it, while
                // 13 gets the other SDK's view.
                assertEquals("visit " + i, i % 2 == 0, ad instanceof UnifiedBannerView);
            }
        }
    }

    @Test
    public void closingRecommendationOffersVipAndVipHidesBanner() {
        RenwuDetailActivity activity = open(RenwuDetailActivity.class);
        FrameLayout banner = activity.findViewById(R.id.banner_container);
        // 未安装的推荐应用：没有下载链接时打开应用宝页面
        activity.findViewById(R.id.banner_layout_game).performClick();
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=cn.zcc.primary.exam",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The close button hides the container right away, then shows a dialog whose positive
        // button opens VipDetailActivity.
        activity.findViewById(R.id.btn_banner_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With adHidden set, a newly opened task page keeps the banner container gone.
        DataHelper.getInstance().adHidden = true;
        assertEquals(View.GONE, open(RenwuDetailActivity.class).findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void closeMarksOnSdkBannersHideThemAndOfferVip() {
        // Starting the counter at 12 skips the recommendations, so i = 0 gets UnifiedBannerView
        // and i = 1 gets the other SDK's view.
        DataHelper.getInstance().recommendIndex = 12;
        // 先广点通，再穿山甲（选了不喜欢的原因）
        for (int i = 0; i < 2; i++) {
            RenwuDetailActivity activity = open(RenwuDetailActivity.class);
            FrameLayout banner = activity.findViewById(R.id.banner_container);
            ViewGroup ad = (ViewGroup) banner.getChildAt(banner.getChildCount() - 1);
            assertEquals(i == 0, ad instanceof UnifiedBannerView);
            // In both SDK views, child 1 is the close mark that the next line clicks.
            assertEquals("×", ((TextView) ad.getChildAt(1)).getText().toString());
            ad.getChildAt(1).performClick();
            // The second SDK's banner stays visible until a reason is picked in its list dialog,
            // which is a framework AlertDialog; clickOnItem(0) picks the first reason. Both paths
            // then offer VIP through the same support AlertDialog.
            if (i == 1) {
                assertEquals(View.VISIBLE, banner.getVisibility());
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            }
            assertEquals(View.GONE, banner.getVisibility());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(VipDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void sharesReportTheirResults() {
        Renwu activity = open(Renwu.class);
        // Each successful share reports code 5, adds one to today's share count, and shows a
        // success text somewhere in the window, which hasText finds.
        activity.shareToQQ();
        activity.shareToQzone();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(5, 5), activity.codes);
        assertEquals(2, DataHelper.getInstance().getShareCount(AppUtils.getTodayKey()));
        assertTrue(hasText(activity.getWindow().getDecorView(), "分享成功！"));

        // 标题是必填的：QQ替身收到没有标题的参数时报错
        activity.tencent = new Tencent() {
            @Override
            public void shareToQQ(Activity a, Bundle params, IUiListener listener) {
                params.remove(QQShare.SHARE_TO_QQ_TITLE);
                super.shareToQQ(a, params, listener);
            }
        };
        activity.shareToQQ();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(5, 5, 6), activity.codes);

        // 系统分享
        activity.findViewById(R.id.ll_share).performClick();
        // The system share button starts a chooser; the wrapped intent in EXTRA_INTENT must carry
        // the configured share text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TextResources.featureConfig.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rewardVideosPlayThroughAndCount() {
        // VIP页：onCreate里加载的穿山甲激励视频
        VipDetailActivity vip = open(VipDetailActivity.class);
        // The stub TTRewardVideoAd posts its callbacks to the main looper, so the watched-video
        // count reaches 1 only after idle().
        vip.findViewById(R.id.btn_add_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, DataHelper.getInstance().getAlreadyVideoNum());

        // 任务页没有预加载：改用广点通激励视频，奖励加一个学币
        RenwuDetailActivity task = open(RenwuDetailActivity.class);
        int coins = DataHelper.getInstance().getXuebiTotal();
        // The reward arrives through main-looper callbacks, so the coin total is compared after
        // idling.
        RenwuDetailActivity.startRewardVideo(task);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coins + 1, DataHelper.getInstance().getXuebiTotal());
        // One close event per video, in order, and both report completion.
        assertEquals(Arrays.asList(true, true), closed);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly; it stops
     * at the first match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
