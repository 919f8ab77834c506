/*
 * Robolectric tests for the VIP plan picker, the VIP order screen and the single-document pay
 * screen, run against the stub AppServer, which records orders and can mark them paid. Paying
 * places an order; the payment app cannot be opened, so a toast appears and the waiting flag stays
 * false. A test then sets `waitingPayResult` by hand and runs pause/resume, which makes the screen
 * query the order. An unpaid result clears the flag, while a paid one turns on VIP or records the
 * document and finishes the screen. With the server down, both the order and the query end with a
 * message.
 */
package com.bravafen.jucent.zhifu;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravafen.jucent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.AppServer;
import testsupport.TestSupport;
import unnamed.DataHelper;
import unnamed.MainUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * The server-down test stops it and sets it to null itself.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        // The null check stops the server-down test from stopping the server a second time.
        if (server != null) server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingPlanOpensOrderScreenWithItsDetailAndFee() {
        ShouFeiMainActivity main = Robolectric.buildActivity(ShouFeiMainActivity.class).setup().get();
        main.findViewById(R.id.btn_ensure).performClick();
        // Confirming with no plan chosen only shows a toast and starts nothing.
        assertEquals("请先选择VIP套餐", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ((RadioButton) main.findViewById(R.id.radio2)).performClick();
        main.findViewById(R.id.btn_ensure).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShouFeiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("vipType", 0));

        ShouFeiActivity order = Robolectric.buildActivity(ShouFeiActivity.class, intent).setup().get();
        assertEquals("订单详情：6个月VIP 180天有效期", text(order, R.id.tv_order_detail));
        assertEquals(MainUtil.getSixMonthFeeText(), text(order, R.id.tv_order_fee));

        main.findViewById(R.id.btn_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void vipOrderEndsUnpaidWithoutWeChatAndPaidQueryMakesPaidVip() throws Exception {
        ActivityController<ShouFeiActivity> c = Robolectric.buildActivity(ShouFeiActivity.class,
                new Intent().putExtra("vipType", 3)).setup();
        ShouFeiActivity a = c.get();
        a.findViewById(R.id.btn_zhifu).performClick();
        // The progress dialog field turning null marks the end of the order request.
        assertTrue(TestSupport.waitFor(() -> a.progressDialog == null));
        // The stub server must have recorded the order with total_fee 3200 and the three-month
        // body.
        Map<String, String> order = server.orders.get(0);
        assertEquals("3200", order.get("total_fee"));
        assertEquals("3个月VIP", order.get("body"));
        assertEquals(AppServer.PARTNER_ID + " Sign=WXPay", a.payReq.partnerId + " " + a.payReq.packageValue);
        // The flag stays false because the payment app could not be opened, which the toast
        // confirms.
        assertFalse(DataHelper.getInstance().waitingPayResult);
        assertEquals("无法调起微信支付，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        // 微信接手支付后回到界面：查询订单，未支付
        DataHelper.getInstance().waitingPayResult = true;
        // With the flag set, resume triggers an order query; `querying` shows when it has ended.
        c.pause().resume();
        assertTrue(TestSupport.waitFor(() -> !a.querying));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        // An unpaid result clears the flag, grants no VIP and leaves the screen open.
        assertFalse(DataHelper.getInstance().waitingPayResult || DataHelper.getInstance().vipEnabled || a.isFinishing());

        // Once the order is marked paid, the next query must finish the screen, turn on both VIP
        // flags and give 90 menuDays for this three-month plan.
        server.markPaid(order.get("out_trade_no"));
        DataHelper.getInstance().waitingPayResult = true;
        c.pause().resume();
        assertTrue(TestSupport.waitFor(a::isFinishing));
        assertTrue(DataHelper.getInstance().vipEnabled && DataHelper.getInstance().serverVipEnabled);
        assertEquals(90, DataHelper.getInstance().getVipInfo().get("menuDays"));
        assertNull(a.progressDialog);
    }

    @Test
    public void paidDocOrderRecordsTheDocAsBought() throws Exception {
        ActivityController<SingleDocPayActivity> c = Robolectric.buildActivity(SingleDocPayActivity.class,
                new Intent().putExtra("docName", "九年级数学期中卷")).setup();
        SingleDocPayActivity a = c.get();
        a.findViewById(R.id.btn_zhifu).performClick();
        assertTrue(TestSupport.waitFor(() -> a.progressDialog == null));
        Map<String, String> order = server.orders.get(0);
        // The body is the docName extra, and the order is for 200.
        assertEquals("200", order.get("total_fee"));
        assertEquals("九年级数学期中卷", order.get("body"));
        assertEquals("无法调起微信支付，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        server.markPaid(order.get("out_trade_no"));
        DataHelper.getInstance().waitingPayResult = true;
        c.pause().resume();
        assertTrue(TestSupport.waitFor(a::isFinishing));
        // The bought-file list holds exactly the paid document.
        assertEquals(Collections.singletonList("九年级数学期中卷"), DataHelper.getInstance().getFileNameByPay());
        assertFalse(DataHelper.getInstance().waitingPayResult);
    }

    @Test
    public void serverDownEndsOrderAndQueryWithMessage() throws Exception {
        // Stopping the server before the screen exists makes both the order and the later query
        // fail; the null stops tearDown from stopping it again.
        server.stop();
        server = null;
        ActivityController<ShouFeiActivity> c = Robolectric.buildActivity(ShouFeiActivity.class).setup();
        ShouFeiActivity a = c.get();
        a.findViewById(R.id.btn_zhifu).performClick();
        assertTrue(TestSupport.waitFor(() -> a.progressDialog == null));
        assertEquals("下单失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(DataHelper.getInstance().waitingPayResult);

        DataHelper.getInstance().waitingPayResult = true;
        c.pause().resume();
        assertTrue(TestSupport.waitFor(() -> !a.querying));
        // A failed query also clears the waiting flag and the progress dialog.
        assertEquals("订单查询失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(DataHelper.getInstance().waitingPayResult);
        assertNull(a.progressDialog);
    }
}
