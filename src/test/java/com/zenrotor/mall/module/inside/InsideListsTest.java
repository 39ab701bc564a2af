/*
 * Robolectric tests for the inside list screens: sales orders with their summary, order search,
 * shop withdrawals by status or by date, team members, commission details and withdrawal records.
 * Each test queues replies built with ok (code 0, status 200) and then starts a screen, either
 * through its jump method or with a plain intent. It compares the recorded request path or query
 * with what the screen must send, then reads rows of rcv_list through cell. Sales orders send two
 * requests at once, so sellOrders answers them by path with a dispatcher rather than the reply
 * queue. statusAndCodeGates pins which envelope fields each screen checks before it shows data.
 */
package com.zenrotor.mall.module.inside;

import static com.zenrotor.mall.module.inside.InsideTests.click;
import static com.zenrotor.mall.module.inside.InsideTests.jump;
import static com.zenrotor.mall.module.inside.InsideTests.ok;
import static com.zenrotor.mall.module.inside.InsideTests.start;
import static com.zenrotor.mall.module.inside.InsideTests.text;
import static com.zenrotor.mall.module.inside.InsideTests.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.inside.activity.SellOrderActivity;
import com.zenrotor.mall.module.inside.activity.SellOrderSearchActivity;
import com.zenrotor.mall.module.inside.activity.ShopWithDrawListActivity;
import com.zenrotor.mall.module.inside.activity.TeamDetailsActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawListActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawSearchActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InsideListsTest {
    /**
     * Two rows: D1 with status commission and D2 with pend_receipt. i9 expects the commission
     * status to read 可提现 in column 3.
     */
    private static final String SELL_ROWS = "{\"rows\":[{\"orderCode\":\"D1\",\"commission\":8.5,\"status\":\"commission\"},{\"orderCode\":\"D2\",\"commission\":3,\"status\":\"pend_receipt\"}]}";
    /**
     * One shop withdrawal. Its createTime, amount and status fill columns 1, 2 and 3, and the
     * whole amount 50 is expected to read 50.0.
     */
    private static final String SHOP_ROWS = "{\"rows\":[{\"amount\":50,\"createTime\":\"2024-01-02\",\"status\":\"applied\"}]}";

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static ViewGroup list(Activity activity) {
        // Every screen here is expected to keep its rows in rcv_list. A view group holds only rows
        // that have been laid out, so index counts laid-out rows.
        return activity.findViewById(R.id.rcv_list);
    }

    /** The text of column (1-3) in the row shown at index. */
    private static String cell(Activity activity, int index, int column) {
        // Any column other than 1 or 2 reads tv3, so 0 or 4 also give the third column.
        int id = column == 1 ? R.id.resultitem_tv1 : column == 2 ? R.id.resultitem_tv2 : R.id.resultitem_tv3;
        return ((TextView) list(activity).getChildAt(index).findViewById(id)).getText().toString();
    }

    private static HttpUrl url() throws InterruptedException {
        return TestServer.request().getRequestUrl();
    }

    /** The sales screen sends two requests at once: each path gets its own reply. */
    private Activity sellOrders(String amountsReply, String listReply) throws Exception {
        // The dispatcher answers each request as it arrives, in whatever order. Paths starting
        // with /sell/amounts get amountsReply, and every other path gets listReply.
        TestServer.SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/sell/amounts") ? amountsReply : listReply);
            }
        });
        // The condition "commission" given to the jump method comes back as the condition query of
        // later pages, as i9 checks.
        return start(SellOrderActivity.class, jump(a -> SellOrderActivity.jumpSellOrderActivity(a, "commission")));
    }

    /** I8: the summary for the condition shows. */
    @Test
    public void i8SellAmount() throws Exception {
        Activity activity = sellOrders(ok("{\"saleAmount\":1200.5,\"commission\":88}"), ok(SELL_ROWS));
        // The commission arrives as the whole number 88 and is expected to read 88.0, while 1200.5
        // keeps its one decimal.
        assertEquals("销售额：1200.5", text(activity, R.id.tv_sale_amount));
        assertEquals("佣金：88.0", text(activity, R.id.tv_commission));
    }

    /** I9: the first page lists the orders with their status; the next page is added below. */
    @Test
    public void i9SellOrderList() throws Exception {
        Activity activity = sellOrders(ok("{}"), ok(SELL_ROWS));
        assertEquals(2, list(activity).getChildCount());
        assertEquals("D1", cell(activity, 0, 1));
        assertEquals("可提现", cell(activity, 0, 3));
        // The page-2 request must not reach the sellOrders dispatcher, which would answer it with
        // the first page again. The server is therefore reset before the page-2 reply is queued.
        TestServer.reset();
        TestServer.reply(ok("{\"rows\":[{\"orderCode\":\"D3\",\"status\":\"nosettle\"}]}"));
        click(activity, R.id.tv_load_more);
        HttpUrl url = url();
        // Load more asks for pageNum 2 with the same condition. The new row is appended: 2 + 1 = 3
        // rows, with D3 at index 2 and nosettle shown as 未结算.
        assertEquals("2", url.queryParameter("pageNum"));
        assertEquals("commission", url.queryParameter("condition"));
        assertEquals(3, list(activity).getChildCount());
        assertEquals("未结算", cell(activity, 2, 3));
    }

    /** I10: orders found by keyword. */
    @Test
    public void i10SellOrderSearch() throws Exception {
        Activity activity = start(SellOrderSearchActivity.class, intent(SellOrderSearchActivity.class));
        type(activity, R.id.et_search, "D2");
        TestServer.reply(ok("{\"rows\":[{\"orderCode\":\"D2\",\"status\":\"success\"}]}"));
        click(activity, R.id.tv_search);
        // The typed keyword goes between memberId and pageNum 1, in that order in the query.
        assertEquals("/sell/order/search?memberId=m1&keyword=D2&pageNum=1", TestServer.request().getPath());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("已成功提现", cell(activity, 0, 3));
    }

    /** I11: shop withdrawals of one status, no date and no member id sent. */
    @Test
    public void i11ShopWithDrawByStatus() throws Exception {
        TestServer.reply(ok(SHOP_ROWS));
        Activity activity = start(ShopWithDrawListActivity.class, jump(a -> ShopWithDrawListActivity.jumpShopWithDrawListActivity(a, "applied")));
        // Opened with status applied and no date, the request has an empty createTime, the status
        // and pageNum, and no memberId.
        assertEquals("/shop/with/draw/list?createTime=&status=applied&pageNum=1", TestServer.request().getPath());
        assertEquals("2024-01-02", cell(activity, 0, 1));
        assertEquals("50.0", cell(activity, 0, 2));
        assertEquals("待审核", cell(activity, 0, 3));
    }

    /** I12: shop withdrawals of a date, whatever their status. */
    @Test
    public void i12ShopWithDrawByDate() throws Exception {
        Activity activity = start(WithDrawSearchActivity.class, intent(WithDrawSearchActivity.class));
        type(activity, R.id.et_search, "2024-01");
        TestServer.reply(ok(SHOP_ROWS));
        click(activity, R.id.tv_search);
        // Searching from the date screen sends the typed text as createTime, with status all.
        assertEquals("/shop/with/draw/list?createTime=2024-01&status=all&pageNum=1", TestServer.request().getPath());
        assertEquals(1, list(activity).getChildCount());
    }

    /** I13: the team opens unfiltered; a search replaces the list. */
    @Test
    public void i13TeamDetails() throws Exception {
        TestServer.reply(ok("{\"rows\":[{\"nickName\":\"小王\",\"createTime\":\"2024-03-01\",\"amount\":99},{\"nickName\":\"小李\"}]}"));
        Activity activity = start(TeamDetailsActivity.class, intent(TeamDetailsActivity.class));
        // The searchWord parameter is present but empty when the screen opens, not left out.
        assertEquals("", url().queryParameter("searchWord"));
        assertEquals(2, list(activity).getChildCount());
        assertEquals("99.0", cell(activity, 0, 3));
        type(activity, R.id.et_search, "小李");
        TestServer.reply(ok("{\"rows\":[{\"nickName\":\"小李\"}]}"));
        click(activity, R.id.tv_search);
        assertEquals("小李", url().queryParameter("searchWord"));
        // After the search the list holds one row, so results replace the two opening rows instead
        // of being appended.
        assertEquals(1, list(activity).getChildCount());
        assertEquals("小李", cell(activity, 0, 1));
    }

    /** I14: the condition and the member id each go under their own name. */
    @Test
    public void i14WithDrawDetails() throws Exception {
        TestServer.reply(ok("{\"rows\":[{\"title\":\"订单佣金\",\"amount\":12.5,\"createTime\":\"2024-02-01\"}]}"));
        Activity activity = start(WithDrawDetailsActivity.class, jump(a -> WithDrawDetailsActivity.jumpWithDrawDetailsActivity(a, "nosettle")));
        // The query order is condition, then memberId, then pageNum.
        assertEquals("/with/draw/details?condition=nosettle&memberId=m1&pageNum=1", TestServer.request().getPath());
        assertEquals("订单佣金", cell(activity, 0, 1));
        assertEquals("12.5", cell(activity, 0, 3));
    }

    /** I15: the member's withdrawal records with their status. */
    @Test
    public void i15WithDrawRecords() throws Exception {
        TestServer.reply(ok("{\"rows\":[{\"amount\":100,\"createTime\":\"2024-02-03\",\"status\":\"nopay\"}]}"));
        Activity activity = start(WithDrawListActivity.class, jump(a -> WithDrawListActivity.jumpWithDrawListActivity(a, "all")));
        assertEquals("/with/draw/list?memberId=m1&condition=all&pageNum=1", TestServer.request().getPath());
        assertEquals("未打款", cell(activity, 0, 3));
    }

    /** Sales lists need status 200 as well as code 0; shop withdrawals look at the code only. */
    @Test
    public void statusAndCodeGates() throws Exception {
        // Code 0 but status 500. The replace swaps the rows for a summary, so the list request and
        // the amounts request both fail on status.
        String failed = "{\"code\":0,\"status\":500,\"data\":" + SELL_ROWS + "}";
        Activity sales = sellOrders(failed.replace(SELL_ROWS, "{\"saleAmount\":5}"), failed);
        // Neither reply is shown: the list has no rows and the sale amount stays empty.
        assertEquals(0, list(sales).getChildCount());
        assertEquals("", text(sales, R.id.tv_sale_amount));
        TestServer.reset();
        TestServer.reply("{\"code\":0,\"status\":500,\"data\":" + SHOP_ROWS + "}");
        // The shop list ignores status: code 0 with status 500 still shows its one row.
        assertEquals(1, list(start(ShopWithDrawListActivity.class, intent(ShopWithDrawListActivity.class))).getChildCount());
        TestServer.reply("{\"code\":1,\"status\":200,\"data\":" + SHOP_ROWS + "}");
        // Code 1 with status 200 shows nothing, so for the shop list the code alone decides.
        assertEquals(0, list(start(ShopWithDrawListActivity.class, intent(ShopWithDrawListActivity.class))).getChildCount());
    }
}
