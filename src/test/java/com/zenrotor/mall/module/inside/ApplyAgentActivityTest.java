/*
 * Robolectric tests for the agent-application entry screen, where every launch is answered by one
 * queued server reply. setUp logs in member m1. start queues the condition reply, launches the
 * screen with a userName extra and waits for the reply to be handled. The tests then read text
 * views and visibility to check how each agentCondition is shown: count, amount or goods. For
 * goods they also check the Flutter page that opens and that the screen finishes.
 */
package com.zenrotor.mall.module.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.inside.activity.ApplyAgentActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApplyAgentActivityTest {

    /**
     * This runs before every test. The login stores member m1, and the screen must send it as
     * memberId, which i1CountCondition checks.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    /**
     * The reply is queued before the activity is built, because setup() runs the screen's creation
     * and that is where the condition request goes out. settle comes before any assertion so the
     * answer has reached the views.
     */
    private Activity start(String conditionJson) throws Exception {
        // conditionJson becomes the data field of a code 0, status 200 envelope, for example
        // {"agentCondition":"count","count":3,"countTarget":5}.
        TestServer.reply("{\"code\":0,\"status\":200,\"data\":" + conditionJson + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAgentActivity.class);
        intent.putExtra("userName", "小明");
        Activity activity = Robolectric.buildActivity(ApplyAgentActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /**
     * The cast means id must name a TextView or a subclass of it; any other view ends the test
     * with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** I1: the count condition shows what is done and what is still needed. */
    @Test
    public void i1CountCondition() throws Exception {
        // The remaining count is target minus done: 5 − 3 = 2, which is the value expected in
        // tv_still_need.
        Activity activity = start("{\"agentCondition\":\"count\",\"count\":3,\"countTarget\":5}");
        // The only request recorded here is the condition load. Its memberId must be the m1 stored
        // at login.
        RecordedRequest request = TestServer.request();
        assertEquals("m1", request.getRequestUrl().queryParameter("memberId"));
        assertEquals("亲爱的，小明", text(activity, R.id.tv_user_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_consume_status).getVisibility());
        assertEquals("已消费(次)", text(activity, R.id.tv_already_consume_title));
        assertEquals("3", text(activity, R.id.tv_already_consume));
        assertEquals("2", text(activity, R.id.tv_still_need));
        assertTrue(text(activity, R.id.tv_total_consume).startsWith("消费满5次"));
    }

    @Test
    public void i1AmountCondition() throws Exception {
        // Amounts keep their fraction: 500 − 120.5 = 379.5. For an amount condition the buy-goods
        // block stays hidden.
        Activity activity = start("{\"agentCondition\":\"amount\",\"amount\":120.5,\"amountTarget\":500}");
        assertEquals("已消费(元)", text(activity, R.id.tv_already_consume_title));
        assertEquals("379.5", text(activity, R.id.tv_still_need));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_buy_goods).getVisibility());
    }

    /** The goods condition opens the Flutter goods page and closes the screen. */
    @Test
    public void i1GoodsConditionOpensGoodsPage() throws Exception {
        // This reply carries no counts, only mainGoodsId, and the click passes it on as the
        // goodsId argument.
        Activity activity = start("{\"agentCondition\":\"goods\",\"mainGoodsId\":\"g9\"}");
        View buyGoods = activity.findViewById(R.id.ll_buy_goods);
        assertEquals(View.VISIBLE, buyGoods.getVisibility());
        buyGoods.performClick();
        assertEquals("flutterroute://mall/index/goods_details_page", FlutterBoost.instance().lastOpened().pageName());
        assertEquals("g9", FlutterBoost.instance().lastOpened().arguments().get("goodsId"));
        // The screen is already finishing right after the click, so the same click that opens the
        // goods page also closes this one.
        assertTrue(activity.isFinishing());
    }
}
