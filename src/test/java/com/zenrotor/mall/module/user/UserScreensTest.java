/*
 * Robolectric tests of the team, performance and agent screens. setUp resets the mock server and
 * logs in member m1, so every expected request carries memberId=m1. Replies come in two ways:
 * Routes.set answers by path where a screen sends several requests, and TestServer.reply queues a
 * single reply. Tests then read view text by id and compare the recorded requests in "METHOD
 * path?query body" form. The row helper joins the three result columns of a performance row with
 * "|".
 */
package com.zenrotor.mall.module.user;

import static com.zenrotor.mall.module.user.Routes.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.BackTaxActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.module.user.activity.ModifyAgentActivity;
import com.zenrotor.mall.module.user.activity.SearchAgentActivity;
import com.zenrotor.mall.module.user.activity.TeamProxySearchActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** U29, U30, U40–U45, U47 and U52: the team, performance and agent screens. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Before
    public void setUp() throws Exception {
        // Clears replies and recorded requests left over from the previous test.
        TestServer.reset();
        // Stored before any screen is built, so the screens read m1 as the member when they make
        // their requests.
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    /**
     * Counts for both team levels plus three rows: a level-1 agent with order total 15000, type
     * "1", a remark label and a join time; a level-2 member with agent code A1, type "2" and a
     * remark name; and a bare level-1 row with type "2". Because replies are routed by path, every
     * page gets this same reply.
     */
    private static final String TEAM = Routes.ok("{\"firstAgentCount\":2,\"firstMemberCount\":5,"
            + "\"secondAgentCount\":1,\"secondMemberCount\":3,\"rows\":["
            + "{\"level\":1,\"agent\":true,\"nickname\":\"张小三\",\"ordertotal\":15000,\"registerinvitecodetype\":\"1\","
            + "\"remarklabel\":\"老客\",\"joindate\":1704196800000},"
            + "{\"level\":2,\"nickname\":\"李四\",\"agentinvitecode\":\"A1\",\"registerinvitecodetype\":\"2\",\"remarkname\":\"四哥\"},"
            + "{\"level\":1,\"registerinvitecodetype\":\"2\"}]}");

    /** U43 and U52: the counts become the titles of the two pages, which then load their levels. */
    @Test
    public void u43TeamCountsTitlePages() throws Exception {
        Routes.set("/mine/team/count", TEAM);
        Activity activity = Routes.open(MineTeamActivity.class);
        // Each title is built from that level's agent and member counts: 2 and 5 for direct, 1 and
        // 3 for indirect.
        assertEquals("直推：推广员2 会员5", text(activity, R.id.tv_first_team));
        assertEquals("间推：推广员1 会员3", text(activity, R.id.tv_second_team));
        ViewPager pager = activity.findViewById(R.id.vp_team);
        assertEquals(2, pager.getAdapter().getCount());
        List<String> asked = Routes.asked();
        // The %d takes the level. Level 1 is asked first, and the level-2 request is only checked
        // for presence because its order is not fixed.
        String query = " /mine/team/count?memberId=m1&level=%d&active=true&keywords=&pageNo=1&orderColumn=ordertotal&orderBy=desc ";
        assertEquals("GET" + String.format(query, 1), asked.get(0));
        assertTrue(asked.contains("GET" + String.format(query, 2)));
        // Tapping the second title moves the pager to page index 1.
        activity.findViewById(R.id.tv_second_team).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /** U42: a page lists its members: level 1 rows show the registration tag and message button, others the agent. */
    @Test
    public void u42TeamListPage() throws Exception {
        Routes.set("/mine/team/count", TEAM);
        Activity activity = Routes.open(MineTeamActivity.class);
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        // All three rows of TEAM are laid out.
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        // The nickname's middle character is replaced by two stars, keeping the first and last
        // characters.
        assertEquals("张**三", text(first, R.id.tv_nick_name));
        // 15000 is shown as 1.5 in units of ten thousand.
        assertEquals("1.5万", text(first, R.id.tv_total_consume));
        // The join time in epoch milliseconds is formatted as year.month.day with dots.
        assertEquals("2024.01.02", text(first, R.id.tv_register_time));
        // Registration type "1" maps to this label.
        assertEquals("平台奖励用户", text(first, R.id.tv_register_type));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_leave_msg).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_exclusive_agent).getVisibility());
        View second = list.getChildAt(1);
        assertEquals("专属客服:A1", text(second, R.id.tv_exclusive_agent));
        // The second row has no agent flag, so its reward-agent frame is hidden but keeps its
        // space.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.fl_reward_agent).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_leave_msg).getVisibility());
        // slip 4: the remark line hides only when every remark is empty; a name is shown, else "备注"
        assertEquals("备注", text(first, R.id.tv_remark_nickname));
        // The second row's remarkname is shown. The first row has only a remarklabel, so it shows
        // the default text instead.
        assertEquals("四哥", text(second, R.id.tv_remark_nickname));
        // The third row has neither remark field, so its remark line is hidden.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.ll_remark_edit).getVisibility());
    }

    /** U44: the search sends the keywords without the active filter and shows every row's agent and remark. */
    @Test
    public void u44TeamSearch() throws Exception {
        Routes.set("/mine/team/count", TEAM);
        Activity activity = Robolectric.buildActivity(TeamProxySearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_keywords)).setText("张");
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.settle();
        // A search sends active=false, and the keyword is percent-encoded as UTF-8.
        assertEquals("GET /mine/team/count?memberId=m1&level=1&active=false&keywords=%E5%BC%A0&pageNo=1"
                + "&orderColumn=ordertotal&orderBy=desc ", Routes.asked().get(0));
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        assertEquals(3, list.getChildCount());
        // Unlike the team page, the search shows the agent line on a level-1 row.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_exclusive_agent).getVisibility());

        // the next search shows a remark in the row that had none
        Routes.set("/mine/team/count", TEAM.replace("\"registerinvitecodetype\":\"2\"}]", "\"registerinvitecodetype\":\"2\",\"remarkname\":\"五哥\"}]"));
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.settle();
        // The same list view is rebound, so row 2 now shows the remark line it did not have.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ll_remark_edit).getVisibility());
        assertEquals("五哥", text(list.getChildAt(2), R.id.tv_remark_nickname));
    }

    /** U29: the applications are listed; a failure shows the server's message. */
    @Test
    public void u29ApplyModifyAgentList() throws Exception {
        // A single queued reply holding one application row.
        TestServer.reply(Routes.ok("{\"rows\":[{\"applyTime\":\"2024-05-01\",\"reason\":\"搬家\"}]}"));
        Activity activity = Routes.open(ApplyModifyAgentListActivity.class);
        // The first page is requested with pageNum=1.
        assertEquals("GET /apply/modify/agent?memberId=m1&pageNum=1 ", Routes.asked().get(0));
        View row = ((RecyclerView) activity.findViewById(R.id.rcv_list)).getChildAt(0);
        assertEquals("申请时间：2024-05-01", text(row, R.id.tv_apply_date));
        assertEquals("修改原因：搬家", text(row, R.id.tv_apply_reason));

        // A code of 1 counts as a failure, and its message is toasted.
        TestServer.reply("{\"code\":1,\"message\":\"暂无权限\"}");
        // A fresh screen consumes the failure reply; settle waits for it before the toast is read.
        Robolectric.buildActivity(ApplyModifyAgentListActivity.class).setup();
        TestServer.settle();
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    /** U45: the change is sent with the third-party flag; success closes the screen, a failure stays with the message. */
    @Test
    public void u45ModifyAgent() throws Exception {
        Activity activity = Robolectric.buildActivity(ModifyAgentActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_agent_id)).setText("a9");
        ((EditText) activity.findViewById(R.id.et_account)).setText("13900000000");
        ((CheckBox) activity.findViewById(R.id.cb_third)).setChecked(true);
        // The first submit receives this failure reply.
        TestServer.reply("{\"code\":1,\"message\":\"分销商不存在\"}");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        // The form body carries the checkbox state as isThird=true.
        assertEquals("POST /modify/agent memberId=m1&agentId=a9&account=13900000000&isThird=true", Routes.asked().get(0));
        assertEquals("分销商不存在", ShadowToast.getTextOfLatestToast());
        // On failure the screen stays open.
        assertFalse(activity.isFinishing());

        // A success with null data is enough to close the screen.
        TestServer.reply(Routes.ok("null"));
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        assertTrue(activity.isFinishing());
    }

    /** U47: the agent's score and evaluations are shown; an agent without evaluations shows none. */
    @Test
    public void u47SearchAgent() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchAgentActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_keywords)).setText("A1");
        // The reply carries a score and two evaluation rows.
        TestServer.reply(Routes.ok("{\"commentScore\":\"4.8\",\"commentContent\":{\"rows\":[{\"content\":\"很好\"},{\"content\":\"及时\"}]}}"));
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.settle();
        assertEquals("GET /search/agent?keywords=A1&memberId=m1 ", Routes.asked().get(0));
        assertEquals("评分：4.8", text(activity, R.id.tv_comment_score));
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        // Each evaluation row shows its content in the platform's text1 view, so row 1 holds the
        // second evaluation.
        assertEquals("及时", text(list.getChildAt(1), android.R.id.text1));

        // The reply has no commentContent, so the old rows are cleared and none replace them.
        TestServer.reply(Routes.ok("{\"commentScore\":\"0\"}"));
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.settle();
        assertEquals(0, list.getChildCount());
    }

    /**
     * Joins the three result columns of one row with "|", so one assertion checks a whole row.
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        return text(row, R.id.resultitem_tv1) + "|" + text(row, R.id.resultitem_tv2) + "|" + text(row, R.id.resultitem_tv3);
    }

    /** U30: each order shows the commission taken back, its goods labelled by commission level; the number copies. */
    @Test
    public void u30BackTaxOrders() throws Exception {
        // Builds five goods that are identical except for commissionLevel 1, 2, 3, 11 and 13,
        // joined with commas into a JSON array.
        StringBuilder goods = new StringBuilder();
        for (int level : new int[]{1, 2, 3, 11, 13}) {
            goods.append(goods.length() == 0 ? "" : ",").append("{\"goodsName\":\"杯\",\"marketPrice\":\"9.9\",\"specTitle\":\"红\",\"amount\":2,"
                    + "\"commission\":-1.5,\"commissionLevel\":").append(level).append("}");
        }
        // Both the order's total commission (-12.5) and each goods commission (-1.5) are negative
        // in the reply.
        TestServer.reply(Routes.ok("{\"rows\":[{\"orderCode\":\"NO1\",\"totalCommission\":-12.5,\"recoverGoodsList\":[" + goods + "]}]}"));
        Activity activity = Routes.open(BackTaxActivity.class);
        // The list asks for page 1 with 20 rows per page.
        assertEquals("GET /back/tax/order/list?memberId=m1&pageNum=1&pageSize=20 ", Routes.asked().get(0));
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        View order = list.getChildAt(0);
        assertEquals("订单号:NO1", text(order, R.id.tv_order_num));
        // The negative total -12.5 is shown without its sign, as 12.5.
        assertEquals("提成:12.5", text(order, R.id.tv_comission_amuout));
        RecyclerView goodsList = order.findViewById(R.id.rcv_goods_lsit);
        assertEquals("¥9.9", text(goodsList.getChildAt(0), R.id.tv_goods_price));
        // Spec title and amount are joined as "红 x2".
        assertEquals("红 x2", text(goodsList.getChildAt(0), R.id.tv_goods_specs));
        // Levels 1 and 2 use the first amount prefix, and levels 3, 11 and 13 use the second. All
        // of them show the -1.5 commission as 1.5.
        String[] labels = {"直属", "培养金", "分属", "区域经理", "大区总监"};
        String[] amounts = {"提成：1.5元", "提成：1.5元", "团队津贴：1.5元", "团队津贴：1.5元", "团队津贴：1.5元"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(goodsList.getChildAt(i), R.id.tv_agent_level));
            assertEquals(amounts[i], text(goodsList.getChildAt(i), R.id.tv_commission_gap_amount));
        }

        // The copy tap puts the order number on the clipboard and shows a toast.
        order.findViewById(R.id.tv_order_num_copy).performClick();
        TestServer.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("NO1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Routes both performance paths with the same status value. The total is a single object, and
     * the list holds two months, the second with only its month name. The type extra chooses which
     * numbers fill the columns.
     */
    private Activity performance(int type, String status) throws Exception {
        Routes.set("/performance/total", "{\"code\":0,\"status\":" + status + ",\"data\":{\"month\":\"合计\","
                        + "\"monthEarned\":\"300.5\",\"withDraw\":\"100\",\"refundCount\":2,\"cancelCount\":1}}",
                "/performance/list", "{\"code\":0,\"status\":" + status + ",\"data\":[{\"month\":\"2024-05\","
                        + "\"monthEarned\":\"200\",\"withDraw\":\"50\",\"refundCount\":1,\"cancelCount\":0},{\"month\":\"2024-04\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePerformanceActivity.class).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(MinePerformanceActivity.class, intent).setup().get();
        // Waits for both replies, since they arrive after setup.
        TestServer.settle();
        return activity;
    }

    /** U40 and U41: the totals and the months show earnings and withdrawals; only status 200 is shown. */
    @Test
    public void u40u41PerformanceEarnings() throws Exception {
        Activity activity = performance(0, "200");
        // Type 0 fills the columns with monthEarned and withDraw.
        assertEquals("合计|300.5|100", row(activity.findViewById(R.id.rcv_total), 0));
        RecyclerView months = activity.findViewById(R.id.rcv_list);
        // The second month is still listed even though it has no numbers.
        assertEquals(2, months.getChildCount());
        assertEquals("2024-05|200|50", row(months, 0));

        // Code 0 with status 500 shows nothing, so the status value is checked as well as the
        // code.
        activity = performance(0, "500");
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcv_total)).getChildCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcv_list)).getChildCount());
    }

    /** U41: type 1 shows refunds and cancellations in the same columns. */
    @Test
    public void u41PerformanceCounts() throws Exception {
        Activity activity = performance(1, "200");
        // Type 1 puts refundCount and cancelCount in the same columns: 2 and 1 for the total, 1
        // and 0 for the first month.
        assertEquals("合计|2|1", row(activity.findViewById(R.id.rcv_total), 0));
        assertEquals("2024-05|1|0", row(activity.findViewById(R.id.rcv_list), 0));
    }
}
