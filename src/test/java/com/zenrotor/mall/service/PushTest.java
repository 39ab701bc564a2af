/*
 * Drives the app's two push paths under Robolectric and checks where each opened notification
 * leads. JPush notifications go straight to BQJJPushServices.onNotifyMessageOpened. Aliyun ones
 * arrive as package-scoped broadcasts or through PushIntentService. The tests read the outcome
 * from FlutterBoost's recorded routes and events, the next started activity intent, the
 * unread-notice flag in BQJSPUtils, and V5ClientConfig. Logged-in cases queue a V5_INFO reply on
 * TestServer and settle it before asserting, and processDies makes later openings take the
 * relaunch path.
 */
package com.zenrotor.mall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.ui.ClientChatActivity;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import cn.jpush.android.api.NotificationMessage;
import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Profile reply for /user/v5info. The tests expect male gender as 1, newFlag, v5Level and
     * nickName joined into the nickname 新-V2-Amy, avatarUrl as the avatar, and vip 1.
     */
    private static final String V5_INFO = "{\"code\":0,\"data\":{\"gender\":\"male\",\"newFlag\":true,\"v5Level\":\"V2\","
            + "\"nickName\":\"Amy\",\"avatarUrl\":\"a.png\",\"vip\":1}}";
    private Application app;

    /**
     * Resets TestServer before each test, since several tests queue replies on it and read the
     * requests it recorded.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the JPush service and calls its opened callback directly, with extras as the JSON
     * string the notification carries.
     */
    private void jpushOpened(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        Robolectric.buildService(BQJJPushServices.class).create().get().onNotifyMessageOpened(app, message);
    }

    /**
     * Sends an Aliyun action broadcast to this package only, with title and summary extras, then
     * idles the main looper so the receiver has run before any assertion.
     */
    private void aliyun(String action, String title, String summary) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("title", title).putExtra("summary", summary));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Empties the process list the shadow ActivityManager reports; in this state the tests expect
     * a relaunch instead of in-app routing.
     */
    private void processDies() {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
    }

    /**
     * Pops the next started activity intent, so successive calls return intents in start order.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** N1: an opened JPush notification routes by its type; with the process gone the app is relaunched. */
    @Test
    public void n1JPushNotificationOpened() throws Exception {
        // A Flutter container is set up before the first notification, and goods details are then
        // expected to open as a FlutterBoost route with accessEntrance 1.
        Robolectric.buildActivity(FlutterBoostActivity.class).setup();
        jpushOpened("{\"messageType\":\"GOODS_DETAILS\",\"aid\":\"g1\"}");
        assertEquals("flutterroute://mall/index/goods_details_page {goodsId=g1, accessEntrance=1}",
                FlutterBoost.instance().lastOpened().toString());

        // Extras with no messageType are expected to open the home route at tab 0 and to finish
        // the WebActivity on top.
        Activity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        jpushOpened("{}");
        assertEquals("flutterroute://mall/index/home_page {tabPos=0}", FlutterBoost.instance().lastOpened().toString());
        assertTrue(web.isFinishing());

        // The route count is captured here, and both an unknown type and the later relaunch path
        // must leave it unchanged.
        int opened = FlutterBoost.instance().openedRoutes().size();
        jpushOpened("{\"messageType\":\"UNKNOWN\",\"aid\":\"x\"}");
        assertEquals(opened, FlutterBoost.instance().openedRoutes().size());

        // Clears earlier start records so started() returns the chat intent.
        shadowOf(app).clearNextStartedActivities();
        jpushOpened("{\"messageType\":\"OFF_LINE_MSG\"}");
        Intent chat = started();
        assertEquals(V5ClientWebActivity.class.getName(), chat.getComponent().getClassName());
        // While logged out, the chat URL is expected to end with the guest nickname and vip 0.
        assertTrue(chat.getStringExtra("url").endsWith("&nickname=游客&vip=0"));

        BQJSPUtils.login(app, "m1", "13800000000", "Bearer", "t");
        TestServer.reply(V5_INFO);
        // While logged in, the profile is fetched first, and settle lets the reply arrive before
        // the chat intent is read.
        jpushOpened("{\"messageType\":\"OFF_LINE_MSG\"}");
        TestServer.settle();
        assertEquals("/user/v5info", TestServer.request().getPath());
        Uri url = Uri.parse(started().getStringExtra("url"));
        assertEquals("1 新-V2-Amy a.png 1", url.getQueryParameter("gender") + " " + url.getQueryParameter("nickname") + " "
                + url.getQueryParameter("avatar") + " " + url.getQueryParameter("vip"));

        // With no running process, a goods notification is expected to relaunch
        // FlutterBoostActivity in a new task rather than push a route.
        processDies();
        jpushOpened("{\"messageType\":\"GOODS_DETAILS\",\"aid\":\"g2\"}");
        Intent launch = started();
        assertEquals(FlutterBoostActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(opened, FlutterBoost.instance().openedRoutes().size());
    }

    /** N2: the Aliyun receiver sets the unread flag, clears it, and on opening sends the app home or relaunches it. */
    @Test
    public void n2AliyunReceiver() {
        // A received message sets the unread flag, and a removed one clears it.
        aliyun(MessageReceiver.ACTION_RECEIVE, "t", "s");
        assertTrue(BQJSPUtils.getNoticeMsg(app));
        aliyun(MessageReceiver.ACTION_REMOVED, null, null);
        assertFalse(BQJSPUtils.getNoticeMsg(app));

        // An empty title sends no event; a non-empty one sends backToHome with jumpType
        // clientService and an empty aId.
        aliyun(MessageReceiver.ACTION_OPENED, "", "s");
        assertTrue(FlutterBoost.instance().sentEvents().isEmpty());
        aliyun(MessageReceiver.ACTION_OPENED, "t", "s");
        MethodCall event = FlutterBoost.instance().sentEvents().get(0);
        assertEquals("backToHome", event.method);
        assertEquals("{jumpType=clientService, tabPos=0, aId=}", event.arguments.toString());

        aliyun(MessageReceiver.ACTION_RECEIVE, "t", "s");
        // The flag is set again before the process dies, so the final assertions show that opening
        // on the relaunch path clears it, with jumpType and tabPosition carried on the launch
        // intent.
        processDies();
        aliyun(MessageReceiver.ACTION_OPENED, "t", "s");
        assertFalse(BQJSPUtils.getNoticeMsg(app));
        Intent launch = started();
        assertEquals("clientService", launch.getStringExtra("jumpType"));
        assertEquals(0, launch.getIntExtra("tabPosition", -1));
    }

    private void aliyunService(String action) {
        // Runs PushIntentService's handler for one action synchronously, with no broadcast or
        // looper involved.
        Robolectric.buildIntentService(PushIntentService.class, new Intent(action)).create().handleIntent();
    }

    /** N3: the Aliyun service opens the V5 chat with the visitor's profile; links in the chat open the web page. */
    @Test
    public void n3AliyunServiceOpensChat() throws Exception {
        aliyunService(MessageReceiver.ACTION_RECEIVE);
        assertTrue(BQJSPUtils.getNoticeMsg(app));
        // Opening while logged out starts the V5 chat with 10 messages on open, the guest nickname
        // and no openId.
        aliyunService(MessageReceiver.ACTION_OPENED);
        assertFalse(BQJSPUtils.getNoticeMsg(app));
        Intent intent = started();
        assertEquals(ClientChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getIntExtra("numOfMessagesOnOpen", 0));
        assertEquals("游客", V5ClientConfig.getInstance(app).getNickname());
        assertNull(V5ClientConfig.getInstance(app).getOpenId());

        // Sets the flag again to check that creating the chat activity clears it by itself.
        BQJSPUtils.setNoticeMsg(app, true);
        ClientChatActivity chat = Robolectric.buildActivity(ClientChatActivity.class, intent).setup().get();
        assertFalse(BQJSPUtils.getNoticeMsg(app));
        assertEquals("商城客服", chat.getTitle().toString());
        assertTrue(V5ClientAgent.getInstance().isArtificialRequested());
        V5ClientConfig.getInstance(app).setWorkerName("小王");
        // Once a worker serves, the title switches to the worker name set just before.
        chat.changeServingStatus(V5ClientAgent.ClientServingStatus.clientServingStatusWorker);
        assertEquals("小王为您服务", chat.getTitle().toString());

        // The chat handles a URL link by opening WebActivity with the V5 title.
        assertTrue(chat.clickLink(V5ClientAgent.ClientLinkType.clientLinkTypeURL, "https://v5.example/a"));
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("V5智能客服", web.getStringExtra("title"));

        // While logged in, the profile reply fills the nickname from V5_INFO and uses the phone
        // number as the openId.
        BQJSPUtils.login(app, "m1", "13800000000", "Bearer", "t");
        TestServer.reply(V5_INFO);
        aliyunService(MessageReceiver.ACTION_OPENED);
        TestServer.settle();
        assertEquals("新-V2-Amy", V5ClientConfig.getInstance(app).getNickname());
        assertEquals("13800000000", V5ClientConfig.getInstance(app).getOpenId());
    }
}
