/*
 * Robolectric tests that drive BQJCommonMethodPlugin over the bqj_common_method channel through
 * FlutterSide.call. They check its effects on the recorded WeChat requests, ShareSDK accounts, the
 * JPush alias, pages and events on FlutterBoost, values saved by BQJSPUtils, toasts and dialogs.
 * Calls that go to the network follow a fixed order: queue a reply with TestServer.reply, make the
 * call, run TestServer.settle (often followed by FlutterSide.idle), then read TestServer.request.
 * setUp resets the server, starts the launcher and clears the sent WeChat requests, so each test
 * begins from the same state.
 */
package com.zenrotor.mall;

import static com.zenrotor.mall.FlutterSide.NONE;
import static com.zenrotor.mall.FlutterSide.call;
import static com.zenrotor.mall.FlutterSide.shown;
import static com.zenrotor.mall.FlutterSide.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.OpenAuthTask;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.NumberValueUtils;
import com.zenrotor.mall.view.popupwindow.picker.AddressPickerPopupWindow;

import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The Config installs the geocoder shadow for every test in this class, so any reverse geocoding
 * the plugin does returns the fixed address below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BQJCommonMethodPluginTest.ZhengzhouGeocoder.class)
public class BQJCommonMethodPluginTest {
    /**
     * The Robolectric application, used to read stored values and to see which activities were
     * started.
     */
    private Application app;
    /**
     * The FlutterBoost container from FlutterSide.start, built anew for each test. Tests check
     * that it survives stack clearing and use it to receive permission results.
     */
    private Activity launcher;

