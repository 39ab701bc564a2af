package com.zenrotor.mall.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.ModifyAgentActivity;
import com.zenrotor.mall.module.user.activity.SearchAgentActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U29, U45 and U47: changing my agent. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** U29: the applications are listed; a failure shows the server's message. */
    @Test
    public void u29ApplyModifyAgentList() throws Exception {
        TestServer.reply(Routes.ok("{\"rows\":[{\"nickName\":\"小红\",\"applyTime\":\"2024-05-01\",\"reason\":\"搬家\"}]}"));
        Activity activity = Robolectric.buildActivity(ApplyModifyAgentListActivity.class).setup().get();
        TestServer.settle();
        assertEquals("GET /apply/modify/agent?memberId=m1&pageNum=1 ", Routes.asked().get(0));
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        assertEquals(1, list.getChildCount());
        assertEquals("小红", text(list.getChildAt(0), R.id.tv_nick_name));
        assertEquals("申请时间：2024-05-01", text(list.getChildAt(0), R.id.tv_apply_date));
        assertEquals("修改原因：搬家", text(list.getChildAt(0), R.id.tv_apply_reason));

        TestServer.reply("{\"code\":1,\"message\":\"暂无权限\"}");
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
        TestServer.reply("{\"code\":1,\"message\":\"分销商不存在\"}");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        assertEquals("POST /modify/agent memberId=m1&agentId=a9&account=13900000000&isThird=true", Routes.asked().get(0));
        assertEquals("分销商不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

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
        TestServer.reply(Routes.ok("{\"commentScore\":\"4.8\",\"commentContent\":{\"rows\":[{\"content\":\"很好\"},{\"content\":\"及时\"}]}}"));
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.settle();
        assertEquals("GET /search/agent?keywords=A1&memberId=m1 ", Routes.asked().get(0));
        assertEquals("评分：4.8", text(activity.getWindow().getDecorView(), R.id.tv_comment_score));
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        assertEquals("及时", text(list.getChildAt(1), android.R.id.text1));

        TestServer.reply(Routes.ok("{\"commentScore\":\"0\"}"));
        activity.findViewById(R.id.tv_search).performClick();
        TestServer.settle();
        assertEquals(0, list.getChildCount());
    }
}
