/*
 * Robolectric tests for the withdrawal screen in its member, team and shop modes. withDraw starts
 * the screen through its jump method; for member and shop it first queues the account reply those
 * modes load. submit types an amount, queues the answer, presses withdraw and returns the recorded
 * request. form URL-decodes that request's body so Chinese values compare as typed. Tests that
 * loaded an account read that first request away, or check it as in i20 and i21, before calling
 * submit. WeChat authorisation is driven through the ShareSDK account, which setUp clears and i19
 * sets.
 */
package com.zenrotor.mall.module.inside;

import static com.zenrotor.mall.module.inside.InsideTests.click;
import static com.zenrotor.mall.module.inside.InsideTests.jump;
import static com.zenrotor.mall.module.inside.InsideTests.ok;
import static com.zenrotor.mall.module.inside.InsideTests.start;
import static com.zenrotor.mall.module.inside.InsideTests.text;
import static com.zenrotor.mall.module.inside.InsideTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.inside.activity.WithDrawActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
        // The WeChat account is cleared before every test, so pressing bind brings no user unless
        // a test sets one. refusedWithDrawStays relies on this.
        ShareSDK.setAccount(Wechat.NAME, null);
    }

    /** The withdrawal screen of one type; member and shop load their account first. */
    private Activity withDraw(String type, String accountReply) throws Exception {
        // Team mode loads no account, so its tests pass null and nothing is queued. An unused
        // reply would otherwise be left waiting to answer the withdrawal.
        if (accountReply != null) {
            TestServer.reply(accountReply);
        }
        return start(WithDrawActivity.class, jump(a -> WithDrawActivity.jumpWithDrawActivity(a, type)));
    }

    /** Enters the amount, withdraws, and returns the request sent. */
    private static RecordedRequest submit(Activity activity, String amount, String reply) throws Exception {
        type(activity, R.id.et_amount, amount);
        TestServer.reply(reply);
        click(activity, R.id.tv_with_draw);
        return TestServer.request();
    }

    private static String form(RecordedRequest request) throws Exception {
        // Form bodies are URL-encoded. Decoding as UTF-8 turns encoded Chinese names and remarks
        // back into the text the assertions use.
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    /**
     * The account o-1 and its name are expected both on screen and in the member withdrawal body.
     */
    private static final String ACCOUNT = ok("{\"account\":\"o-1\",\"name\":\"小明\"}");

    /** I16: a member withdraws to the account shown. */
    @Test
    public void i16MemberWithDraw() throws Exception {
        Activity activity = withDraw("member", ACCOUNT);
        // Reads away the account lookup, so the request() inside submit returns the withdrawal.
        TestServer.request();
        RecordedRequest request = submit(activity, "100", "{\"code\":0,\"message\":\"提现申请已提交\"}");
        assertEquals("/with/draw", request.getPath());
        // A member withdrawal sends memberId, amount, type wechat and the loaded account and name,
        // in that order.
        assertEquals("memberId=m1&amount=100&type=wechat&account=o-1&name=小明", form(request));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** I17: the team subsidy is withdrawn with its remark, without a member id. */
    @Test
    public void i17TeamSubsidyWithDraw() throws Exception {
        Activity activity = withDraw("team", null);
        type(activity, R.id.et_remark, "三月补贴");
        RecordedRequest request = submit(activity, "50", "{\"code\":0,\"message\":\"成功\"}");
        assertEquals("/team/subsidy/with/draw", request.getPath());
        // A team withdrawal sends only amount and remark, with no memberId.
        assertEquals("amount=50&remark=三月补贴", form(request));
        assertTrue(activity.isFinishing());
    }

    /** I18: the shop withdraws the amount alone. */
    @Test
    public void i18ShopWithDraw() throws Exception {
        Activity activity = withDraw("shop", ACCOUNT);
        TestServer.request();
        RecordedRequest request = submit(activity, "20", "{\"code\":0,\"message\":\"成功\"}");
        assertEquals("/with/draw/shop", request.getPath());
        // A shop withdrawal sends the amount alone, even though an account was loaded and shown.
        assertEquals("amount=20", form(request));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    /** I19: WeChat authorisation puts the WeChat user in as the account; the withdrawal goes there. */
    @Test
    public void i19WechatAuth() throws Exception {
        // Code 1 on the account lookup: its message is toasted and no account is shown.
        Activity activity = withDraw("member", "{\"code\":1,\"message\":\"未绑定提现账户\"}");
        TestServer.request();
        assertEquals("未绑定提现账户", ShadowToast.getTextOfLatestToast());
        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-9");
        user.put("nickname", "阿九");
        user.put("icon", "http://img/9.png");
        // The openid becomes the account and the nickname becomes the name; the icon is not
        // checked.
        ShareSDK.setAccount(Wechat.NAME, user);
        click(activity, R.id.tv_bind_wechat);
        assertEquals("阿九", text(activity, R.id.tv_account_name));
        assertEquals("wx-9", text(activity, R.id.tv_account));
        // The withdrawal made after authorisation ends with the WeChat openid and nickname.
        assertTrue(form(submit(activity, "10", "{\"code\":0,\"message\":\"成功\"}")).endsWith("&account=wx-9&name=阿九"));
    }

    /** I20: the member's account is looked up for WeChat and shown. */
    @Test
    public void i20MemberAccount() throws Exception {
        Activity activity = withDraw("member", ACCOUNT);
        assertEquals("/check/with/draw/account?memberId=m1&type=wechat", TestServer.request().getPath());
        assertEquals("小明", text(activity, R.id.tv_account_name));
        assertEquals("o-1", text(activity, R.id.tv_account));
    }

    /** I21: the shop's account is shown. */
    @Test
    public void i21ShopAccount() throws Exception {
        Activity activity = withDraw("shop", ACCOUNT);
        assertEquals("/check/with/draw/account/shop", TestServer.request().getPath());
        assertEquals("o-1", text(activity, R.id.tv_account));
    }

    /** A refused withdrawal shows the server's message and keeps the screen; a cancelled authorisation changes nothing. */
    @Test
    public void refusedWithDrawStays() throws Exception {
        Activity activity = withDraw("member", ACCOUNT);
        TestServer.request();
        // Code 3 refuses the withdrawal: its message is toasted and the screen stays open.
        submit(activity, "100000", "{\"code\":3,\"message\":\"余额不足\"}");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The WeChat account is still null from setUp, so binding leaves o-1 on screen.
        click(activity, R.id.tv_bind_wechat);
        assertEquals("o-1", text(activity, R.id.tv_account));
    }
}
