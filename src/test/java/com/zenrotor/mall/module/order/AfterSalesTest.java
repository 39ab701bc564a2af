/*
 * Robolectric tests drive the after-sales screens end to end: the refund and exchange
 * applications, the after-sales list and its row buttons, courier entry, the details screen and
 * its customer-service chat. Each test queues JSON replies on TestServer before the action that
 * sends the matching request, in the order the requests go out. After calling settle, it reads the
 * recorded requests back in the same order to check paths, query parameters and bodies. setUp logs
 * in as member "m1" before every test, and the cancel and confirm bodies assert that id. Toasts,
 * started intents and finishing state show how each screen reacted.
 */
package com.zenrotor.mall.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.order.activity.ChangeActivity;
import com.zenrotor.mall.module.order.activity.ExchangeOrderActivity;
import com.zenrotor.mall.module.order.activity.InputExpressActivity;
import com.zenrotor.mall.module.order.activity.OrderSearchActivity;
import com.zenrotor.mall.module.order.activity.RefundActivity;
import com.zenrotor.mall.module.order.activity.SafeguardOrderDetailsActivity;
import com.zenrotor.mall.module.order.presenter.OrderSearchPresenter;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    /**
     * Robolectric's application context, used to build intents, reach the cache directory and read
     * started activities through shadowOf.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so queued replies, the login and the picture result don't carry over
     * from another test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // Stores member id "m1", which the cancel and confirm-receipt bodies must later contain as
        // memberId=m1.
        BQJSPUtils.login(app, "m1", "13800000000", "Bearer", "t");
        // Empties the picture result so a screen only gets the pictures a test hands it through
        // pick.
        PictureSelector.setResult(Collections.emptyList());
    }

    /**
     * Builds and fully sets up an activity with string extras given as name/value pairs, then
     * settles so the screen's load request has been answered before the test reads its views.
     */
    private <T extends Activity> T start(Class<T> cls, String... extras) throws Exception {
        Intent intent = new Intent(app, cls);
        // Steps through the extras two at a time, so ("orderId","o1") becomes
        // putExtra("orderId","o1"); an odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /**
     * Reads a view's text as a String; it throws ClassCastException if the id is not a TextView
     * and NullPointerException if the id is not under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so a toolbar title id resolves as well as content views.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Joins the texts of a container's children, each followed by a newline, so rows "a" and "b"
     * give "a\nb\n" and an empty container gives "".
     */
    private static String rows(Activity activity, int id) {
        ViewGroup container = activity.findViewById(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            sb.append(((TextView) container.getChildAt(i)).getText()).append('\n');
        }
        return sb.toString();
    }

    /**
     * Creates empty files in the cache directory, offers them as 800x600 JPEG picks, then clicks
     * the first tile of the picture list. The test relies on that tile being the add button, which
     * takes the set result.
     */
    private void pick(Activity activity, String... names) throws Exception {
        LocalMedia[] media = new LocalMedia[names.length];
        for (int i = 0; i < names.length; i++) {
            File file = new File(app.getCacheDir(), names[i]);
            // The return value is ignored, so a file left by an earlier pick is reused as it is.
            file.createNewFile();
            media[i] = new LocalMedia(file.getPath(), file.getPath(), "image/jpeg", 800, 600);
        }
        PictureSelector.setResult(Arrays.asList(media));
        ((RecyclerView) activity.findViewById(R.id.rcv_add_picture)).getChildAt(0).performClick();
    }

    /**
     * Parses a request body as a JSON object; readUtf8 consumes okio's buffer, so the body can be
     * read only once.
     */
    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /** O29, V5: a return with a reason and a picture; the uploaded paths go out as a JSON list. */
    @Test
    public void o29RefundWithPicture() throws Exception {
        // Queued before start because the screen asks for the refund price while it is set up;
        // 99.5 must be shown as ¥99.50.
        TestServer.reply("{\"code\":0,\"data\":{\"refundPrice\":99.5}}");
        RefundActivity activity = start(RefundActivity.class, "orderId", "o1", "type", "cancel", "status", "received");
        assertEquals("o1", TestServer.request().getRequestUrl().queryParameter("orderId"));
        assertEquals("申请退货退款", text(activity, R.id.tv_tool_bar_title));
        assertEquals("退款金额：¥99.50", text(activity, R.id.tv_refund_price));
        RadioGroup reasons = activity.findViewById(R.id.rg_reason);
        // Type "cancel" with status "received" gives six reasons; checking child 1 makes "质量问题"
        // the reason sent.
        assertEquals(6, reasons.getChildCount());
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_remark)).setText("破了");
        pick(activity, "a.jpg");

        // Two replies for one click: the picture upload comes first, then the application itself.
        TestServer.reply("{\"code\":0,\"status\":200,\"data\":[{\"imagePath\":\"p1\"},{\"imagePath\":\"p2\"}]}");
        TestServer.reply("{\"code\":0,\"message\":\"提交成功\"}");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        // The first recorded request is the upload; the next is the submit checked below.
        assertEquals("/mutily/image/upload", TestServer.request().getPath());
        RecordedRequest submit = TestServer.request();
        assertEquals("o1", submit.getRequestUrl().queryParameter("orderUserId"));
        JsonObject body = body(submit);
        // The return sends imagesJson as a string that holds a JSON array built from the upload's
        // imagePath values, unlike the comma-joined form in the exchange test.
        assertEquals("[\"p1\",\"p2\"]", body.get("imagesJson").getAsString());
        assertEquals("质量问题", body.get("reason").getAsString());
        assertEquals("cancel", body.get("reFundType").getAsString());
        assertEquals("破了", body.get("buyerRemark").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The reasons follow type and order status; a refused application keeps the screen. */
    @Test
    public void o29ReasonsByStatusAndRefusal() throws Exception {
        // An empty data object is enough for the screen to build its reasons; only type and status
        // choose them.
        TestServer.reply("{\"code\":0,\"data\":{}}");
        RefundActivity waitSend = start(RefundActivity.class, "orderId", "o1", "type", "refund_only", "status", "payed");
        RadioGroup reasons = waitSend.findViewById(R.id.rg_reason);
        assertEquals("申请退款", text(waitSend, R.id.tv_tool_bar_title));
        assertEquals("拍错/多拍/不想要", ((RadioButton) reasons.getChildAt(0)).getText().toString());
        TestServer.reply("{\"code\":0,\"data\":{}}");
        RefundActivity posted = start(RefundActivity.class, "orderId", "o1", "type", "refund_only", "status", "posted_out");
        assertEquals("未收到货", ((RadioButton) ((RadioGroup) posted.findViewById(R.id.rg_reason)).getChildAt(0)).getText().toString());
        // A refused load (code 1) leaves the reason group empty and toasts the server message.
        TestServer.reply("{\"code\":1,\"message\":\"订单不存在\"}");
        RefundActivity none = start(RefundActivity.class, "orderId", "o1", "type", "cancel", "status", "payed");
        assertEquals(0, ((RadioGroup) none.findViewById(R.id.rg_reason)).getChildCount());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        // Reset before submitting so the next request read is the submit and not one left from the
        // three screens above.
        TestServer.reset();
        TestServer.reply("{\"code\":1,\"message\":\"已申请过\"}");
        none.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        // With no picture picked, the submit goes out without a prior upload, so the first request
        // is the application itself.
        assertEquals("/order/change/goods", TestServer.request().getRequestUrl().encodedPath());
        assertEquals("已申请过", ShadowToast.getTextOfLatestToast());
        // A refusal only toasts; the screen stays open so the user can change the application.
        assertFalse(none.isFinishing());
    }

    /** O30: an exchange uploads its pictures and sends their paths joined by commas. */
    @Test
    public void o30Exchange() throws Exception {
        // Started without a queued reply, and the test reads no request until after the submit.
        ChangeActivity activity = start(ChangeActivity.class, "orderId", "o2");
        assertEquals("申请换货", text(activity, R.id.tv_tool_bar_title));
        pick(activity, "a.jpg", "b.jpg");
        TestServer.reply("{\"code\":0,\"status\":200,\"data\":[{\"imagePath\":\"p1\"},{\"imagePath\":\"p2\"}]}");
        TestServer.reply("{\"code\":0,\"message\":\"申请成功\"}");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        // Discards the upload request so the submit can be read next.
        TestServer.request();
        RecordedRequest submit = TestServer.request();
        assertEquals("o2", submit.getRequestUrl().queryParameter("orderUserId"));
        JsonObject body = body(submit);
        // Paths p1 and p2 are joined with a comma and no brackets; the type is fixed to "replace".
        assertEquals("p1,p2", body.get("imagesJson").getAsString());
        assertEquals("replace", body.get("reFundType").getAsString());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Three after-sales rows, one per state under test: an exchange waiting for the buyer's
     * return, a finished refund, and an exchange the seller has reshipped.
     */
    private static final String LIST = "{\"code\":0,\"data\":{\"rows\":["
            + "{\"orderId\":\"r1\",\"orderCode\":\"TKBQJ1\",\"reFundType\":\"replace\",\"refundStatus\":\"need_reclaim\","
            + "\"goodsList\":[{\"goodsName\":\"杯子\",\"refundAddress\":\"广州仓\"}]},"
            + "{\"orderId\":\"r2\",\"orderCode\":\"TKBQJ2\",\"reFundType\":\"refund_only\",\"refundStatus\":\"refund_successed\","
            + "\"goodsList\":[{\"goodsName\":\"碗\",\"recvAccount\":\"支付宝\"}]},"
            + "{\"orderId\":\"r3\",\"orderCode\":\"TKBQJ3\",\"reFundType\":\"replace\",\"refundStatus\":\"refund_posted_out\","
            + "\"goodsList\":[{\"goodsName\":\"盘\",\"repostExpressName\":\"顺丰\",\"repostSendcode\":\"SF1\"}]}]}}";

    /** O31, O32, O33, V1, V2: the after-sales list shows each state's texts and buttons; the buttons act on their row. */
    @Test
    public void o31AfterSalesListAndActions() throws Exception {
        TestServer.reply(LIST);
        // Built by hand because refundStatus is an int extra and start only puts strings; the 2
        // must reach the list query as "2".
        Intent intent = new Intent(app, ExchangeOrderActivity.class).putExtra("refundStatus", 2);
        ExchangeOrderActivity activity = Robolectric.buildActivity(ExchangeOrderActivity.class, intent).setup().get();
        TestServer.settle();
        RecordedRequest list = TestServer.request();
        assertEquals("2", list.getRequestUrl().queryParameter("refundStatus"));
        // The first load asks for page 1.
        assertEquals("1", list.getRequestUrl().queryParameter("page"));
        RecyclerView rcv = activity.findViewById(R.id.rcv_order);
        // Every row must be bound as a child for the per-row checks below.
        assertEquals(3, rcv.getChildCount());
        View exchange = rcv.getChildAt(0);
        assertEquals("换货", text(exchange, R.id.tv_refund_type));
        assertEquals("待买家退货", text(exchange, R.id.tv_status));
        assertEquals("请您保持商品完好，退回至以下地址：\n广州仓", text(exchange, R.id.tv_content));
        assertEquals("填写快递", text(exchange, R.id.tv_btn1));
        assertEquals("取消售后", text(exchange, R.id.tv_btn2));
        assertEquals(View.GONE, exchange.findViewById(R.id.tv_btn3).getVisibility());
        View refund = rcv.getChildAt(1);
        assertEquals("退款成功", text(refund, R.id.tv_status));
        assertEquals("成功退款至支付宝账户，请注意查收", text(refund, R.id.tv_content));
        assertEquals(View.GONE, refund.findViewById(R.id.tv_btn2).getVisibility());
        // The reshipped row's text is built from repostExpressName and repostSendcode, here 顺丰 and
        // SF1.
        assertEquals("您的换货商品已交付顺丰SF1，请您及时关注物流信息。【查看物流】", text(rcv.getChildAt(2), R.id.tv_content));

        // The first button of a waiting exchange opens courier entry for that row's orderId,
        // passed as orderUserId.
        exchange.findViewById(R.id.tv_btn1).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InputExpressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("r1", started.getStringExtra("orderUserId"));

        // O32: the member id comes from where the app stores it at login
        TestServer.reply("{\"code\":0}");
        TestServer.reply(LIST);
        exchange.findViewById(R.id.tv_btn2).performClick();
        TestServer.settle();
        // The cancel is form-encoded: the stored member id, then the row's orderId.
        String cancel = TestServer.request().getBody().readUtf8();
        assertEquals("memberId=m1&orderUserId=r1", cancel);
        assertEquals("取消售后成功", ShadowToast.getTextOfLatestToast());
        // The request after the cancel is the list reload.
        assertEquals("/refund/order/by/status", TestServer.request().getRequestUrl().encodedPath());

        // O33: a refused receipt leaves the list as it is
        TestServer.reply("{\"code\":1}");
        rcv.getChildAt(2).findViewById(R.id.tv_btn1).performClick();
        TestServer.settle();
        assertEquals("memberId=m1&orderUserId=r3", TestServer.request().getBody().readUtf8());
        assertEquals(null, TestServer.request());
        TestServer.reply("{\"code\":0}");
        TestServer.reply(LIST);
        // The same button again, now accepted: its confirm request is discarded and the reload
        // follows it.
        rcv.getChildAt(2).findViewById(R.id.tv_btn1).performClick();
        TestServer.settle();
        TestServer.request();
        assertEquals("/refund/order/by/status", TestServer.request().getRequestUrl().encodedPath());
    }

    /** O32 from the order search: the member id is read where login stored it. */
    @Test
    public void o32CancelFromSearchUsesStoredMemberId() throws Exception {
        OrderSearchActivity activity = start(OrderSearchActivity.class);
        // getDeclaredField finds only fields declared on that exact class, so presenter is looked
        // up on KBaseActivity; setAccessible lets the test read it even if it is not public.
        Field presenter = KBaseActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        // One reply for the cancel, one empty page for the refresh that follows it.
        TestServer.reply("{\"code\":0}");
        TestServer.reply("{\"code\":0,\"data\":{\"rows\":[]}}");
        ((OrderSearchPresenter) presenter.get(activity)).cancleAfterMarket("a1");
        TestServer.settle();
        // The search screen sends the same form body as the list, with memberId taken from the
        // stored login.
        assertEquals("memberId=m1&orderUserId=a1", TestServer.request().getBody().readUtf8());
        assertEquals("取消售后成功", ShadowToast.getTextOfLatestToast());
    }

    /** O34, O35: the company is recognised from the number; the number is sent for the after-sales order. */
    @Test
    public void o34InputExpress() throws Exception {
        InputExpressActivity activity = start(InputExpressActivity.class, "orderUserId", "r1");
        ((EditText) activity.findViewById(R.id.edt_express_code)).setText("ZT123");
        // Recognition sends the typed number as expressCode and shows the returned company name.
        TestServer.reply("{\"code\":0,\"data\":\"中通快递\"}");
        activity.findViewById(R.id.tv_recognize).performClick();
        TestServer.settle();
        assertEquals("ZT123", TestServer.request().getRequestUrl().queryParameter("expressCode"));
        assertEquals("中通快递", text(activity, R.id.tv_express_company));

        TestServer.reply("{\"code\":0,\"message\":\"提交成功\"}");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        // The form body pairs the orderUserId extra with the typed number.
        assertEquals("orderUserId=r1&expressCode=ZT123", TestServer.request().getBody().readUtf8());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** O36, V2, V5: the details list the refund's rows and, for a finished exchange, the reshipment. */
    @Test
    public void o36AfterSalesDetails() throws Exception {
        // Prices trace into the info rows: price 100 plus postFee 10 gives 实际付款 ¥110.00. 退款金额
        // shows the goods price ¥60.00, not reFundPirce 50, and payType "alipay" shows as 支付宝.
        String details = "{\"code\":0,\"data\":{\"rows\":[{\"orderCode\":\"TKBQJ1\",\"reFundType\":\"replace\","
                + "\"refundStatus\":\"replaced\",\"status\":\"refund_applied\",\"price\":100,\"postFee\":10,\"reFundPirce\":50,"
                + "\"payType\":\"alipay\",\"receiverName\":\"张三\",\"receiverTelephone\":\"138\",\"addressProvince\":\"广东\","
                + "\"addressCity\":\"广州\",\"addressArea\":\"天河\",\"address\":\"路1号\",\"expressComparyName\":\"圆通\",\"sendcode\":\"YT1\","
                + "\"goodsList\":[{\"goodsName\":\"杯子\",\"price\":60,\"originalOrderCode\":\"O9\",\"refundCount\":1,\"reason\":\"质量问题\","
                + "\"repostExpressName\":\"顺丰\",\"repostSendcode\":\"SF1\"}]}]}}";
        TestServer.reply(details);
        SafeguardOrderDetailsActivity activity = start(SafeguardOrderDetailsActivity.class, "orderId", "r1");
        RecordedRequest request = TestServer.request();
        assertEquals("r1", request.getRequestUrl().queryParameter("orderId"));
        assertEquals("换货完成", text(activity, R.id.tv_status));
        assertEquals("您的换货申请已完成，感谢您的支持", text(activity, R.id.tv_content));
        String info = rows(activity, R.id.ll_order_info);
        assertTrue(info.startsWith("维权编号：TKBQJ1\n申请时间："));
        assertTrue(info.contains("原订单号：O9\n退款类型：申请换货\n实际付款：¥110.00\n运费：¥10.00\n退款金额：¥60.00\n退款数量：1\n维权原因：质量问题\n支付方式：支付宝\n"));
        // The reshipment's tracking rows go only into the address block, never into the order
        // info.
        assertFalse(info.contains("快递单号"));
        // The receiver line joins name, phone, then province, city, area and address with no
        // spaces between address parts.
        assertEquals("收件人信息：张三 138 广东广州天河路1号\n快递单号：SF1\n快递公司：顺丰\n", rows(activity, R.id.ll_address_info));

        // The chat nickname is built from newFlag, v5Level and nickName, giving "新-L1-Amy".
        TestServer.reply("{\"code\":0,\"data\":{\"gender\":\"female\",\"newFlag\":true,\"v5Level\":\"L1\",\"nickName\":\"Amy\",\"vip\":2}}");
        activity.findViewById(R.id.tv_client_service).performClick();
        TestServer.settle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(V5ClientWebActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("新-L1-Amy", Uri.parse(chat.getStringExtra("url")).getQueryParameter("nickname"));

        // an exchange without goods rows shows the receiver alone and opens the chat; a chat reply after the screen closed opens nothing
        TestServer.reply(details.replaceAll("\"goodsList\":\\[.*\\]\\}\\]", "\"goodsList\":[]}]"));
        ActivityController<SafeguardOrderDetailsActivity> controller = Robolectric.buildActivity(SafeguardOrderDetailsActivity.class,
                new Intent(app, SafeguardOrderDetailsActivity.class).putExtra("orderId", "r2")).setup();
        TestServer.settle();
        // Without goods there is no reshipment, so only the receiver line is shown.
        assertEquals("收件人信息：张三 138 广东广州天河路1号\n", rows(controller.get(), R.id.ll_address_info));
        // Empty user data still opens the chat.
        TestServer.reply("{\"code\":0,\"data\":{}}");
        controller.get().findViewById(R.id.tv_client_service).performClick();
        TestServer.settle();
        assertEquals(V5ClientWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Clicked, then destroyed before its reply is settled; the null shows that a late reply
        // starts no chat.
        controller.get().findViewById(R.id.tv_client_service).performClick();
        controller.destroy();
        TestServer.reply("{\"code\":0,\"data\":{}}");
        TestServer.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
