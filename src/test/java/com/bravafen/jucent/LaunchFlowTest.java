/*
 * Covers the launch path: the consent screen, its agreement and policy links, and the splash
 * screen that leads to MainActivity. Each step clicks a view, takes the next started intent from
 * the activity's shadow and launches that same intent. The chain therefore follows the navigation
 * the app itself requested. Consent and ad-VIP state live in DataHelper, and clearing its instance
 * imitates a cold start to show what was stored.
 */
package com.bravafen.jucent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import com.bravafen.jucent.about.UserAgreeActivity;
import com.bravafen.jucent.main.activity.DisplayProtocolActivity;
import com.bravafen.jucent.main.activity.MainActivity;
import com.bravafen.jucent.main.activity.PrivacyProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;
import unnamed.DataHelper;
import unnamed.GuideSplashListener;
import unnamed.TextResources;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Before
    public void setUp() throws Exception {
        // Every test expects a first launch with no consent given and no VIP hours.
        TestSupport.reset();
    }

    /**
     * Builds and fully sets up an activity from an intent. A null intent is used for screens that
     * need no extras.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Fails unless the activity queued a start of the expected class. It returns that intent so it
     * can launch the next screen. Each call consumes one queued start.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void consentScreenLinksOpenAgreementAndPolicy() {
        PrivacyProtocolActivity gate = start(PrivacyProtocolActivity.class, null);
        String app = gate.getString(R.string.app_name);
        assertEquals("欢迎使用《" + app + "》", text(gate, R.id.tv_title));

        gate.findViewById(R.id.tv_yonghu).performClick();
        // The agreement screen is built from the intent the gate actually sent, so any extras it
        // carries are exercised.
        UserAgreeActivity agreement = start(UserAgreeActivity.class, next(gate, UserAgreeActivity.class));
        assertEquals("《" + app + "》用户协议", text(agreement, R.id.tv_agree_name));
        assertFalse(text(agreement, R.id.tv_content).isEmpty());
        agreement.findViewById(R.id.btn_back).performClick();
        assertTrue(agreement.isFinishing());

        gate.findViewById(R.id.tv_yinsi).performClick();
        DisplayProtocolActivity policy = start(DisplayProtocolActivity.class, next(gate, DisplayProtocolActivity.class));
        // The policy text is compared after Html.fromHtml, because the view shows rendered text
        // rather than the raw markup.
        assertEquals(Html.fromHtml(TextResources.VipTexts.privacyPolicyHtml).toString(), text(policy, R.id.tv_content));
        policy.findViewById(R.id.btn_back).performClick();
        assertTrue(policy.isFinishing());
        // Closing the linked pages must leave the consent screen open underneath.
        assertFalse(gate.isFinishing());
    }

    @Test
    public void disagreeLeavesWithNothingStored() {
        PrivacyProtocolActivity gate = start(PrivacyProtocolActivity.class, null);
        gate.findViewById(R.id.tv_disagree).performClick();
        assertTrue(gate.isFinishing());
        // Disagreeing only finishes the gate; no other screen is started.
        assertNull(shadowOf(gate).getNextStartedActivity());
        // 下次启动仍然询问
        DataHelper.instance = null;
        // A fresh gate that stays open shows that refusing stored nothing.
        assertFalse(start(PrivacyProtocolActivity.class, null).isFinishing());
    }

    @Test
    public void agreeReachesMainThroughSplashAndNextStartSkipsConsent() {
        PrivacyProtocolActivity gate = start(PrivacyProtocolActivity.class, null);
        gate.findViewById(R.id.tv_agree).performClick();
        assertTrue(gate.isFinishing());
        GuideActivity guide = start(GuideActivity.class, next(gate, GuideActivity.class));
        // Idling lets the splash load and display before its container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // 穿山甲开屏展示后结束，进入首页
        assertEquals(1, GuideActivity.getSplashContainer(guide).getChildCount());
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());

        DataHelper.instance = null;
        PrivacyProtocolActivity again = start(PrivacyProtocolActivity.class, null);
        // Once consent is stored, a cold start finishes the gate at once and goes straight to
        // GuideActivity.
        assertTrue(again.isFinishing());
        next(again, GuideActivity.class);
    }

    @Test
    public void pangleErrorFallsBackToGdtSplashAndMainStartsOnce() {
        GuideActivity guide = start(GuideActivity.class, null);
        // An error from the first splash provider must put a replacement splash view into the same
        // container.
        new GuideSplashListener(guide).onError(1, "无广告");
        assertEquals(1, GuideActivity.getSplashContainer(guide).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        next(guide, MainActivity.class);
        // After the main start is consumed, nothing else is queued, so the fallback path starts
        // MainActivity only once.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void withAdVipHoursLeftColdStartSkipsSplashAd() {
        // One earned ad-VIP period starting now leaves VIP hours remaining. The splash container
        // therefore stays empty and MainActivity starts directly.
        DataHelper.getInstance().setGetAdVipCount(1);
        DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
        GuideActivity guide = start(GuideActivity.class, null);
        next(guide, MainActivity.class);
        assertEquals(0, GuideActivity.getSplashContainer(guide).getChildCount());
    }
}
