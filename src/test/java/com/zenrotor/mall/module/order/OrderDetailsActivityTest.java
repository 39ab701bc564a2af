/*
 * Robolectric tests for the order details screen. Each test opens it through start, which queues
 * the details page and any further server replies on TestServer, builds the activity for order A1
 * and settles the calls before any assertion runs. Assertions read text from the decor view, from
 * rows of the information list found by title through infoRow, or from requests the server
 * recorded. A reply is queued before the click or event that triggers its call. tearDown destroys
 * the activity unless a test already did so midway to check that late replies are ignored.
 */
package com.zenrotor.mall.module.order;

import static com.zenrotor.mall.module.order.OrderJson.OK;
import static com.zenrotor.mall.module.order.OrderJson.page;
import static com.zenrotor.mall.module.order.OrderJson.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    /**
     * Delivery JSON fragment with two traces, the older one first. The tests expect the later
     * trace (12:00) on the screen and at the top of the popup, so the order of these entries
     * matters.
     */
    private static final String TRACES = "\"traceDetailDO\":[{\"remark\":\"已揽件\",\"time\":\"10:00\"},{\"remark\":\"派送中\",\"time\":\"12:00\"}]";
    private ActivityController<OrderDetailsActivity> controller;
    private OrderDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // Logs member m1 in with a token prefix and token. o26 expects the Authorization header to
        // join the two, so "Bearer " plus "t" gives "Bearer t".
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "t");
    }

    @After
    public void tearDown() {
        // o20 and o27 destroy the activity themselves, so the check keeps tearDown from destroying
        // it a second time.
        if (!activity.isDestroyed()) controller.destroy();
    }

    /**
     * The row becomes the single entry of the details page reply. The extra replies follow in the
     * order the screen makes its later calls, such as the delivery info for a shipped order.
     */
    private void start(String row, String... replies) throws Exception {
        TestServer.reply(page(row));
        for (String reply : replies) {
            TestServer.reply(reply);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "A1");
        controller = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup();
        activity = controller.get();
        // Settling after setup lets the first load finish, so the views hold server data when the
        // test reads them.
        TestServer.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a successful delivery reply (code 0, status 200) with a fixed courier and tracking
     * number, and splices in the given fields, such as TRACES or an insertedOn stamp.
     */
    private static String delivery(String fields) {
        return "{\"code\":0,\"status\":200,\"data\":{\"cpCode\":\"顺丰\",\"mailNo\":\"SF123\"," + fields + "}}";
    }

    /** The row of the order information list with that title. */
    private View infoRow(String title) {
        RecyclerView info = activity.findViewById(R.id.rcv_details_info);
        // Only children the RecyclerView has laid out are searched, so a row that is not attached
        // fails here with "no row".
        for (int i = 0; i < info.getChildCount(); i++) {
            if (title.equals(text(info.getChildAt(i), R.id.tv_info_title))) {
                return info.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** O19: status, address, goods, the information rows (discount and shop offer not crossed) and copying. */
    @Test
    public void o19OrderDetails() throws Exception {
        // A shipped order with four address parts, an insurance fee of 0.5, and one item with
        // discountPrice 3 and commissions 1. The expected values show fees with two decimals (0.5
        // becomes ¥0.50), the discount row built from discountPrice and the shop offer row built
        // from commissions.
        start(row("A1", "posted_out", ",\"addressProvince\":\"广东省\",\"addressCity\":\"广州市\",\"addressArea\":\"天河区\","
                + "\"address\":\"xx路1号\",\"insuranceFreightFee\":0.5,"
                + "\"expressComparyName\":\"顺丰\",\"sendcode\":\"SF123\",\"goodsList\":[{\"goodsName\":\"茶杯\",\"price\":12.5,\"discountPrice\":3,\"commissions\":1}]"),
                delivery(TRACES));
        // The first recorded request is the details load, and it carries the intent's orderId as a
        // query parameter.
        assertEquals("A1", TestServer.request().getRequestUrl().queryParameter("orderId"));
        assertEquals("待收货", text(activity.getWindow().getDecorView(), R.id.tv_order_status));
        assertEquals("广东省广州市天河区xx路1号", text(activity.getWindow().getDecorView(), R.id.tv_address_info));
        assertEquals("¥0.50", text(activity.getWindow().getDecorView(), R.id.tv_post_insurance));
        assertEquals("¥3.00", text(infoRow("折扣"), R.id.tv_info_content));
        assertEquals("¥1.00", text(infoRow("店铺优惠"), R.id.tv_info_content));
        // The tracking row joins the company name and sendcode with a single space.
        assertEquals("顺丰 SF123", text(infoRow("快递单号"), R.id.tv_info_content));

        // Copying the order number puts A1 on the clipboard and shows the copy toast.
        infoRow("订单编号").findViewById(R.id.tv_info_copy).performClick();
        TestServer.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** O27 from the details: the chat page opens with the order's facts; a reply after the screen closed opens nothing. */
    @Test
    public void o27ChatFromDetails() throws Exception {
        // A paid order, so no delivery reply is queued and the only later reply is the chat
        // profile.
        start(row("A1", "payed", ""));
        // Profile reply with newFlag set and no level. The expected nickname joins the new-member
        // mark and the name with a hyphen, giving "新-Tom".
        String v5 = "{\"code\":0,\"data\":{\"newFlag\":true,\"nickName\":\"Tom\"}}";
        TestServer.reply(v5);
        activity.findViewById(R.id.img_client_service).performClick();
        TestServer.settle();
        Uri url = Uri.parse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        assertEquals("新-Tom", url.getQueryParameter("nickname"));
        assertTrue(url.getQueryParameter("magic").contains("{\"key\":\"订单编号\",\"val\":\"A1\"}"));

        // The second click sends the profile request, but the screen is destroyed before the reply
        // arrives. Finding no started activity proves that a late reply opens no chat page.
        activity.findViewById(R.id.img_client_service).performClick();
        controller.destroy();
        TestServer.reply(v5);
        TestServer.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** O20: the newest trace shows on the screen; with no trace yet, the placeholder stamped with insertedOn. */
    @Test
    public void o20Logistics() throws Exception {
        start(row("A1", "posted_out", ""), delivery(TRACES));
        // Discards the details request so that the next recorded request is the delivery call made
        // for a shipped order.
        TestServer.request();
        RecordedRequest request = TestServer.request();
        assertEquals("/delivery/info", request.getRequestUrl().encodedPath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_logistics).getVisibility());
        assertEquals("派送中", text(activity.getWindow().getDecorView(), R.id.tv_logistics_info));
        controller.destroy();

        // A second start replaces controller and activity. A delivery reply with no traces makes
        // the screen show the placeholder text, with the insertedOn value as its time.
        start(row("A1", "received", ""), delivery("\"insertedOn\":\"2024-01-01 10:00\""));
        assertEquals("商品已发出、等待快递员揽件。", text(activity.getWindow().getDecorView(), R.id.tv_logistics_info));
        assertEquals("2024-01-01 10:00", text(activity.getWindow().getDecorView(), R.id.tv_logistics_time));
    }

    /** V14: the popup lists the traces newest first and copies the tracking number. */
    @Test
    public void v14LogisticsPopup() throws Exception {
        // The first delivery reply serves the screen's load. The second serves the fetch made when
        // the logistics row is clicked to open the popup.
        start(row("A1", "closed", ""), delivery(TRACES));
        TestServer.reply(delivery(TRACES));
        activity.findViewById(R.id.rl_logistics).performClick();
        TestServer.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View popup = dialog.getWindow().getDecorView();
        // The popup separates company and number with two spaces, unlike the single space in the
        // information row.
        assertEquals("顺丰  SF123", text(popup, R.id.tv_express_name));
        RecyclerView traces = popup.findViewById(R.id.rcv_logistics);
        // The popup's first child is the later trace, so the list runs newest first.
        assertEquals("派送中", text(traces.getChildAt(0), R.id.tv_trace_remark));
        assertEquals("已揽件", text(traces.getChildAt(1), R.id.tv_trace_remark));
        popup.findViewById(R.id.tv_copy).performClick();
        TestServer.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** O24 on the details screen: a reply without status 200 is a failure. */
    @Test
    public void o24RemindFromDetails() throws Exception {
        start(row("A1", "payed", ""));
        // A paid order hides the logistics row, so no delivery call is queued for it.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_logistics).getVisibility());
        // The code is 0 but the status is 500. The screen treats this as a failure and toasts the
        // server's message.
        TestServer.reply("{\"code\":0,\"status\":500,\"message\":\"稍后再试\"}");
        activity.findViewById(R.id.tv_order_btn1).performClick();
        TestServer.settle();
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        // Queues the successful reply for the second click on the remind button.
        TestServer.reply(OK);
        TestServer.settle();
        activity.findViewById(R.id.tv_order_btn1).performClick();
        TestServer.settle();
        assertEquals("云朵商城会尽快给你发货哦！", ShadowToast.getTextOfLatestToast());
    }

    /** O26: the arrow shows on the first load; the address chooser opens; the chosen address patches the order and refreshes the address shown. */
    @Test
    public void o26ChangeAddress() throws Exception {
        start(row("A1", "payed", ",\"receiverName\":\"张三\""));
        // Discards the details request so that the next recorded request is the address update.
        TestServer.request();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_right_arrow).getVisibility());
        activity.findViewById(R.id.ll_address).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser is opened with type "1", which the test expects for picking an order
        // address.
        assertEquals("1", chooser.getStringExtra("type"));
        TestServer.reply("{\"code\":0,\"data\":{\"drdRemindType\":1}}");
        // The screen reacts to an AddressChangedEvent on the default EventBus. It sends a PUT
        // holding the order id and the chosen receiver, then shows the new name and the address
        // parts joined without separators.
        EventBus.getDefault().post(new AddressChangedEvent(new AddressBean("ad1", "李四", "13700000000", "广东省", "深圳市", "南山区", "科技路2号", false, false)));
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        assertEquals("PUT", request.getMethod());
        assertEquals("Bearer t", request.getHeader("Authorization"));
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("\"orderId\":\"A1\"") && body.contains("\"receiverName\":\"李四\""));
        assertEquals("李四", text(activity.getWindow().getDecorView(), R.id.tv_address_name));
        assertEquals("广东省深圳市南山区科技路2号", text(activity.getWindow().getDecorView(), R.id.tv_address_info));
        assertEquals("订单地址修改成功", ShadowToast.getTextOfLatestToast());
    }
}
