/*
 * Drives CashierDeskActivity under Robolectric against TestServer, which answers the screen's HTTP
 * requests with queued JSON and records what was sent. Each test opens the cashier for order o1
 * through jumpCashierDeskActivity from a host activity and answers the discount request sent on
 * launch. pay() then queues the server's answer to the payment request, taps pay and returns the
 * recorded request. Alipay reports from a background thread, so awaitAlipay polls PayTask.orders()
 * and then drains the main looper. WeChat's answer comes back as a started WXPayEntryActivity that
 * wechatAnswers builds, and assertPaid judges success by the cashier finishing and the success
 * page opening for o1.
 */
package com.zenrotor.mall.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.idlefish.flutterboost.FlutterBoost;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CashierDeskActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from a reset TestServer and a stored login.
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    /** Opens the cashier through its jump method for order o1 (¥99.50, 15 minutes). */
    private CashierDeskActivity start(boolean blindBox, String discountJson) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The jump method does not create the cashier itself; it starts an intent that the host's
        // shadow records, and the next step builds the cashier from that intent.
        CashierDeskActivity.jumpCashierDeskActivity(host, "o1", "99.50", 900000L, blindBox, 2);
        // The discount reply is queued before setup(), because launching the cashier is what sends
        // the discount request.
        TestServer.reply("{\"code\":0,\"data\":" + discountJson + "}");
        CashierDeskActivity activity = Robolectric.buildActivity(CashierDeskActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestServer.settle();
        // Takes the discount request off, so the request() inside pay() returns the payment
        // request and not this one.
        TestServer.request();
        return activity;
    }

    /** Taps "确认支付" with the server's answer to the payment request. */
    private RecordedRequest pay(Activity activity, String json) throws Exception {
        // Runs a second of pending main-looper work before the tap, so work posted during launch
        // or an earlier tap is done first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.reply(json);
        activity.findViewById(R.id.btn_pay).performClick();
        TestServer.settle();
        return TestServer.request();
    }

    /** Waits for the Alipay thread to hand over its n-th order string and report back. */
    private static void awaitAlipay(int orders) throws Exception {
        // Polls at most 300 times at 10 ms, about three seconds; a timeout does not fail here,
        // only the assertions that follow do. The extra 100 ms gives the thread time to post its
        // result, and idling the main looper then runs that result on the UI thread.
        for (int i = 0; i < 300 && PayTask.orders().size() < orders; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A paid order must both close the cashier and open the success page with orderId o1; an
     * unpaid one leaves isFinishing false.
     */
    private static void assertPaid(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals("flutterroute://mall/order/pay_success_page", FlutterBoost.instance().lastOpened().pageName());
        assertEquals("o1", FlutterBoost.instance().lastOpened().arguments().get("orderId"));
    }

    /** O14: the Alipay discount message shows and the signed flag makes the payment a no-secret one. */
    @Test
    public void o14AliPayDiscountMsg() throws Exception {
        CashierDeskActivity activity = start(false, "{\"aliSignFlag\":true,\"aliPayDiscountMsg\":\"支付宝立减5元\"}");
        // aliPayDiscountMsg from the discount reply is shown as given, and the view is visible
        // only when the message is present.
        TextView msg = activity.findViewById(R.id.tv_ali_discount_msg);
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals("支付宝立减5元", msg.getText().toString());

        RecordedRequest request = pay(activity, "{\"code\":0,\"data\":{\"aliSignPay\":\"true\"}}");
        assertEquals("/ali/pay", request.getRequestUrl().encodedPath());
        // aliSignFlag true from the discount reply is sent back as signFlag=true, and the reply's
        // aliSignPay "true" pays with no Alipay order string.
        assertTrue(request.getBody().readUtf8().contains("signFlag=true"));
        assertPaid(activity);
    }

    /** O15: Alipay answers unpaid and the cashier stays; once paid it opens the success page. */
    @Test
    public void o15AliPay() throws Exception {
        CashierDeskActivity activity = start(false, "{\"aliSignFlag\":false}");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_ali_discount_msg).getVisibility());
        // PayTask.orders() keeps what earlier payments handed over, so the count is taken first
        // and indexes are counted from it.
        int orders = PayTask.orders().size();
        String aliOrder = "{\"code\":0,\"data\":{\"aliSignPay\":\"false\",\"aliPay\":\"alipay-order-1\"}}";

        assertTrue(pay(activity, aliOrder).getBody().readUtf8().contains("signFlag=false"));
        // The first payment runs with no result set, and the test treats that as unpaid: the order
        // string is handed to Alipay, but the cashier stays open.
        awaitAlipay(orders + 1);
        assertEquals("alipay-order-1", PayTask.orders().get(orders));
        assertFalse(activity.isFinishing());

        // With 9000 set as the next result, the same order is paid again as the second entry, and
        // this time the cashier closes to the success page.
        PayTask.setNextResult("9000");
        pay(activity, aliOrder);
        awaitAlipay(orders + 2);
        assertPaid(activity);
    }

    /** O15: WeChat Pay sends the prepared order to WeChat; unpaid the cashier stays, paid it opens the success page. */
    @Test
    public void o15WechatPay() throws Exception {
        CashierDeskActivity activity = start(false, "{}");
        activity.findViewById(R.id.rb_wechat_pay).performClick();
        String wechatOrder = "{\"code\":0,\"data\":{\"appId\":\"wx1\",\"partnerId\":\"pa\",\"prepayId\":\"pp1\","
                + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}}";
        RecordedRequest request = pay(activity, wechatOrder);
        assertEquals("/wechat/pay", request.getRequestUrl().encodedPath());
        assertTrue(request.getBody().readUtf8().contains("orderId=o1"));
        // The last request sent to WeChat is the PayReq built from the reply's data, so its
        // prepayId is pp1.
        PayReq req = (PayReq) WXAPIFactory.sent().get(WXAPIFactory.sent().size() - 1);
        assertEquals("pp1", req.prepayId);
        wechatAnswers();
        assertFalse(activity.isFinishing());

        // The first round had no error code set and left the cashier open; code 0 makes WeChat's
        // next answer a paid one.
        WXAPIFactory.setNextPayErrCode(0);
        pay(activity, wechatOrder);
        wechatAnswers();
        assertPaid(activity);
    }

    /** WeChat's answer to the pay request opens the app's pay entry page. */
    private static void wechatAnswers() {
        // Idling runs WeChat's posted answer; the application, not the cashier, records the
        // resulting start of WXPayEntryActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    }

    /** Blind-box orders use their own endpoints, and a refused payment shows the server's message. */
    @Test
    public void o15BlindBoxAndRefusal() throws Exception {
        CashierDeskActivity activity = start(true, "{}");
        // No payment method is tapped, so the default Alipay choice goes to the blind-box Alipay
        // path; a reply with code 1 shows its message as a toast and keeps the screen.
        RecordedRequest request = pay(activity, "{\"code\":1,\"message\":\"订单已关闭\"}");
        assertEquals("/blind/box/order/pay/by/ali", request.getRequestUrl().encodedPath());
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** O16: the wallet asks for the pay password; a wrong one is refused, a right one pays. */
    @Test
    public void o16WalletPay() throws Exception {
        CashierDeskActivity activity = start(false, "{}");
        activity.findViewById(R.id.rb_wallet_pay).performClick();
        // A wallet payment sends no request on this tap; it opens the password dialog, which shows
        // the order amount.
        activity.findViewById(R.id.btn_pay).performClick();
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password);
        assertEquals("¥99.50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString());
        // The reply is queued before the password is typed, because filling the field is what
        // sends the wallet request here.
        TestServer.reply("{\"code\":1,\"message\":\"支付密码错误\"}");
        password.setText("123456");
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        assertEquals("/wallet/pay", request.getRequestUrl().encodedPath());
        assertTrue(request.getBody().readUtf8().contains("payPassword=123456"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Lets the main looper catch up before the second tap, as pay() does, so the tap opens a
        // new dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_pay).performClick();
        // A code 0 reply to the second password closes the cashier to the success page, with no
        // further request checked.
        TestServer.reply("{\"code\":0,\"data\":{}}");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("654321");
        TestServer.settle();
        assertPaid(activity);
    }
}
