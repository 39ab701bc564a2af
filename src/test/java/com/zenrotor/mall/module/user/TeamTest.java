package com.zenrotor.mall.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.module.user.activity.TeamProxySearchActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** U42–U44 and U52: my team, its pages and the team search. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    private static final String TEAM = Routes.ok("{\"firstAgentCount\":2,\"firstMemberCount\":5,"
            + "\"secondAgentCount\":1,\"secondMemberCount\":3,\"rows\":["
            + "{\"level\":1,\"agent\":true,\"nickname\":\"张小三\",\"ordertotal\":15000,\"registerinvitecodetype\":\"1\","
            + "\"remarklabel\":\"老客\",\"joindate\":1704196800000},"
            + "{\"level\":2,\"nickname\":\"李四\",\"agentinvitecode\":\"A1\",\"registerinvitecodetype\":\"2\",\"remarkname\":\"四哥\"},"
            + "{\"level\":1,\"registerinvitecodetype\":\"2\"}]}");

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
        Routes.set("/mine/team/count", TEAM);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** U43 and U52: the counts become the titles of the two pages, which then load their levels. */
    @Test
    public void u43TeamCountsTitlePages() throws Exception {
        Activity activity = Robolectric.buildActivity(MineTeamActivity.class).setup().get();
        TestServer.settle();
        assertEquals("直推：推广员2 会员5", text(activity.getWindow().getDecorView(), R.id.tv_first_team));
        assertEquals("间推：推广员1 会员3", text(activity.getWindow().getDecorView(), R.id.tv_second_team));
        ViewPager pager = activity.findViewById(R.id.vp_team);
        assertEquals(2, pager.getAdapter().getCount());
        List<String> asked = Routes.asked();
        String query = " /mine/team/count?memberId=m1&level=%d&active=true&keywords=&pageNo=1&orderColumn=ordertotal&orderBy=desc ";
        assertEquals("GET" + String.format(query, 1), asked.get(0));
        assertTrue(asked.contains("GET" + String.format(query, 2)));
        activity.findViewById(R.id.tv_second_team).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /** U42: a page lists its members: level 1 rows show the registration tag and the message button, others the agent. */
    @Test
    public void u42TeamListPage() throws Exception {
        Activity activity = Robolectric.buildActivity(MineTeamActivity.class).setup().get();
        TestServer.settle();
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("张**三", text(first, R.id.tv_nick_name));
        assertEquals("1.5万", text(first, R.id.tv_total_consume));
        assertEquals("2024.01.02", text(first, R.id.tv_register_time));
        assertEquals("平台奖励用户", text(first, R.id.tv_register_type));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_leave_msg).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_exclusive_agent).getVisibility());
        View second = list.getChildAt(1);
        assertEquals("专属客服:A1", text(second, R.id.tv_exclusive_agent));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.fl_reward_agent).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_leave_msg).getVisibility());
    }

    /** Slip 4: the remark line hides only when every remark is empty; a name is shown, else "备注". */
    @Test
    public void remarkLineHidesOnlyWhenAllRemarksEmpty() throws Exception {
        Activity activity = Robolectric.buildActivity(MineTeamActivity.class).setup().get();
        TestServer.settle();
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_remark_edit).getVisibility());
        assertEquals("备注", text(list.getChildAt(0), R.id.tv_remark_nickname));
        assertEquals("四哥", text(list.getChildAt(1), R.id.tv_remark_nickname));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.ll_remark_edit).getVisibility());
    }

    /** U44: the search sends the keywords without the active filter and shows every row's agent. */
    @Test
    public void u44TeamSearch() throws Exception {
        Activity activity = Robolectric.buildActivity(TeamProxySearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_keywords)).setText("张");
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.settle();
        assertEquals("GET /mine/team/count?memberId=m1&level=1&active=false&keywords=%E5%BC%A0&pageNo=1"
                + "&orderColumn=ordertotal&orderBy=desc ", Routes.asked().get(0));
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_exclusive_agent).getVisibility());
    }
}