    /** Geocodes every fix to the same address. */
    @Implements(Geocoder.class)
    public static class ZhengzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only the admin area and the locality are set, and these are the two fields p11
            // checks.
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("河南省");
            address.setLocality("郑州市");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Clearing first drops replies and recorded requests left by an earlier test, so request()
        // here sees only this test's traffic.
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
        launcher = FlutterSide.start();
        // Clearing the list makes lastSent return only requests made in the current test.
        WXAPIFactory.sent().clear();
    }

    private void login() {
        // Stores member id m1 with a token. The tests that need a logged-in user call this, and
        // p20 and p29 check that m1 reaches the server.
        BQJSPUtils.login(app, "m1", "13800000000", "Bearer", "t");
    }

    /**
     * Returns the latest WeChat request, or null when none was sent; callers cast it to the Req
     * type they expect.
     */
    private Object lastSent() {
        List<?> sent = WXAPIFactory.sent();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void s1PluginJoinedAtStart() {
        assertTrue(FlutterBoost.instance().getEngine().getPlugins().has(BQJCommonMethodPlugin.class));
        // The plugin answers with a plain false here.
        assertEquals(false, call("isProxy"));
        // NONE shows that no Result method ran at all for an unknown method name; a notImplemented
        // reply would have been the string "notImplemented" instead.
        assertEquals(NONE, call("noSuchMethod"));
    }

    @Test
    public void p1ShareToWechat() {
        // A share to a mini program goes to the chat scene, and its path is passed through
        // unchanged.
        call("shareWechatForApplet", "title", "t", "content", "c", "contentUrl", "https://u", "path", "pages/a", "faceImgData", new byte[]{1});
        SendMessageToWX.Req req = (SendMessageToWX.Req) lastSent();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("pages/a", ((WXMiniProgramObject) req.message.mediaObject).path);
        // With isWechatMoments set to true, a link share goes to the timeline scene.
        call("shareWechatForLink", "title", "t", "content", "c", "url", "https://link", "isWechatMoments", true);
        req = (SendMessageToWX.Req) lastSent();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("https://link", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The presale share takes its title from goodsName and builds a path that ends in
        // preSaleId=p7, even though imgUrl is empty.
        call("sharePreSaleDetails", "goodsName", "裙子", "preSaleId", "p7", "imgUrl", "");
        req = (SendMessageToWX.Req) lastSent();
        assertEquals("裙子", req.message.title);
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.endsWith("preSaleId=p7"));
    }

    @Test
    public void p2InviteShare() throws Exception {
        TestServer.reply("{\"code\":0,\"data\":{\"title\":\"邀请你\",\"path\":\"pages/invite?id=m1\"}}");
        call("inviteNewFriend");
        TestServer.settle();
        // inviteNewFriend sends no shareType parameter, and the path from the server reply becomes
        // the shared mini-program path.
        assertNull(TestServer.request().getRequestUrl().queryParameter("shareType"));
        assertEquals("pages/invite?id=m1", ((WXMiniProgramObject) ((SendMessageToWX.Req) lastSent()).message.mediaObject).path);
        // A non-zero code counts as a failure, and the server's message is shown as a toast.
        TestServer.reply("{\"code\":1,\"message\":\"活动已结束\"}");
        call("internalReferral");
        TestServer.settle();
        FlutterSide.idle();
        // request() takes recorded requests in order, so this one is the second request; the first
        // was already read at 247.
        assertEquals("internalReferral", TestServer.request().getRequestUrl().queryParameter("shareType"));
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p4AppAndDeviceInfo() {
        // The version name of the build under test, along with the channel and the platform SDK
        // level it reports.
        assertEquals("1.9.5", call("getVersion"));
        assertEquals(Build.VERSION.SDK_INT, call("androidVersion"));
        assertEquals("official", call("getChannel"));
        assertEquals(JPushInterface.getRegistrationID(app), call("getRegistrationId"));
    }

    @Test
    public void p5SocialLogin() {
        Map<String, String> account = new HashMap<>();
        account.put("openid", "o1");
        account.put("unionid", "u1");
        account.put("nickname", "小红");
        ShareSDK.setAccount(Wechat.NAME, account);
        Map<?, ?> user = (Map<?, ?>) call("wechatLogin");
        // The map keys are the ones the plugin sends, unionId and nikeName, spelled as they stand.
        assertEquals("u1", user.get("unionId"));
        assertEquals("小红", user.get("nikeName"));
        account.remove("unionid");
        // Once unionid is taken out of the account, wechatLogin gives no reply at all.
        assertEquals(NONE, call("wechatLogin"));
        ShareSDK.setAccount(QQ.NAME, null);
        assertEquals(NONE, call("qqLogin"));
        // A null QQ account counts as a cancelled login: a toast and no reply.
        assertEquals("取消QQ登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p6OneKeyLogin() throws Exception {
        // The plugin reports that one-key login is available.
        assertEquals(true, call("oneKeyLoginEnable"));
        JVerificationInterface.setLoginToken("tk");
        TestServer.reply("{\"code\":0,\"message\":\"登录成功\",\"data\":{\"user\":{\"id\":\"a-b\",\"userName\":\"139\"},"
                + "\"jwt\":{\"token_type\":\"Bearer \",\"access_token\":\"x\"}}}");
        call("oneKeyLogin");
        TestServer.settle();
        FlutterSide.idle();
        // The regex strips everything up to and including loginToken=, which leaves the token only
        // when it is the last form field.
        assertEquals("tk", TestServer.request().getBody().readUtf8().replaceAll(".*loginToken=", ""));
        assertEquals("a-b", BQJSPUtils.getMemberId(app));
        // The JPush alias is the member id with '-' replaced by '_': "a-b" becomes "a_b".
        assertEquals("a_b", JPushInterface.getAlias());
        MethodCall event = FlutterBoost.instance().sentEvents().get(0);
        assertEquals("oneKeyLogin", event.method);
        assertEquals("Bearer x", event.argument("token"));
        assertEquals("Bearer x", BQJSPUtils.getToken(app));
        // Code 20004 sends the user to fast registration, and the reply's message is passed on as
        // the phone argument.
        TestServer.reply("{\"code\":20004,\"message\":\"13900000000\"}");
        call("oneKeyLogin");
        TestServer.settle();
        FlutterSide.idle();
        assertEquals("flutterroute://mall/user/fast_login_register_page", FlutterBoost.instance().lastOpened().pageName());
        assertEquals("13900000000", FlutterBoost.instance().lastOpened().arguments().get("phone"));
        // Clears the login token so later tests do not see it.
        JVerificationInterface.setLoginToken(null);
    }

    @Test
    public void p7SessionStart() {
        // An extra native activity is started so the test can check which activities loginSuccess
        // finishes.
        Activity nativePage = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        call("loginSuccess", "userId", "u-1", "phone", "138", "token_type", "Bearer", "token", "t");
        assertEquals("u-1", BQJSPUtils.getMemberId(app));
        assertEquals("u_1", JPushInterface.getAlias());
        // Logging in finishes other native activities but keeps the launcher.
        assertTrue(nativePage.isFinishing());
        assertFalse(launcher.isFinishing());
        call("registerSuccess", "userId", "u2", "phone", "138", "token_type", "Bearer", "token", "t", "userName", "小明", "registerTime", "2024");
        // registerSuccess opens the user guide page with from=register.
        assertEquals("flutterroute://mall/user/user_guide_page", FlutterBoost.instance().lastOpened().pageName());
        assertEquals("register", FlutterBoost.instance().lastOpened().arguments().get("from"));
    }

    @Test
    public void p8Logout() {
        login();
        BQJSPUtils.setFirstEnter(app, 3);
        JPushInterface.setAlias(app, 1, "m1");
        call("logout");
        assertFalse(BQJSPUtils.isLogin(app));
        // Logging out clears the login and the alias but keeps the first-enter count of 3.
        assertEquals(3, BQJSPUtils.getFirstEnter(app));
        assertNull(JPushInterface.getAlias());
    }

    @Test
    public void p9WechatAuthOpensBindAccount() {
        Map<String, String> account = new HashMap<>();
        account.put("openid", "o1");
        ShareSDK.setAccount(Wechat.NAME, account);
        call("wechatAuth", "phone", "138");
        // With a WeChat account present, wechatAuth starts BindWithDrawAccountActivity; with a
        // null account it shows a toast instead.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BindWithDrawAccountActivity.class.getName(), started.getComponent().getClassName());
        ShareSDK.setAccount(Wechat.NAME, null);
        call("wechatAuth", "phone", "138");
        assertEquals("取消微信授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p10PushSettings() {
        // The push switch round-trips through isOpenPush.
        call("changePushStatus", "status", false);
        assertEquals(false, call("isOpenPush"));
        call("changePushStatus", "status", true);
        assertEquals(true, call("isOpenPush"));
        BQJSPUtils.setNoticeMsg(app, true);
        assertEquals(true, call("noticeMsgFlag"));
        call("noticeSetting");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void p11LocationAfterGrant() {
        // Before any location fix, province and city are empty strings.
        assertEquals("{province=, city=}", String.valueOf(call("getLocation")));
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        call("getAddress");
        View dialog = shown();
        // With location enabled, getAddress first shows a confirm dialog; clicking yes asks for
        // both location permissions with request code 2.
        assertEquals("温馨提示", text(dialog, R.id.tv_title));
        dialog.findViewById(R.id.tv_yes).performClick();
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        assertEquals(2, shadowOf(launcher).getLastRequestedPermission().requestCode);
        // Permissions are granted on the application before the result is delivered to the
        // launcher.
        shadowOf(app).grantPermissions(perms);
        launcher.onRequestPermissionsResult(2, perms, new int[]{0, 0});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.7);
        fix.setLongitude(113.6);
        // The fix at 34.7, 113.6 goes through the shadowed geocoder, so the city is 郑州市 whatever
        // the coordinates are.
        shadowOf(lm).simulateLocation(fix);
        FlutterSide.idle();
        MethodCall event = FlutterBoost.instance().sentEvents().get(0);
        assertEquals("locationSuccess", event.method);
        assertEquals("郑州市", event.argument("city"));
        // After the fix, getLocation returns the stored province and city.
        assertEquals("{province=河南省, city=郑州市}", String.valueOf(call("getLocation")));
    }

    @Test
    public void p12ChooseAddress() throws Exception {
        call("chooseAddress", "addressId", "a1");
        // A logged-out user is sent to the login page instead of the picker.
        assertEquals("flutterroute://mall/user/login_page", FlutterBoost.instance().lastOpened().pageName());
        login();
        TestServer.reply("{\"code\":0,\"data\":{\"rows\":[{\"addressId\":\"a1\"},{\"addressId\":\"a2\"}]}}");
        call("chooseAddress", "addressId", "a1");
        TestServer.settle();
        assertTrue(shown() instanceof AddressPickerPopupWindow);
        // The server returns two addresses, and the picker's list lays out two rows.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) shown().findViewById(R.id.rcv_address)).getChildCount());
    }

    @Test
    public void p16PayPasswordEntry() {
        login();
        call("show_pay_pwd_dialog", "withDrawAmount", "100");
        View dialog = shown();
        // The amount is shown with a ¥ prefix.
        assertEquals("¥100", text(dialog, R.id.tv_amount));
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("123456");
        // Entering six digits sends them as the reply of the original call, with no further call
        // needed.
        assertEquals("123456", FlutterSide.reply);
        call("show_pay_pwd_dialog", "withDrawAmount", "100");
        shown().findViewById(R.id.tv_forget_pay_password).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VerificationPhoneActivity.class.getName(), started.getComponent().getClassName());
        // Choosing the forgotten-password link starts phone verification and leaves the call with
        // no reply.
        assertEquals(NONE, FlutterSide.reply);
    }

    @Test
    public void p18ImageViewer() {
        call("seeBigPhoto", "index", 1, "imgUrlList", Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        assertTrue(((android.widget.FrameLayout) shown()).getChildCount() > 0);
        // The index is zero-based, so index 1 of 3 images shows "2/3".
        assertEquals("2/3", ((android.widget.TextView) ((android.widget.FrameLayout) shown()).getChildAt(1)).getText().toString());
    }

    @Test
    public void p19PickOneImage() {
        PictureSelector.setResult(Collections.singletonList(new LocalMedia("content://m/1", "/sdcard/a.jpg", "image/jpeg", 50, 50)));
        // A 50×50 image is rejected with a toast, and the call gets no reply.
        assertEquals(NONE, call("imagePicker"));
        assertEquals("图片太小，请重新选择图片", ShadowToast.getTextOfLatestToast());
        PictureSelector.setResult(Collections.singletonList(new LocalMedia("content://m/2", "/sdcard/b.jpg", "image/jpeg", 800, 600)));
        call("imagePicker");
        FlutterSide.idle();
        // An 800×600 image is accepted, and its path comes back once the looper idles.
        assertEquals("{path=/sdcard/b.jpg}", String.valueOf(FlutterSide.reply));
    }

    @Test
    public void p20SavePromotionQrCode() throws Exception {
        login();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        okio.Buffer png = new okio.Buffer();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png.outputStream());
        // The reply is a PNG body, so it is queued directly on SERVER because reply only takes a
        // string.
        TestServer.SERVER.enqueue(new okhttp3.mockwebserver.MockResponse().setBody(png));
        call("savePromotionQrCode");
        TestServer.settle();
        FlutterSide.idle();
        RecordedRequest request = TestServer.request();
        // The request body carries only memberId, taken from the login.
        assertEquals("memberId=m1", request.getBody().readUtf8());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p21WechatMiniProgram() {
        call("miniProgramLive", "miniprogramType", 2, "path", "pages/live");
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) lastSent();
        assertEquals("pages/live", req.path);
        // miniprogramType and path pass through to the launch request unchanged.
        assertEquals(2, req.miniprogramType);
    }

    @Test
    public void p22OpenOtherApps() {
        call("openWechatApp");
        // WeChat is not installed here, so a toast is shown.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        call("openMarcoApp");
        // openMarcoApp opens the market page for the app's package.
        assertEquals("market://details?id=com.zenrotor.mall", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void p23CacheSizeAndClear() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "x"))) {
            out.write(new byte[2048]);
        }
        // 2048 bytes are reported as "2KB"; after clearing, the size reads "0B".
        assertEquals("2KB", call("cacheSize"));
        call("clearCache");
        assertEquals("0B", call("cacheSize"));
    }

    @Test
    public void p25AlipayNoSecretSigning() {
        call("aliPayNonSecretSign", "signParams", "s=1");
        // Without the Alipay package installed, a toast is shown and no signing starts.
        assertEquals("请先安装支付宝App", ShadowToast.getTextOfLatestToast());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = OpenAuthTask.ALIPAY_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(alipay);
        call("aliPayNonSecretSign", "signParams", "s=1");
        // Once the package is installed, the auth result is shown as a toast, and signParams
        // reaches the task as sign_params.
        assertEquals("签约失败:用户取消", ShadowToast.getTextOfLatestToast());
        assertEquals("s=1", OpenAuthTask.lastParams().get("sign_params"));
    }

    @Test
    public void p28LocalUserFlags() {
        assertEquals(false, call("getShowAgentQR"));
        // setShowAgentQR flips the flag from false to true.
        call("setShowAgentQR");
        assertEquals(true, call("getShowAgentQR"));
        // An empty staffId is stored as "", and a later call replaces it with s1.
        call("setAgentInfo", "staffId", "", "agent", true, "nickName", "n");
        assertEquals("", BQJSPUtils.getStaffId(app));
        call("setAgentInfo", "staffId", "s1", "agent", true, "nickName", "n");
        assertEquals("s1", BQJSPUtils.getStaffId(app));
    }

    /**
     * Queues a version reply with popFlag true and the given forceFlag, then runs the check.
     * ShadowDialog is reset first, so the method returns null unless this check shows a dialog.
     */
    private View checkVersion(String versions, boolean force) throws Exception {
        TestServer.reply("{\"data\":{\"versions\":\"" + versions + "\",\"popFlag\":true,\"forceFlag\":" + force
                + ",\"updateMessage\":\"修复问题\",\"downUrl\":\"https://d/app.apk\"}}");
        ShadowDialog.reset();
        call("checkVersion");
        TestServer.settle();
        FlutterSide.idle();
        return shown();
    }

    @Test
    public void p29UpdateCheck() throws Exception {
        login();
        // A reply with the app's own version shows no dialog.
        assertNull(checkVersion("1.9.5", false));
        // This reads the request made by the first check; the check sends memberId when logged in.
        assertEquals("m1", TestServer.request().getRequestUrl().queryParameter("memberId"));
        View dialog = checkVersion("2.0.0", false);
        assertEquals("发现新版本 V2.0.0", text(dialog, R.id.beta_title));
        assertEquals("修复问题", text(dialog, R.id.beta_upgrade_info));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        // Tapping commit starts a download of downUrl.
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        assertEquals("https://d/app.apk", DownloadBuilder.downloadedUrl());
        dialog = checkVersion("2.1.0", true);
        // A forced update hides cancel and makes the dialog not cancelable.
        assertEquals(View.GONE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void p30StackAndExit() {
        Activity nativePage = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // clearNativeActivityStack finishes the other activity but keeps the launcher.
        call("clearNativeActivityStack");
        assertTrue(nativePage.isFinishing());
        assertFalse(launcher.isFinishing());
        call("appExit");
        // appExit destroys the engine, finishes the launcher and kills the process.
        assertNull(FlutterBoost.instance().getEngine());
        assertTrue(launcher.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void h3ClipboardHiddenFromFlutter() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", "secret"));
        Object[] got = new Object[1];
        FlutterBoost.instance().getEngine().getDartExecutor().invoke("flutter/platform", new MethodCall("Clipboard.getData", "text/plain"),
                new io.flutter.plugin.common.MethodChannel.Result() {
                    public void success(Object r) { got[0] = r; }
                    public void error(String c, String m, Object d) { }
                    public void notImplemented() { }
                });
        // The clipboard holds text, yet Clipboard.getData over flutter/platform answers with empty
        // text.
        assertEquals("{text=}", String.valueOf(got[0]));
    }

    @Test
    public void h4Helpers() {
        assertTrue(EmptyUtils.isEmpty(new SparseArray<>()));
        assertFalse(EmptyUtils.isEmpty(" "));
        // The double nearest 2.675 lies just below it, so this checks that half-up rounding to 2
        // places still yields 2.68.
        assertEquals(2.68f, NumberValueUtils.roundHalfUp(2, 2.675), 0);
    }
}
