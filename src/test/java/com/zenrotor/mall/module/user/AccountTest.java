/*
 * Exercises the account screens (withdrawal-account binding, phone verification, pay password,
 * phone change, feedback and deregistration) by starting each activity with Intent extras, filling
 * fields, clicking, and checking the toast, the recorded request and whether the activity
 * finished. Each test queues a reply before the click that sends a request, then reads that
 * request with TestServer.request(); a null there means no request went out. send relies on
 * AddressTest.click to idle the main looper, and AddressTest reuses input. setUp resets the server
 * and signs in member m1 before every test.
 */
package com.zenrotor.mall.module.user;

import static com.zenrotor.mall.module.user.AddressTest.click;
import static com.zenrotor.mall.module.user.AddressTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.ChangePhoneActivity;
import com.zenrotor.mall.module.user.activity.FeedbackActivity;
import com.zenrotor.mall.module.user.activity.LogoutActivity;
import com.zenrotor.mall.module.user.activity.ModifyPayPasswordActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // The token sent later joins type and token: "Bearer " plus "t" gives "Bearer t", which
        // u39 expects form-encoded as token=Bearer%20t, so the trailing space here matters.
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "t");
    }

    /**
     * Starts an activity through the full Robolectric lifecycle, with String extras given as key,
     * value pairs: start(X.class, "phone", "1") puts phone=1. An odd count throws
     * ArrayIndexOutOfBoundsException on the missing value; no extras gives a bare Intent.
     */
    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void input(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks the view, which also idles the main looper, settles the server and returns the
     * request it recorded, or null when the click sent none, as u48 expects for a short phone.
     */
    static RecordedRequest send(Activity activity, int id) throws Exception {
        click(activity, id);
        TestServer.settle();
        return TestServer.request();
    }

    /**
     * Opens the binding screen as after WeChat authorisation: openid o1 and nickname nick reappear
     * in the u32 request as weixin and nicknameWechat.
     */
    private Activity bindAccount() {
        return start(BindWithDrawAccountActivity.class, "openid", "o1", "nickName", "nick", "avatar", "", "phone", "13800000000");
    }

    /** U31: the code goes to the phone from WeChat authorisation. */
    @Test
    public void u31BindAccountSendCode() throws Exception {
        Activity activity = bindAccount();
        assertEquals("nick", ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());
        reply("{'code':0}");
        RecordedRequest request = send(activity, R.id.tv_send_code);
        assertEquals("/get/auth/code", request.getRequestUrl().encodedPath());
        // The code request is a form body holding only the phone.
        assertEquals("phone=13800000000", request.getBody().readUtf8());
        assertEquals("验证码已发送", toast());

    }

    /** U32: code, real name and a 6-digit pay password are checked in order, then sent with the WeChat account. */
    @Test
    public void u32BindAccountSubmit() throws Exception {
        Activity activity = bindAccount();
        // Refused input sends no request, so these clicks queue no reply; each toast names the
        // first field still failing.
        click(activity, R.id.btn_submit);
        assertEquals("请输入验证码", toast());
        input(activity, R.id.et_auth_code, "1234");
        click(activity, R.id.btn_submit);
        assertEquals("请输入真实姓名", toast());
        input(activity, R.id.et_real_name, "Li");
        // Five digits: the name passes now and the pay password check refuses it.
        input(activity, R.id.et_pay_password, "12345");
        click(activity, R.id.btn_submit);
        assertEquals("请输入6位数字支付密码", toast());

        input(activity, R.id.et_pay_password, "123456");
        reply("{'code':0,'message':'绑定成功'}");
        RecordedRequest request = send(activity, R.id.btn_submit);
        assertEquals("/bind/with/draw/account", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // The test does not fix the JSON field order, so each pair is checked by substring.
        assertTrue(body.contains("\"mobile\":\"13800000000\"") && body.contains("\"code\":\"1234\"") && body.contains("\"realname\":\"Li\"")
                && body.contains("\"payPassword\":\"123456\"") && body.contains("\"weixin\":\"o1\"") && body.contains("\"nicknameWechat\":\"nick\""));
        assertEquals("绑定成功", toast());
        assertTrue(activity.isFinishing());
    }

    /**
     * The screen fetches an invite code as it starts, so the reply is queued first and the server
     * settled before returning; callers testing something else take that first request off the
     * record with TestServer.request().
     */
    private Activity verification(String phone) throws Exception {
        reply("{'code':0,'data':'INV1'}");
        Activity activity = start(VerificationPhoneActivity.class, "phone", phone, "type", "reset_pay_password");
        TestServer.settle();
        return activity;
    }

    /** U50: opening phone verification fetches a random invite code for the phone. */
    @Test
    public void u50RandomInviteCode() throws Exception {
        verification("13800000000");
        RecordedRequest request = TestServer.request();
        assertEquals("/get/register/invite/code", request.getRequestUrl().encodedPath());
        assertEquals("13800000000", request.getRequestUrl().queryParameter("phone"));
    }

    /** U48: only an 11-digit phone gets a code; the server's refusal is shown. */
    @Test
    public void u48VerificationSendCode() throws Exception {
        // Seven digits fail the length check before any request, so send returns null.
        Activity activity = verification("1380000");
        TestServer.request();
        assertNull(send(activity, R.id.tv_send_code));
        assertEquals("请输入11位手机号码", toast());

        activity = verification("13800000000");
        TestServer.request();
        reply("{'code':0}");
        assertEquals("/get/auth/code", send(activity, R.id.tv_send_code).getRequestUrl().encodedPath());
        assertEquals("验证码已发送", toast());
        // A non-zero code shows the server's message as the toast.
        reply("{'code':1,'message':'发送太频繁'}");
        send(activity, R.id.tv_send_code);
        assertEquals("发送太频繁", toast());
    }

    /** U49: a checked code leads on to setting the pay password with that code. */
    @Test
    public void u49VerificationCheckCode() throws Exception {
        Activity activity = verification("13800000000");
        TestServer.request();
        click(activity, R.id.btn_next);
        assertEquals("请输入验证码", toast());
        input(activity, R.id.et_auth_code, "1234");
        reply("{'code':1,'message':'验证码错误'}");
        send(activity, R.id.btn_next);
        assertEquals("验证码错误", toast());
        // A refused code keeps the user on the screen.
        assertFalse(activity.isFinishing());

        reply("{'code':0}");
        RecordedRequest request = send(activity, R.id.btn_next);
        // sorted orders the form pairs alphabetically, so the check does not depend on the order
        // the fields were added.
        assertEquals("code=1234&phone=13800000000", AddressTest.sorted(request.getBody().readUtf8()));
        // The checked code is handed to the pay password screen as the authCode extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ModifyPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra("authCode"));
        assertTrue(activity.isFinishing());
    }

    /** U46: with a code the new password is set; without one the old password is asked for first. */
    @Test
    public void u46PayPassword() throws Exception {
        Activity activity = start(ModifyPayPasswordActivity.class, "authCode", "1234");
        // With an authCode the old password is not asked for, so its field is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.et_old_password).getVisibility());
        input(activity, R.id.et_new_password, "12345");
        click(activity, R.id.btn_submit);
        assertEquals("请输入6位新支付密码", toast());
        input(activity, R.id.et_new_password, "123456");
        reply("{'code':0}");
        RecordedRequest request = send(activity, R.id.btn_submit);
        assertEquals("/modify/password", request.getRequestUrl().encodedPath());
        // With a code the body pairs it with the new password and holds no originalPassword.
        assertEquals("{\"code\":\"1234\",\"payPassword\":\"123456\"}", request.getBody().readUtf8());
        assertEquals("支付密码设置成功", toast());
        assertTrue(activity.isFinishing());

        // Without extras the old password is required: five digits there are refused with the
        // old-password message while the new one, 654321, is valid.
        activity = start(ModifyPayPasswordActivity.class);
        input(activity, R.id.et_old_password, "12345");
        input(activity, R.id.et_new_password, "654321");
        click(activity, R.id.btn_submit);
        assertEquals("请输入原支付密码", toast());
        input(activity, R.id.et_old_password, "123456");
        reply("{'code':0}");
        // The old password travels in the body as originalPassword.
        assertTrue(send(activity, R.id.btn_submit).getBody().readUtf8().contains("\"originalPassword\":\"123456\""));
        assertEquals("支付密码修改成功", toast());
    }

    /** U33: the code goes to the new phone; a refusal is shown. */
    @Test
    public void u33ChangePhoneSendCode() throws Exception {
        Activity activity = start(ChangePhoneActivity.class);
        input(activity, R.id.et_new_phone, "13900000000");
        reply("{'code':0}");
        // The code goes to the new number typed in, not to the signed-in one.
        assertEquals("phone=13900000000", send(activity, R.id.tv_send_code).getBody().readUtf8());
        assertEquals("验证码已发送", toast());
        reply("{'code':1,'message':'号码已注册'}");
        send(activity, R.id.tv_send_code);
        assertEquals("号码已注册", toast());
    }

    /** U34: an 11-digit phone and a code are needed; after the change the user signs in again. */
    @Test
    public void u34ChangePhone() throws Exception {
        Activity activity = start(ChangePhoneActivity.class);
        // Seven digits fail the 11-digit check; the code is checked only once the number passes.
        input(activity, R.id.et_new_phone, "1390000");
        click(activity, R.id.btn_submit);
        assertEquals("请输入11位新手机号码", toast());
        input(activity, R.id.et_new_phone, "13900000000");
        click(activity, R.id.btn_submit);
        assertEquals("请输入验证码", toast());
        input(activity, R.id.et_auth_code, "5678");
        reply("{'code':0}");
        RecordedRequest request = send(activity, R.id.btn_submit);
        assertEquals("/modify/password", request.getRequestUrl().encodedPath());
        // The body is JSON with the new number and the code, sent to the path asserted above.
        assertEquals("{\"mobile\":\"13900000000\",\"code\":\"5678\"}", request.getBody().readUtf8());
        assertEquals("手机号码更换成功，请重新登录！", toast());
        // A successful change signs the user out and opens the Flutter login route.
        assertFalse(BQJSPUtils.isLogin(activity));
        assertEquals("flutterroute://mall/user/login_page", FlutterBoost.instance().lastOpened().pageName());
        assertTrue(activity.isFinishing());
    }

    /** U35: the text is needed; images are uploaded first (a video then is left out) and their paths sent with it. */
    @Test
    public void u35Feedback() throws Exception {
        Activity activity = start(FeedbackActivity.class);
        click(activity, R.id.btn_submit);
        assertEquals("请填写您要反馈的信息", toast());
        // The image is a real temporary file whose name the upload body must contain; the video
        // points at a path that is never created.
        File image = File.createTempFile("fbk", ".jpg");
        // Sets the picker result, so tapping the choose button yields these two items without any
        // picker UI.
        PictureSelector.setResult(Arrays.asList(new LocalMedia("p1", image.getPath(), "image/jpeg", 1, 1),
                new LocalMedia("p2", "/none.mp4", "video/mp4", 1, 1)));
        click(activity, R.id.tv_choose_media);
        assertEquals("已选2个", ((TextView) activity.findViewById(R.id.tv_choose_media)).getText().toString());

        input(activity, R.id.et_content, "slow");
        // Two replies are queued in order: the first answers the image upload, the second the
        // feedback itself.
        reply("{'code':0,'data':[{'imagePath':'/i/1.jpg'}]}");
        reply("{'code':0,'message':'感谢反馈'}");
        RecordedRequest upload = send(activity, R.id.btn_submit);
        assertEquals("/mutily/image/upload", upload.getRequestUrl().encodedPath());
        assertTrue(upload.getBody().readUtf8().contains(image.getName()));
        // The second request carries the path from the upload reply, not the local file path, next
        // to the text.
        assertEquals("{\"images\":[\"/i/1.jpg\"],\"content\":\"slow\"}", TestServer.request().getBody().readUtf8());
        assertEquals("感谢反馈", toast());
        assertTrue(activity.isFinishing());
    }

    /** U39: a refusal lists its reasons; a done deregistration signs the user out. */
    @Test
    public void u39Logout() throws Exception {
        Activity activity = start(LogoutActivity.class);
        reply("{'code':1,'message':'暂不能注销','data':[{'title':'订单未完成','msg':'有1笔订单未完成'}]}");
        // Deregistration sends only the stored token, form-encoded, so the space in "Bearer t"
        // becomes %20.
        assertEquals("token=Bearer%20t", send(activity, R.id.btn_logout).getBody().readUtf8());
        assertEquals("暂不能注销", toast());
        RecyclerView reasons = activity.findViewById(R.id.rcv_fail_reason);
        // Each data entry of the refusal becomes one row showing its msg.
        assertEquals(1, reasons.getChildCount());
        assertEquals("有1笔订单未完成", ((TextView) reasons.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        reply("{'code':0}");
        send(activity, R.id.btn_logout);
        // Once the server accepts, the login is cleared and the login route opened, as after a
        // phone change.
        assertFalse(BQJSPUtils.isLogin(activity));
        assertEquals("flutterroute://mall/user/login_page", FlutterBoost.instance().lastOpened().pageName());
        assertTrue(activity.isFinishing());
    }
}
