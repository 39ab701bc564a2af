/*
 * Robolectric tests for the order list, hosted by OrderListActivity. start queues one page of
 * rows, builds the screen for an order status with an empty after-sales status, settles the load
 * and keeps the first request and the list view. click queues the given replies, clicks a view,
 * settles and returns the first request sent. Row helpers read from laid-out children by position.
 * Tests that trigger a reload queue the refreshed page right after the action's own reply, because
 * the screen requests the list again once the action succeeds.
 */
package com.zenrotor.mall.module.order;

import static com.zenrotor.mall.module.order.OrderJson.OK;
import static com.zenrotor.mall.module.order.OrderJson.page;
import static com.zenrotor.mall.module.order.OrderJson.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.module.order.activity.ChangeActivity;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.order.activity.RefundActivity;
import com.zenrotor.mall.module.main.event.OrderListRefreshEvent;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    private ActivityController<OrderListActivity> controller;
    private OrderListActivity activity;
    private RecyclerView list;
    /**
     * The initial list request. Taking it in start means later request calls in each test see only
     * requests made by that test's own actions.
     */
    private RecordedRequest first;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    /** Destroys the screen so that its fragment leaves the event bus. */
    @After
    public void tearDown() {
        if (!activity.isDestroyed()) controller.destroy();
    }

    private void start(String orderStatus, String... rows) throws Exception {
        TestServer.reply(page(rows));
        controller = Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("orderStatus", orderStatus).putExtra("afterSalesStatus", "")).setup();
        activity = controller.get();
        TestServer.settle();
        first = TestServer.request();
        list = activity.findViewById(R.id.rcy_order);
    }

    /**
     * The position is that of a laid-out child of the list, which is also the row index for the
     * few rows these tests load.
     */
    private View rowView(int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    private String rowText(int position, int id) {
        return ((TextView) rowView(position, id)).getText().toString();
    }

    /** Clicks with the server's replies enqueued; returns the first request it sent. */
    private RecordedRequest click(View view, String... replies) throws Exception {
        for (String reply : replies) {
            TestServer.reply(reply);
        }
        view.performClick();
        TestServer.settle();
        return TestServer.request();
    }

    /**
     * Presses the positive button of the latest AlertDialog. Cancel and delete send their request
     * only after this confirmation.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** O17: a status page, the next page, and an empty first page that shows recommendations. */
    @Test
    public void o17OrderListByStatus() throws Exception {
        // A paid-status page of two rows. The first request asks for page 1 of that status.
        start("payed", row("A1", "payed", ""), row("A2", "payed", ""));
        assertEquals("/order/by/status", first.getRequestUrl().encodedPath());
        assertEquals("payed", first.getRequestUrl().queryParameter("orderStatus"));
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        assertEquals(2, list.getChildCount());
        assertEquals("A1", rowText(0, R.id.tv_order_code));

        TestServer.reply(page(row("A3", "payed", "")));
        ((SmartRefreshLayout) activity.findViewById(R.id.swrf_order)).autoLoadMore();
        TestServer.settle();
        assertEquals("2", TestServer.request().getRequestUrl().queryParameter("page"));
        assertEquals(3, list.getChildCount());

        // A refresh event reloads page 1. Because that page is empty, the screen then requests
        // recommendations, hides the order list and shows the recommended goods.
        TestServer.reply(page());
        TestServer.reply("{\"code\":0,\"status\":200,\"data\":{\"rows\":[{\"goodsName\":\"推荐茶壶\"}]}}");
        EventBus.getDefault().post(new OrderListRefreshEvent());
        TestServer.settle();
        assertEquals("1", TestServer.request().getRequestUrl().queryParameter("page"));
        assertEquals("/goods/recommend", TestServer.request().getRequestUrl().encodedPath());
        RecyclerView recommend = activity.findViewById(R.id.rcv_recommend);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("推荐茶壶", ((TextView) recommend.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
    }

    /** V4: each status gives its label, buttons and menu; paid orders tell part delivery and packing apart. */
    @Test
    public void v4StatusLabelsAndButtons() throws Exception {
        // An empty status lists every kind of order. A paid order with payedPartFlag and erpStatus
        // registed is labelled part delivery. erpStatus registed alone is labelled packing. A
        // refund-applied order hides its whole button bar.
        start("", row("A1", "pending", ""), row("A2", "posted_out", ""), row("A3", "payed", ",\"payedPartFlag\":true,\"erpStatus\":\"registed\""),
                row("A4", "payed", ",\"erpStatus\":\"registed\""), row("A5", "refund_applied", ""));
        assertEquals("待付款", rowText(0, R.id.tv_order_status));
        // A pending order offers pay and cancel, with neither after-sales button nor more menu. A
        // shipped order shows both.
        assertEquals("付款", rowText(0, R.id.tv_order_btn1));
        assertEquals("取消订单", rowText(0, R.id.tv_order_btn2));
        assertEquals(View.GONE, rowView(0, R.id.tv_order_btn4).getVisibility());
        assertEquals(View.GONE, rowView(0, R.id.img_show_more).getVisibility());
        assertEquals("待收货", rowText(1, R.id.tv_order_status));
        assertEquals(View.VISIBLE, rowView(1, R.id.tv_order_btn4).getVisibility());
        assertEquals(View.VISIBLE, rowView(1, R.id.img_show_more).getVisibility());
        assertEquals("部分发货", rowText(2, R.id.tv_order_status));
        assertEquals("配货中", rowText(3, R.id.tv_order_status));
        assertEquals("维权订单", rowText(4, R.id.tv_order_status));
        assertEquals(View.GONE, rowView(4, R.id.ll_bottom_btn).getVisibility());
    }

    /** V4: 付款 opens the cashier; 申请售后 offers only a refund before shipping, and return or exchange after. */
    @Test
    public void v4PayAndAfterSales() throws Exception {
        // The createTime is the current time. The cashier is expected to receive a countdown above
        // 14 × 60 × 1000 = 840000 ms.
        start("", row("A1", "pending", ",\"createTime\":" + System.currentTimeMillis()), row("A2", "payed", ""), row("A3", "posted_out", ""));
        rowView(0, R.id.tv_order_btn1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getLongExtra("countDownTime", 0) > 14 * 60 * 1000L);
        TestServer.settle();

        // Before shipping, after-sales offers a single choice, which opens RefundActivity with
        // type refund_only.
        rowView(1, R.id.tv_order_btn4).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, dialog.getItems().length);
        dialog.clickOnItem(0);
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("refund_only", intent.getStringExtra("type"));
        TestServer.settle();

        // After shipping, the second choice is return and refund, and the third opens
        // ChangeActivity.
        rowView(2, R.id.tv_order_btn4).performClick();
        dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("申请退货退款", dialog.getItems()[1].toString());
        dialog.clickOnItem(2);
        assertEquals(ChangeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** O21: cancel after confirming; the list reloads. */
    @Test
    public void o21CancelOrder() throws Exception {
        start("pending", row("A1", "pending", ""));
        // The cancel reply comes first, then the reloaded page. That page now shows the row as
        // canceled, labelled closed.
        TestServer.reply(OK);
        TestServer.reply(page(row("A1", "canceled", "")));
        rowView(0, R.id.tv_order_btn2).performClick();
        confirmDialog();
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        assertEquals("/order/cancle", request.getRequestUrl().encodedPath());
        // Cancel posts form data carrying the order id.
        assertTrue(request.getBody().readUtf8().contains("orderId=A1"));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("/order/by/status", TestServer.request().getRequestUrl().encodedPath());
        assertEquals("交易关闭", rowText(0, R.id.tv_order_status));
    }

    /** O22: a refused delete toasts the server's message and keeps the row; a done one removes it. */
    @Test
    public void o22DeleteOrder() throws Exception {
        start("canceled", row("A1", "canceled", ""), row("A2", "canceled", ""));
        // Code 1 refuses the delete. The server's message is toasted and both rows stay.
        TestServer.reply("{\"code\":1,\"message\":\"不能删除\"}");
        rowView(0, R.id.tv_order_btn1).performClick();
        confirmDialog();
        TestServer.settle();
        assertEquals("不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getChildCount());

        // No page is queued after a successful delete, because the row is removed from the list
        // without a reload, leaving A1.
        TestServer.reply(OK);
        rowView(1, R.id.tv_order_btn1).performClick();
        confirmDialog();
        TestServer.settle();
        assertEquals(1, list.getChildCount());
        assertEquals("A1", rowText(0, R.id.tv_order_code));
    }

    /** O23: confirm receipt from the button, extend it from the more menu. */
    @Test
    public void o23ConfirmAndExtendReceipt() throws Exception {
        start("posted_out", row("A1", "posted_out", ""));
        // Confirming receipt sends isExtend=false and then reloads the list.
        RecordedRequest request = click(rowView(0, R.id.tv_order_btn1), OK, page(row("A1", "posted_out", "")));
        assertTrue(request.getBody().readUtf8().contains("isExtend=false"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("/order/by/status", TestServer.request().getRequestUrl().encodedPath());

        TestServer.reply(OK);
        TestServer.reply(page(row("A1", "posted_out", "")));
        rowView(0, R.id.img_show_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("延迟收货", menu.getMenu().getItem(0).getTitle().toString());
        // The menu listener is invoked directly. The first menu item extends receipt, sending
        // isExtend=true with the OK reply queued above.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        TestServer.settle();
        assertTrue(TestServer.request().getBody().readUtf8().contains("isExtend=true"));
        assertEquals("延长收货成功", ShadowToast.getTextOfLatestToast());
    }

    /** O24: remind shipment. */
    @Test
    public void o24RemindShipment() throws Exception {
        start("payed", row("A1", "payed", ""));
        RecordedRequest request = click(rowView(0, R.id.tv_order_btn1), OK);
        assertEquals("/order/remind", request.getRequestUrl().encodedPath());
        assertEquals("小悦会尽快给你发货哦！", ShadowToast.getTextOfLatestToast());
    }

    /** O25: buy again sends the order for the member. */
    @Test
    public void o25BuyAgain() throws Exception {
        start("closed", row("A1", "closed", ""));
        // Buy again sends the member id in the query and a JSON body holding only the order id.
        RecordedRequest request = click(rowView(0, R.id.tv_order_btn3), OK);
        assertEquals("m1", request.getRequestUrl().queryParameter("memberId"));
        assertEquals("{\"orderId\":\"A1\"}", request.getBody().readUtf8());
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
    }

    /** O27: the chat page opens with the order's facts; a reply after the screen closed opens nothing. */
    @Test
    public void o27ChatAboutOrder() throws Exception {
        start("payed", row("A1", "payed", ""));
        // Gender female is expected to become "2". With v5Level present, the nickname joins the
        // new-member mark, the level and the name: "新-V2-Tom".
        String v5 = "{\"code\":0,\"data\":{\"gender\":\"female\",\"newFlag\":true,\"v5Level\":\"V2\",\"nickName\":\"Tom\",\"vip\":3}}";
        click(rowView(0, R.id.img_client_service), v5);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(V5ClientWebActivity.class.getName(), intent.getComponent().getClassName());
        Uri url = Uri.parse(intent.getStringExtra("url"));
        assertEquals("2 新-V2-Tom", url.getQueryParameter("gender") + " " + url.getQueryParameter("nickname"));
        assertTrue(url.getQueryParameter("magic").contains("{\"key\":\"订单编号\",\"val\":\"A1\"}"));
        // The chat extras carry the order number and the status label the screen gives a paid
        // order.
        assertTrue(url.getQueryParameter("magic").contains("{\"key\":\"订单状态\",\"val\":\"待发货\"}"));

        // The second request's reply arrives after the screen is destroyed, and the test expects
        // it to open nothing.
        rowView(0, R.id.img_client_service).performClick();
        controller.destroy();
        TestServer.reply(v5);
        TestServer.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
