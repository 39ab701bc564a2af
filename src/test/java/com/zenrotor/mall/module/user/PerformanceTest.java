package com.zenrotor.mall.module.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.user.activity.BackTaxActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U30, U40 and U41: commissions taken back and my performance. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        return text(row, R.id.resultitem_tv1) + "|" + text(row, R.id.resultitem_tv2) + "|" + text(row, R.id.resultitem_tv3);
    }

    /** U30: each order shows the commission taken back, its goods labelled by commission level; the number copies. */
    @Test
    public void u30BackTaxOrders() throws Exception {
        StringBuilder goods = new StringBuilder();
        for (int level : new int[]{1, 2, 3, 11, 13}) {
            goods.append(goods.length() == 0 ? "" : ",").append("{\"goodsName\":\"杯\",\"marketPrice\":\"9.9\",\"specTitle\":\"红\",\"amount\":2,"
                    + "\"commission\":-1.5,\"commissionLevel\":").append(level).append("}");
        }
        TestServer.reply(Routes.ok("{\"rows\":[{\"orderCode\":\"NO1\",\"totalCommission\":-12.5,\"recoverGoodsList\":[" + goods + "]}]}"));
        Activity activity = Robolectric.buildActivity(BackTaxActivity.class).setup().get();
        TestServer.settle();
        assertEquals("GET /back/tax/order/list?memberId=m1&pageNum=1&pageSize=20 ", Routes.asked().get(0));
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        View order = list.getChildAt(0);
        assertEquals("订单号:NO1", text(order, R.id.tv_order_num));
        assertEquals("提成:12.5", text(order, R.id.tv_comission_amuout));
        RecyclerView goodsList = order.findViewById(R.id.rcv_goods_lsit);
        assertEquals("¥9.9", text(goodsList.getChildAt(0), R.id.tv_goods_price));
        assertEquals("红 x2", text(goodsList.getChildAt(0), R.id.tv_goods_specs));
        String[] labels = {"直属", "培养金", "分属", "区域经理", "大区总监"};
        String[] amounts = {"提成：1.5元", "提成：1.5元", "团队津贴：1.5元", "团队津贴：1.5元", "团队津贴：1.5元"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(goodsList.getChildAt(i), R.id.tv_agent_level));
            assertEquals(amounts[i], text(goodsList.getChildAt(i), R.id.tv_commission_gap_amount));
        }

        order.findViewById(R.id.tv_order_num_copy).performClick();
        TestServer.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("NO1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    private Activity performance(int type, String status) throws Exception {
        Routes.set("/performance/total", "{\"code\":0,\"status\":" + status + ",\"data\":{\"month\":\"合计\","
                        + "\"monthEarned\":\"300.5\",\"withDraw\":\"100\",\"refundCount\":2,\"cancelCount\":1}}",
                "/performance/list", "{\"code\":0,\"status\":" + status + ",\"data\":[{\"month\":\"2024-05\","
                        + "\"monthEarned\":\"200\",\"withDraw\":\"50\",\"refundCount\":1,\"cancelCount\":0},{\"month\":\"2024-04\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePerformanceActivity.class).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(MinePerformanceActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /** U40 and U41: the totals and the months show earnings and withdrawals; only status 200 is shown. */
    @Test
    public void u40u41PerformanceEarnings() throws Exception {
        Activity activity = performance(0, "200");
        assertEquals("合计|300.5|100", row(activity.findViewById(R.id.rcv_total), 0));
        RecyclerView months = activity.findViewById(R.id.rcv_list);
        assertEquals(2, months.getChildCount());
        assertEquals("2024-05|200|50", row(months, 0));

        activity = performance(0, "500");
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcv_total)).getChildCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcv_list)).getChildCount());
    }

    /** U41: type 1 shows refunds and cancellations in the same columns. */
    @Test
    public void u41PerformanceCounts() throws Exception {
        Activity activity = performance(1, "200");
        assertEquals("合计|2|1", row(activity.findViewById(R.id.rcv_total), 0));
        assertEquals("2024-05|1|0", row(activity.findViewById(R.id.rcv_list), 0));
    }
}
