/*
 * Drives the order search screen under Robolectric: each test queues a reply, triggers a search by
 * clicking, settles the server, then reads the recorded request and the rows of the RecyclerView.
 * setUp resets the server and signs a member in before the activity is built, so the screen starts
 * as a logged-in user's; tearDown destroys the activity. The shared result holds two orders whose
 * creation times lie decades apart, so the date-filter test can tell from the row count alone
 * whether the filter applied.
 */
package com.zenrotor.mall.module.order;

import static com.zenrotor.mall.module.order.OrderJson.page;
import static com.zenrotor.mall.module.order.OrderJson.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.order.activity.OrderSearchActivity;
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

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchActivityTest {
    private ActivityController<OrderSearchActivity> controller;
    private OrderSearchActivity activity;
    /**
     * Order rows of the activity, looked up once in setUp; the tests read its child count as the
     * number of listed orders.
     */
    private RecyclerView list;
    /** A recent order and one placed in 1970. */
    private final String result = page(row("A1", "payed", ",\"createTime\":" + System.currentTimeMillis()), row("A2", "closed", ",\"createTime\":1000"));

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
        controller = Robolectric.buildActivity(OrderSearchActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rcv_order_search);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /** Opens the date filter and taps a chip; the search runs again. Returns the chips after the tap. */
    private RecyclerView tapDate(int position) throws Exception {
        activity.findViewById(R.id.tv_order_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView chips = dialog.findViewById(R.id.rcv_order_filter_date);
        // The chip tap re-runs the search at once, so its reply is queued before the click that
        // sends the request.
        TestServer.reply(result);
        chips.getChildAt(position).performClick();
        TestServer.settle();
        // Choosing a chip closes the filter dialog; the chips RecyclerView is still returned so
        // its colours can be read afterwards.
        assertFalse(dialog.isShowing());
        return chips;
    }

    /**
     * Reads the label colour of the chip at the position; the assertions below treat 0xffeb6f82 as
     * the checked colour and 0xff333333 as the unchecked one.
     */
    private static int chipColor(RecyclerView chips, int position) {
        return ((TextView) chips.getChildAt(position).findViewById(R.id.tv_order_filter_date)).getCurrentTextColor();
    }

    /** O18: the keywords are searched and every result is listed; a search egg in the reply pops up. */
    @Test
    public void o18OrderSearch() throws Exception {
        ((EditText) activity.findViewById(R.id.edt_order_search)).setText("茶杯");
        TestServer.reply(result);
        activity.findViewById(R.id.tv_order_search).performClick();
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        // Paging starts at 1, and the keywords travel as a query parameter rather than in a body.
        assertEquals("/order/search", request.getRequestUrl().encodedPath());
        assertEquals("茶杯", request.getRequestUrl().queryParameter("keywords"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        // Both rows of result are listed; the first, with status payed, shows the status label
        // asserted next.
        assertEquals(2, list.getChildCount());
        assertEquals("待发货", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());

        // This reply has no rows but carries an eggsMap, which raises the prize dialog and empties
        // the list.
        TestServer.reply("{\"code\":0,\"status\":200,\"data\":{\"rows\":[],\"eggsMap\":{\"eggsReceiveId\":\"r1\",\"eggsActivityId\":\"e1\"}}}");
        activity.findViewById(R.id.tv_order_search).performClick();
        TestServer.settle();
        // Takes the second request off the record without checking it.
        TestServer.request();
        assertEquals("恭喜发现福袋", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, list.getChildCount());
    }

    /** V16: one chip at a time is checked and keeps only recent orders; tapping it again clears the filter. */
    @Test
    public void v16DateFilter() throws Exception {
        RecyclerView chips = tapDate(0);
        assertEquals(3, chips.getChildCount());
        // Chip 0 takes the checked colour while the others keep the plain one.
        assertEquals(0xffeb6f82, chipColor(chips, 0));
        assertEquals(0xff333333, chipColor(chips, 1));
        // The reply still holds both orders, so a count of 1 shows the screen itself drops the
        // order created at 1000 ms after the epoch and keeps the one stamped now.
        assertEquals(1, list.getChildCount());
        // Checking chip 1 moves the check off chip 0: only one chip is checked at a time.
        chips = tapDate(1);
        assertEquals(0xff333333, chipColor(chips, 0));
        assertEquals(0xffeb6f82, chipColor(chips, 1));
        // Tapping the checked chip again unchecks it and removes the date limit, so both orders
        // are listed again.
        chips = tapDate(1);
        assertEquals(0xff333333, chipColor(chips, 1));
        assertEquals(2, list.getChildCount());
    }
}
