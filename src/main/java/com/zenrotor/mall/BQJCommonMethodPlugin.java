/*
 * Bridges a Flutter method channel to native Android features: sharing, third-party sign-in, push
 * settings, location, image picking, update checks and a family of popups. Flutter calls arrive in
 * onMethodCall, which matches the method name and then does one of three things: it replies
 * through the Result at once, replies later from a dialog or SDK callback, or only triggers a side
 * effect with no reply. The channel is created when the plugin attaches to the engine. mContext is
 * set only while an Activity is attached, so the UI handlers depend on that attachment. Location
 * results go back as a FlutterBoost event instead of a reply, and several popups call getPreSale
 * when dismissed.
 */
package com.zenrotor.mall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.OpenAuthTask;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.UpdateBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.CreatPayGiftBean;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.ByteCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.GsonTypeAdapterFactory;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CacheUtil;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.DeviceUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.LocationUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.SaveUtils;
import com.zenrotor.mall.utils.ShareUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJBaseDialog;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.dialog.PayPasswordDialog;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.zenrotor.mall.view.entity.ShareGoodsBean;
import com.zenrotor.mall.view.popupwindow.AppletLivePopupWindow;
import com.zenrotor.mall.view.popupwindow.BirthdayWarnPopupWindow;
import com.zenrotor.mall.view.popupwindow.CampusCouponGiftPackPopupWindow;
import com.zenrotor.mall.view.popupwindow.CommentPopupWindow;
import com.zenrotor.mall.view.popupwindow.CouponGiftPackPopupWindow;
import com.zenrotor.mall.view.popupwindow.CouponPackListPopupWindow;
import com.zenrotor.mall.view.popupwindow.FlipCardPopupWindow;
import com.zenrotor.mall.view.popupwindow.GoodsSubscribeNoticePopupWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.view.popupwindow.PayGiftPopupWindow;
import com.zenrotor.mall.view.popupwindow.PreSalePopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggOutPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggPopupWindow;
import com.zenrotor.mall.view.popupwindow.ShareGoodsPopupWindow;
import com.zenrotor.mall.view.popupwindow.TeamPerformanceDialog;
import com.zenrotor.mall.view.popupwindow.picker.AddressPickerPopupWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 公共方法
 */
public class BQJCommonMethodPlugin extends CommonMethodImpl implements ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * Created in onAttachedToEngine under the name "bqj_common_method"; the Dart side must use the
     * same name.
     */
    private MethodChannel channel;
    /**
     * Current host Activity, set in onAttachedToActivity and cleared to null in
     * onDetachedFromActivity; the dialogs, popups and SDK calls here use it as their context.
     */
    private Activity mContext;
    private final static int PRC_LOCATION = 0x02;

    /**
     * Runs the location flow when both fine and coarse location are granted; otherwise it asks
     * through an explanatory dialog. Because of the annotation, EasyPermissions calls this method
     * again once the request with code PRC_LOCATION ends with all permissions granted, and that
     * second pass takes the getAddressInfo branch.
     */
    @AfterPermissionGranted(PRC_LOCATION)
    private void locationWrapper() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            getAddressInfo();
        } else  {
            //没有权限，或者权限部全
            new BQJDialog(mContext).setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("为您提供地区优惠活动(如郑州站)以及提高物流配送时效,请允许访问您的位置权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            // EasyPermissions shows the rationale text if it needs to explain the
                            // request; the outcome comes back through the listener registered in
                            // onAttachedToActivity.
                            EasyPermissions.requestPermissions(mContext, "示例商城需要访问您的位置权限", PRC_LOCATION, perms);
                        }

                        // Declining does nothing, so no location event reaches Flutter.
                        @Override
                        public void onNoClick() {
                        }
                    })
                    .show();
        }
    }

    /**
     * Registers for location updates. On the first fix that reverse-geocodes to an Address, it
     * stores province and city, stops updates and sends the "locationSuccess" event to Flutter
     * with the address map. Fixes that fail to geocode are skipped and updates continue.
     */
    private void getAddressInfo() {
        LocationUtils.register(mContext, 5000, 10000, new LocationUtils.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {
                // The last known location is only logged; it is neither geocoded nor sent to
                // Flutter.
                Logger.d(location.toString());
            }

            @Override
            public void onLocationChanged(Location location) {
                Address address = LocationUtils.getAddress(mContext, location.getLatitude(), location.getLongitude());
                if (null != address) {
                    // Shape of the map Flutter receives: province, city, area, street and address
                    // text, plus the fixed flags def=false and location=true.
                    Map<Object, Object> map = new HashMap<>();
                    map.put("province", address.getAdminArea());
                    map.put("city", address.getLocality());
                    map.put("area", address.getSubLocality());
                    map.put("street", address.getSubAdminArea());
                    map.put("address", address.getFeatureName());
                    map.put("def", false);
                    map.put("location", true);
                    // The saved province and city are what the getLocation branch later returns to
                    // Flutter.
                    BQJSPUtils.setProvince(mContext,address.getAdminArea());
                    BQJSPUtils.setCity(mContext,address.getLocality());
                    // Unregistering before sending the event stops further fixes, so each
                    // successful geocode produces one event.
                    LocationUtils.unregister(mContext);
                    ///flutter回调
                    FlutterBoost.instance().sendEventToFlutter(
                        "locationSuccess", map);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Logger.d(status);
            }
        });
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "bqj_common_method");
        // Routes every call on this channel to onMethodCall; onDetachedFromEngine removes the
        // handler again.
        channel.setMethodCallHandler(this);
    }

    /**
     * Dispatches on call.method through one if/else chain; an unknown name falls through with no
     * reply. Arguments are read either with call.argument or by casting call.arguments to a
     * HashMap, so the Dart side must send a map for those methods. Some branches reply at once,
     * some reply later from a dialog or login callback, and many never reply, in which case a
     * Dart-side await does not complete.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("shareWechatForApplet")) {
            String title = call.argument("title");
            String content = call.argument("content");
            String faceImgUrl = call.argument("faceImgUrl");
            String contentUrl = call.argument("contentUrl");
            String path = call.argument("path");
            // Arrives as byte[] because the standard codec maps a Dart Uint8List to byte[].
            byte[] faceImgData = call.argument("faceImgData");
            ShareUtils.shareWechatForApplet(mContext, title, content, faceImgUrl, contentUrl, path, faceImgData);
        } else if (call.method.equals("shareWechatForLink")) {
            String title = call.argument("title");
            String content = call.argument("content");
            String iconUrl = call.argument("iconUrl");
            String url = call.argument("url");
            // Unboxing into a primitive boolean requires isWechatMoments to be sent; a missing key
            // gives null and the unboxing throws.
            boolean isWechatMoments = call.argument("isWechatMoments");
            ShareUtils.shareWechatForLink(mContext, title, content, iconUrl, url, isWechatMoments);
        } else if (call.method.equals("shareWechatForImage")) {
            String imageUrl = call.argument("imageUrl");
            boolean isWechatMoments = call.argument("isWechatMoments");
            ShareUtils.shareWechatForImage(mContext, imageUrl, isWechatMoments);
        } else if (call.method.equals("getVersion")) {
            // The version string is hard-coded, and checkUpdate compares against the same literal,
            // so the two must be changed together.
            result.success("1.9.5");
        } else if (call.method.equals("androidVersion")) {
            // Replies with the device API level as an int, for example 33 on Android 13.
            result.success(Build.VERSION.SDK_INT);
        } else if (call.method.equals("getChannel")) {
            result.success(CommonUtils.getChannel(mContext));
        } else if (call.method.equals("getRegistrationId")) {
            result.success(JPushInterface.getRegistrationID(mContext));
        } else if (call.method.equals("isProxy")) {
            // Always replies false; nothing is checked.
            result.success(false);
        } else if (call.method.equals("sharePreSaleDetails")) {
            String goodsName = call.argument("goodsName");
            String preSaleId = call.argument("preSaleId");
            String imgUrl = call.argument("imgUrl");
            // Forwards the pre-sale goods name, id and image to the mini-program share helper,
            // with no reply.
            sharePreSaleDetailsWechatMini(mContext, goodsName, preSaleId, imgUrl);
        } else if (call.method.equals("shareDiaryToMini")) {
            String diaryId = call.argument("diaryId");
            String title = call.argument("title");
            String faceImg = call.argument("faceImg");
            ShareUtils.shareDiaryWechat(mContext, diaryId, title, faceImg);
        } else if (call.method.equals("shareDiaryWechatTimeLine")) {
            String content = call.argument("content");
            String title = call.argument("title");
            String shareUrl = call.argument("shareUrl");
            String faceImg = call.argument("faceImg");
            ShareUtils.shareIpDiaryForWechat(true,mContext, title, content, shareUrl, faceImg);
        } else if (call.method.equals("showSearchEggsDialog")) {
            String eggsReceiveId = call.argument("eggsReceiveId");
            String eggsActivityId = call.argument("eggsActivityId");
            // eggsActType must arrive as a numeric string, because it goes through
            // Integer.parseInt. A value of 1 shows the search-egg popup built from the receive and
            // activity ids, 2 shows the egg-out popup, and any other value shows nothing.
            int actType = Integer.parseInt(call.argument("eggsActType"));
            if (actType == 1) {
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new SearchEggPopupWindow(mContext, new EggsMapBean(eggsReceiveId, eggsActivityId))).show();
            } else if (actType == 2) {
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new SearchEggOutPopupWindow(mContext)).show();
            }
        } else if (call.method.equals("loginSuccess")) {
            String userId = call.argument("userId");
            String phone = call.argument("phone");
            String tokenType = call.argument("token_type");
            String token = call.argument("token");
            // Persists the session first, so later native calls see the logged-in state, then
            // binds the push alias and clears native screens.
            BQJSPUtils.login(mContext, userId, phone, tokenType, token);
            // The current millisecond time, narrowed to int, serves as the alias request sequence.
            // The alias is the user id with hyphens turned into underscores, so "ab-12-cd" becomes
            // "ab_12_cd".
            JPushInterface.setAlias(mContext, (int) new Date().getTime(), userId.replaceAll("-", "_"));
            // After login, only Flutter pages remain on the native Activity stack.
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        } else if (call.method.equals("registerSuccess")) {
            String userId = call.argument("userId");
            String phone = call.argument("phone");
            String tokenType = call.argument("token_type");
            String token = call.argument("token");
            String userName = call.argument("userName");
            String registerTime = call.argument("registerTime");
            // Same session, alias and stack steps as loginSuccess, followed by opening the Flutter
            // user guide page.
            BQJSPUtils.login(mContext, userId, phone, tokenType, token);
            JPushInterface.setAlias(mContext, (int) new Date().getTime(), userId.replaceAll("-", "_"));
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
            HashMap<String, Object> params = new HashMap<>();
            // The key is exactly "nikeName", so the receiving page must read that spelling.
            params.put("nikeName", userName);
            params.put("registerTime", registerTime);
            params.put("from", "register");
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().arguments(params).pageName("flutterroute://mall/user/user_guide_page").build();
            FlutterBoost.instance().open(options);
        } else if (call.method.equals("qqLogin")) {
            // qqLogin and wechatLogin keep this Result and reply only when the platform sign-in
            // completes.
            qqLogin(mContext, result);
        } else if (call.method.equals("wechatLogin")) {
            wechatLogin(mContext, result);
        } else if (call.method.equals("wechatAuth")) {
            String phone = call.argument("phone");
            // The authorization result opens the account binding screen instead of replying on the
            // channel.
            wechatAuth(mContext, phone);
        } else if (call.method.equals("inviteNewFriend")) {
            ShareUtils.inviteFriend(mContext);
        } else if (call.method.equals("isOpenPush")) {
            // Push counts as open whenever it is not stopped.
            result.success(!JPushInterface.isPushStopped(mContext));
        } else if (call.method.equals("changePushStatus")) {
            // status must be present: true resumes push delivery, false stops it; no reply is
            // sent.
            boolean status = call.argument("status");
            if (status) {
                JPushInterface.resumePush(mContext);
            } else {
                JPushInterface.stopPush(mContext);
            }
        } else if (call.method.equals("oneKeyLoginEnable")) {
            // Replies with whether one-key login verification is available on this device.
            result.success(JVerificationInterface.checkVerifyEnable(mContext));
        } else if (call.method.equals("oneKeyLogin")) {
            LoginManager.oneKeyLogin(mContext);
        } else if (call.method.equals("internalReferral")) {
            ShareUtils.shareInternalReferral(mContext);
        } else if (call.method.equals("showPayGiftDialog")) {
            // The argument map is re-serialized to JSON with fastjson and parsed into
            // CreatPayGiftBean, so its keys must match the bean's property names; a null map does
            // nothing.
            HashMap map = (HashMap) call.arguments;
            if (null != map) {
                String data = JSONObject.toJSONString(map);
                CreatPayGiftBean giftBean = JSONObject.parseObject(data, CreatPayGiftBean.class);
                showPayGift(giftBean);
            }

        } else if (call.method.equals("skip_prefect_info")) {

            BQJSPUtils.setShowPrefectUserInfo(mContext,false);
        } else if (call.method.equals("show_pay_pwd_dialog")) {
            String withDrawAmount = call.argument("withDrawAmount");
            // The dialog shows the withdrawal amount under the "提现金额" label and answers the Result
            // with the entered password only when submitted.
            PayPasswordDialog payPasswordDialog = new PayPasswordDialog(mContext, withDrawAmount, "提现金额", new PayPasswordDialog.onSubmitWithDraw() {
                @Override
                public void onSubmit(String pwd) {
                    result.success(pwd);
                }

                @Override
                public void onForgetPayPassword() {
                    // The forgot-password path opens phone verification with the stored phone and
                    // the "reset_pay_password" purpose; the pending Result is not answered on this
                    // path.
                    VerificationPhoneActivity.jumpVerificationPhoneActivity(mContext, BQJSPUtils.getPhone(mContext), "reset_pay_password");
                }
            });
            payPasswordDialog.show();

        } else if (call.method.equals("showLiveDialog")) {
            String roomId = call.argument("roomId");
            String livePic = call.argument("livePic");
            // Dismissing the live popup calls getPreSale, so a pre-sale notice can follow it.
            new XPopup.Builder(mContext).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            getPreSale();
                        }
                    })
                    .asCustom(new AppletLivePopupWindow(mContext, livePic, roomId)).show();
        } else if (call.method.equals("showBirthdayDialog")) {
            String maxDiscountedPrice = call.argument("maxDiscountedPrice");
            // Same dismiss chaining into getPreSale as the live popup.
            new XPopup.Builder(mContext).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            getPreSale();
                        }
                    })
                    .asCustom(new BirthdayWarnPopupWindow(mContext, maxDiscountedPrice)).show();
        } else if (call.method.equals("showRegisterGift")) {
            // Register and login gifts share one routing rule. showType "gift_pack" shows the
            // regular pack for identityType 0 or the campus pack for 1, "flop" shows the flip
            // card, and any other combination shows nothing.
            HashMap map = (HashMap) call.arguments;
            if (null != map) {
                String data = JSONObject.toJSONString(map);
                // fastjson maps the argument keys onto CouponFlopResultBean; here identityType is
                // compared as an int, unlike the string comparison in showPayGift.
                HomeCouponBean.CouponFlopResultBean giftPopBean = JSONObject.parseObject(data, HomeCouponBean.CouponFlopResultBean.class);

                if ("gift_pack".equals(giftPopBean.getShowType())) {
                    if (giftPopBean.getIdentityType() == 0) {
                        showGiftPackPopupWindow(giftPopBean);
                    } else if (giftPopBean.getIdentityType() == 1) {
                        showCampusGiftPopWindow(giftPopBean);
                    }
                } else if ("flop".equals(giftPopBean.getShowType())) {
                    showFlowCardPopupWindow(giftPopBean);
                }
            }
        } else if (call.method.equals("showLoginGift")) {
            // Same JSON conversion and routing as showRegisterGift.
            HashMap map = (HashMap) call.arguments;
            if (null != map) {
                String data = JSONObject.toJSONString(map);
                HomeCouponBean.CouponFlopResultBean giftPopBean = JSONObject.parseObject(data, HomeCouponBean.CouponFlopResultBean.class);
                if ("gift_pack".equals(giftPopBean.getShowType())) {
                    if (giftPopBean.getIdentityType() == 0) {
                        showGiftPackPopupWindow(giftPopBean);
                    } else if (giftPopBean.getIdentityType() == 1) {
                        showCampusGiftPopWindow(giftPopBean);
                    }
                } else if ("flop".equals(giftPopBean.getShowType())) {
                    showFlowCardPopupWindow(giftPopBean);
                }
            }

        } else if (call.method.equals("showPreSales")) {
            // Still subject to the flag check in getPreSale, so it returns early once that flag is
            // cleared.
            getPreSale();

        } else if (call.method.equals("seeBigPhoto")) {
            // index must be an int; the viewer opens at that position of imgUrlList, with a null
            // source view and the placeholder drawable while images load.
            int clickPosition = call.argument("index");
            List imgList = call.argument("imgUrlList");

            new XPopup.Builder(mContext)
                    .asImageViewer(null, clickPosition, imgList, null,
                            new SmartGlideImageLoader(true,R.drawable.ps_ic_placeholder)).show();

        } else if (call.method.equals("miniProgramLive")) {
            // miniprogramType is passed unchanged into the mini-program launch request's type
            // field.
            int miniProgramType = call.argument("miniprogramType");
            String path = call.argument("path");
            jumpToMiniProgram(path, miniProgramType);
        } else if (call.method.equals("showCommentDialog")) {
            String hint = call.argument("hint");
            // The popup opens the soft keyboard and moves above it. The Result is answered with
            // the comment text on submit, and is not answered if the popup is simply dismissed.
            new XPopup.Builder(mContext).dismissOnTouchOutside(true).autoOpenSoftInput(true).moveUpToKeyboard(true).dismissOnBackPressed(true)
                    .asCustom(new CommentPopupWindow(mContext, hint, new CommentPopupWindow.OnSubmitResult() {
                        @Override
                        public void onSubmit(String comment) {
                            result.success(comment);
                        }
                    })).show();
        } else if (call.method.equals("openWechatApp")) {
            DeviceUtils.openWechatApp(mContext);
        } else if (call.method.equals("openMarcoApp")) {
            DeviceUtils.openMarcoApp(mContext);
        } else if (call.method.equals("cacheSize")) {
            try {
                // Replies with whatever CacheUtil.getTotalCacheSize returns; an exception is only
                // printed.
                result.success(CacheUtil.getTotalCacheSize(mContext));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (call.method.equals("noticeSetting")) {
            CommonUtils.openNotificationSettingsForApp(mContext);
        } else if (call.method.equals("clearCache")) {
            // Clears caches with no reply; the displayed size only changes once cacheSize is asked
            // again.
            CacheUtil.clearAllCache(mContext);
        } else if (call.method.equals("showTeamPerformanceDialog")) {
            String nickName = call.argument("nickName");
            String level = call.argument("level");
            // levelGradle and levelType are unboxed to int, so both must be sent. Outside touch
            // and back are disabled, so only the dialog's own controls close it.
            int levelGradle = call.argument("levelGradle");
            int levelType = call.argument("levelType");
            TeamPerformanceDialog teamPerformanceDialog = new TeamPerformanceDialog(mContext, nickName, level, levelGradle, levelType);
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(teamPerformanceDialog).show();
        } else if (call.method.equals("getLocation")) {
            Map<Object,Object> params = new HashMap<>();
            // Both saved values must be non-empty to be returned. For example, a stored province
            // with no city yields "" for both. The values come from the last geocoded fix in
            // getAddressInfo.
            if(!EmptyUtils.isEmpty(BQJSPUtils.getProvince(mContext))
                    && !EmptyUtils.isEmpty(BQJSPUtils.getCity(mContext))
            ){
                params.put("province",BQJSPUtils.getProvince(mContext));
                params.put("city",BQJSPUtils.getCity(mContext));
            }else {
                params.put("province","");
                params.put("city","");
            }
            result.success(params);
        } else if (call.method.equals("aliPayNonSecretSign")) {
            // Only a non-null signParams starts the Alipay authorization; no reply is sent either
            // way.
            if (null != call.argument("signParams")) {
                aliPayNoSecretSign(call.argument("signParams"));
            }
        } else if (call.method.equals("noticeMsgFlag")) {
            result.success(BQJSPUtils.getNoticeMsg(mContext));
        } else if (call.method.equals("showPayGiftCouponList")) {
            HashMap map = (HashMap) call.arguments;
            if (null != map) {
                String data = JSONObject.toJSONString(map);
                CreatPayGiftBean giftBean = JSONObject.parseObject(data, CreatPayGiftBean.class);
                // Fetches the big-pack coupons for the gift's activity id. The list is shown only
                // when the code is 0 and both the data and its coupon list are non-empty;
                // otherwise the server message is toasted.
                ModuleOrderApi.getBigPack(giftBean.getActivityId(), new JsonCallback<BQJResponse<BigPackCouponList>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                        if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData()) && !EmptyUtils.isEmpty(response.body().getData().getCouponList())) {
                            showPayGiftCouponList(mContext, response.body().getData().getCouponList());
                        } else {
                            ToastUtils.showShortToast(mContext, response.body().getMessage());
                        }
                    }
                });
            }


        } else if (call.method.equals("savePromotionQrCode")) {
            // Downloads the member's promotion QR code as raw bytes and saves it to the photo
            // album.
            ModuleMainApiManager.savePromotionQrCode(mContext, BQJSPUtils.getMemberId(mContext), new ByteCallback(mContext, true) {
                @Override
                public void onSuccess(Response<byte[]> response) {
                    if (null != mContext && null != response) {
                        // An empty body or bytes that fail to decode leave nothing saved and show
                        // no message.
                        if (response.body().length > 0) {
                            Bitmap b = BitmapFactory.decodeByteArray(response.body(), 0, response.body().length);
                            if (null != b) {
                                if (SaveUtils.saveBitmapToAlbum(mContext, b)) {
                                    // The bitmap is recycled only after a successful save; after a
                                    // failed save it is left to garbage collection.
                                    b.recycle();
                                    ToastUtils.showShortToast(mContext, "保存成功");
                                }
                            }
                        }
                    }
                }
            });
        } else if (call.method.equals("imagePicker")) {
            // Opens a gallery picker limited to one image, with video, GIF and BMP excluded, and
            // compresses the pick with Luban before returning it.
            PictureSelector.create(mContext).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                            // ignoreBy takes kilobytes, so files under 1024 * 4 = 4096 KB are left
                            // as they are and only larger images are compressed.
                            Luban.with(context).load(source).ignoreBy(1024 * 4).setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(String sourcePath, File compressFile) {
                                    // The listener reports back per source path: the compressed
                                    // file's absolute path on success, or null on error.
                                    if (call != null) {
                                        call.onCallback(sourcePath, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String sourcePath, Throwable e) {
                                    if (call != null) {
                                        call.onCallback(sourcePath, null);
                                    }
                                }
                            }).launch();
                        }
                    }).setMaxVideoSelectNum(0)
                    .isGif(false)
                    .isBmp(false)
                    .setMaxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> mediaList) {
                            if (null != mediaList && mediaList.size() > 0) {
                                // Checks run in order, width first. A 90×5000 image is rejected as
                                // too small, a 1080×5000 image as too tall, and a 1080×1920 image
                                // passes. A rejected pick only shows a toast and does not answer
                                // the Result.
                                if (mediaList.get(0).getWidth() < 100) {
                                    ToastUtils.showShortToast(mContext, "图片太小，请重新选择图片");
                                } else if (mediaList.get(0).getHeight() > 4096) {
                                    ToastUtils.showShortToast(mContext, "图片过高，请先裁剪");
                                } else {
                                    // Replies with a map whose only key is "path", holding the
                                    // picked file's real path.
                                    Map<Object,Object> map = new HashMap<>();
                                    map.put("path",mediaList.get(0).getRealPath());
                                    result.success(map);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (call.method.equals("goodsShare")) {
            // Share fields are read by casting the argument map, so numbers must arrive with
            // matching codec types. salesCount and sourceType must be Dart ints that fit in 32
            // bits, goodsPrice a Dart double, and marketPrice a string.
            HashMap params = (HashMap) call.arguments;
            String goodsId = (String) params.get("goodsId");
            String goodsName = (String) params.get("goodsName");
            String pic = (String) params.get("pic");
            Boolean videoFlag = (Boolean) params.get("videoFlag");

            String shareUrl = (String) params.get("shareUrl");
            Integer salesCount = (Integer) params.get("salesCount");
            Double goodsPrice = (Double) params.get("goodsPrice");
            String goodsType = (String) params.get("goodsType");
            Integer sourceType = (Integer) params.get("sourceType");
            String nickName = (String) params.get("nickName");
            Boolean insuranceFreightFlag = (Boolean) params.get("insuranceFreightFlag");
            String shareTitle = (String) params.get("shareTitle");
            String marketPrice = (String) params.get("marketPrice");

            // Argument order follows the ShareGoodsBean constructor, with videoFlag last.
            ShareGoodsBean shareGoodsBean = new ShareGoodsBean(goodsId, goodsName, pic, shareUrl, salesCount, goodsPrice, marketPrice, goodsType
                    , sourceType, nickName, insuranceFreightFlag, shareTitle,videoFlag);
            ShareGoodsPopupWindow shareGoodsPopupWindow = new ShareGoodsPopupWindow(mContext, shareGoodsBean);
            new XPopup.Builder(mContext).asCustom(shareGoodsPopupWindow).show();
        } else if (call.method.equals("showSkuDialog")) {
            HashMap params = (HashMap) call.arguments;
            Gson gson = new Gson();
            // data is expected to hold JSON text; String.valueOf turns it into a string, then Gson
            // parses it into ChooseSpeceBean.
            String data = String.valueOf(params.get("data"));
            ChooseSpeceBean chooseSpeceBean = gson.fromJson(data,
                    new TypeToken<ChooseSpeceBean>() {
                    }.getType());
            MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(mContext, chooseSpeceBean);
            // Keyboard handling is switched off, so the SKU dialog neither shifts nor focuses an
            // input when it opens.
            new XPopup.Builder(mContext).moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false).asCustom(dialog)
                    .show();
        } else if (call.method.equals("getAddress")) {
            // Nothing happens while the privacy dialog flag is set. Otherwise, with location
            // services on, the permission and location flow starts; with them off, the user is
            // offered the location settings screen instead.
            if (BQJSPUtils.getShowPrivacyDialog(mContext)) return;
            if ((LocationUtils.isLocationEnabled(mContext))) {
                locationWrapper();
            } else {
                new BQJDialog(mContext).setYes("去打开")
                        .setNo("暂不打开")
                        .setTitle("请打开定位服务")
                        .setMessage("为了您使用全部功能，请先打开定位服务")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                LocationUtils.openGpsSettings(mContext);
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
            }
        } else if (call.method.equals("chooseAddress")) {
            HashMap params = (HashMap) call.arguments;
            String addressId = (String) params.get("addressId");
            // When the user is not logged in, the login page opens and no picker is shown.
            if (!BQJSPUtils.isLogin(mContext)) {
                LoginManager.jumpLoginPage(mContext);
                return;
            }
            new XPopup.Builder(mContext).asCustom(new AddressPickerPopupWindow(mContext, addressId)).show();

        } else if (call.method.equals("showSubscribeNotice")) {
            // The notice shows only when the user is logged in and the saved notice date falls in
            // a different month from now. For example, a stored March date allows it in April but
            // not in March. It cannot be dragged away, closed by outside touch or closed with
            // back.
            if (!DateUtils.isSameMonth(BQJSPUtils.getSubscibeNoticeDate(mContext), System.currentTimeMillis()) && BQJSPUtils.isLogin(mContext)) {
                new XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false).dismissOnBackPressed(false).asCustom(new GoodsSubscribeNoticePopupWindow(mContext)).show();
            }
        } else if (call.method.equals("getShowAgentQR")) {
            // Reads the flag that setShowAgentQR sets; the setter takes no argument.
            result.success(BQJSPUtils.getShowAgentQR(mContext));
        } else if (call.method.equals("setShowAgentQR")) {
            BQJSPUtils.setShowAgentQr(mContext);
        } else if (call.method.equals("clearNativeActivityStack")) {
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        } else if (call.method.equals("setAgentInfo")) {
            HashMap params = (HashMap) call.arguments;
            // All three keys must be non-empty or nothing is stored; agent must be a bool because
            // it is cast to Boolean.
            if (null != params && !EmptyUtils.isEmpty(params.get("staffId"))
                    && !EmptyUtils.isEmpty(params.get("agent"))
                    && !EmptyUtils.isEmpty(params.get("nickName"))
            ) {
                BQJSPUtils.setStaffId(mContext, (String) params.get("staffId"));
                BQJSPUtils.setIsAgent(mContext, (Boolean) params.get("agent"));
                BQJSPUtils.setNickName(mContext, (String) params.get("nickName"));
            }
        } else if (call.method.equals("logout")) {
            // firstEnter is read before all shared preferences are cleared and written back
            // afterwards, so it survives logout while everything else is wiped. These calls use
            // FlutterBoost's current Activity rather than mContext.
            int firstEnter = BQJSPUtils.getFirstEnter(FlutterBoost.instance().currentActivity());
            // The push alias is deleted using the saved login time as the sequence number.
            JPushInterface.deleteAlias(FlutterBoost.instance().currentActivity(), BQJSPUtils.getLoginTime(FlutterBoost.instance().currentActivity()));
            SharedPreferencesHelper.getInstance(FlutterBoost.instance().currentActivity()).clear();
            BQJSPUtils.setFirstEnter(FlutterBoost.instance().currentActivity(), firstEnter);
        } else if (call.method.equals("checkVersion")) {
            // Skipped while the privacy dialog flag is set, as in getAddress.
            if (BQJSPUtils.getShowPrivacyDialog(mContext)) return;
            checkUpdate();
        } else if (call.method.equals("appExit")) {
            // Shutdown order: tell the engine the app is detached, detach platform views, tear
            // down FlutterBoost, then exit through the Activity stack manager. The null checks let
            // shutdown continue when the engine or its parts are already gone.
            FlutterEngine flutterEngine = FlutterBoost.instance().getEngine();

            if (flutterEngine != null) {
                if (flutterEngine.getLifecycleChannel() != null) {
                    flutterEngine.getLifecycleChannel().appIsDetached();
                }
                if (flutterEngine.getPlatformViewsController() != null) {
                    flutterEngine.getPlatformViewsController().detachFromView();
                }
            }
            FlutterBoost.instance().tearDown();
            ActivityStackManager.getAppInstance().exitApp();
        }
    }

    /**
     * Requests version info for the current member from UrlConfig.CHECK_VERSION. The library shows
     * the custom dialog only when the success callback returns UIData; returning null means no
     * prompt. Request failures are ignored.
     */
    private void checkUpdate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("memberId", BQJSPUtils.getMemberId(mContext));
        DownloadBuilder downloadBuilder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConfig.CHECK_VERSION)
                .setRequestParams(httpParams)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        // Parsed with a Gson that registers GsonTypeAdapterFactory rather than a
                        // plain Gson.
                        UpdateBean updateBean = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(result, UpdateBean.class);
                        if (null != updateBean && null != updateBean.getData()) {
                            // Versions are compared by removing the dots and reading the digits as
                            // an int. "2.0.1" becomes 201 and the built-in "1.9.5" becomes 195, so
                            // 201 > 195 builds the prompt, provided popFlag is also true.
                            int version = Integer.valueOf(updateBean.getData().getVersions().replaceAll("[.]", ""));
                            int currentversion = Integer.valueOf("1.9.5".replaceAll("[.]", ""));
                            if (updateBean.getData().getPopFlag() && version > currentversion) {
                                // forceFlag sets a forced re-download and is copied into the
                                // bundle as isForceUpdate.
                                downloadBuilder.setForceRedownload(updateBean.getData().getForceFlag());
                                UIData uiData = UIData.create();
                                uiData.setTitle("示例商城版本更新啦！");
                                uiData.setContent(updateBean.getData().getUpdateMessage());
                                uiData.setDownloadUrl(updateBean.getData().getDownUrl());
                                // The keys "version" and "isForceUpdate" must match what
                                // getCustomVersionDialog reads.
                                uiData.getVersionBundle().putString("version", updateBean.getData().getVersions());
                                uiData.getVersionBundle().putBoolean("isForceUpdate", updateBean.getData().getForceFlag());
                                downloadBuilder.setForceRedownload(updateBean.getData().getForceFlag());
                                return uiData;
                            }
                        }
                        return null;
                    }


                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        // Supplies the dialog layout. For a forced update the cancel button is hidden and back and
        // outside touch cannot close the dialog.
        downloadBuilder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BQJBaseDialog baseDialog = new BQJBaseDialog(context, R.style.BaseDialog,
                        R.layout.dailog_upgrade_bugly);
                TextView versionUpdateTitle = baseDialog.findViewById(R.id.beta_title);
                TextView versionUpdateMessage = baseDialog.findViewById(R.id.beta_upgrade_info);
                Button btnCancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                btnCancel.setVisibility(versionBundle.getVersionBundle().getBoolean("isForceUpdate")?View.GONE:View.VISIBLE);
                // The title is the upgrade_title string resource formatted with the version text
                // from the bundle.
                versionUpdateTitle.setText(String.format(context.getResources().getString(R.string.upgrade_title),
                        versionBundle.getVersionBundle().getString("version")));
                versionUpdateMessage.setText(versionBundle.getContent());
                baseDialog.setCancelable(!versionBundle.getVersionBundle().getBoolean("isForceUpdate"));
                baseDialog.setCanceledOnTouchOutside(!versionBundle.getVersionBundle().getBoolean("isForceUpdate"));
                return baseDialog;
            }
        });
        // The download runs visibly with a notification, not silently; executeMission starts the
        // request configured above.
        downloadBuilder.setSilentDownload(false);
        downloadBuilder.setShowNotification(true);
        downloadBuilder.executeMission(mContext);
    }

    /**
     * Shows the coupon list popup, which outside touch does not close; its dismiss callback only
     * calls super.
     */
    private void showPayGiftCouponList(Context context, List<MineCouponBean> couponList) {
        new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                }).dismissOnTouchOutside(false).asCustom(new CouponPackListPopupWindow(context, couponList)).show();
    }

    private void aliPayNoSecretSign(String signParams) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("sign_params", signParams);
        OpenAuthTask openAuthTask = new OpenAuthTask(mContext);
        openAuthTask.execute("bqj://alipay.result",
                OpenAuthTask.BizType.Deduct,
                parmas,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String memo, Bundle bundle) {
                        // 9000 表示签约成功，4001 表示未安装支付宝
                        if (resultCode != 9000) {
                            if (resultCode == 4001) {
                                ToastUtils.showShortToast(mContext, "请先安装支付宝App");
                            } else {
                                ToastUtils.showShortToast(mContext, "签约失败:" + memo);
                            }
                        }
                    }
                },
                true
        );

    }

    /**
     * Registers the app with the WeChat SDK under ShareUtils.WX_APP_ID, then asks WeChat to open
     * the mini program at path; the return value of sendReq is not checked.
     */
    private void jumpToMiniProgram(String path, int miniprogramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, ShareUtils.WX_APP_ID);
        api.registerApp(ShareUtils.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ShareUtils.MINI_PROGRAM_ID; // 填小程序原始id
        req.path = path;                  ///拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Fetches pending pre-sale items only while MyApplication.showPresaleDialog is true. The flag
     * is cleared on the first response with status 200 and code 0, even when that response has no
     * rows, so later calls from popup dismissals return early. The window appears only when there
     * are rows.
     */
    public void getPreSale() {
        if (!MyApplication.showPresaleDialog) return;
        ModuleMainApiManager.getPreSale(BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<PreSaleBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0 && null != mContext) {
                    MyApplication.showPresaleDialog = false;
                    if (null != response.body().getData()
                            && null != response.body().getData().getRows()
                            && response.body().getData().getRows().size() > 0) {
                        showPreSaleWindow(response.body().getData().getRows());
                    }
                }
            }
        });
    }

    /**
     * 预售通知 window
     */
    public void showPreSaleWindow(List<PreSaleBean.RowsBean> list) {
        // Shown through showAtLocation, centered on the Activity's decor view rather than through
        // XPopup, so mContext must be attached.
        PreSalePopupWindow preSalePopupWindow = new PreSalePopupWindow(mContext, list);
        preSalePopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 翻牌
     */
    private void showFlowCardPopupWindow(HomeCouponBean.CouponFlopResultBean couponFlopResultBean) {
        // The flip card appears only when receiveDetail is non-empty. Its dismissal calls
        // getPreSale, and neither outside touch nor back closes it.
        if (!EmptyUtils.isEmpty(couponFlopResultBean.getReceiveDetail())) {
            FlipCardPopupWindow flipCardPopupWindow = new FlipCardPopupWindow(mContext, couponFlopResultBean);
            new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    getPreSale();
                }
            }).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(flipCardPopupWindow).show();
        }
    }

    /**
     * Campus gift pack: null goes in the second constructor argument and the flop bean in the
     * third, and the popup's onDismiss callback calls getPreSale.
     */
    private void showCampusGiftPopWindow(HomeCouponBean.CouponFlopResultBean couponFlopResultBean) {
        CampusCouponGiftPackPopupWindow flopCampusCouponGiftWindow = new CampusCouponGiftPackPopupWindow(mContext, null, couponFlopResultBean, new CampusCouponGiftPackPopupWindow.OnGiftPackGetSuccessAndSuccess() {
            @Override
            public void onDismiss() {
                getPreSale();
            }
        });
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(flopCampusCouponGiftWindow).show();

    }

    /**
     * Regular gift pack, built the same way as the campus one and likewise calling getPreSale on
     * dismiss.
     */
    private void showGiftPackPopupWindow(HomeCouponBean.CouponFlopResultBean couponFlopResultBean) {
        CouponGiftPackPopupWindow flopCouponGiftWindow = new CouponGiftPackPopupWindow(mContext, null, couponFlopResultBean, new CouponGiftPackPopupWindow.OnGiftPackGetSuccessAndSuccess() {
            @Override
            public void onDismiss() {
                getPreSale();
            }
        });
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(flopCouponGiftWindow).show();

    }

    /**
     * Routes a pay gift by showType. "invite_gift" needs a payGiftId and shows the invite popup
     * with the receiver count. "gift_pack" shows the regular pack for identityType "0" or the
     * campus pack for "1". Here the gift bean is the second constructor argument and no dismiss
     * callback is given, so no pre-sale check follows.
     */
    private void showPayGift(CreatPayGiftBean giftBean) {
        if (EmptyUtils.isEmpty(giftBean) || EmptyUtils.isEmpty(giftBean.getShowType())) {
            return;
        }
        if ("invite_gift".equals(giftBean.getShowType())) {
            if (!EmptyUtils.isEmpty(giftBean.getPayGiftId())) {
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(new PayGiftPopupWindow(mContext, giftBean.getPayGiftId(),
                                giftBean.getReceiverCount())).show();
            }
        } else if ("gift_pack".equals(giftBean.getShowType())) {
            if ("0".equals(giftBean.getIdentityType())) {
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(new CouponGiftPackPopupWindow(mContext, giftBean, null, null)).show();
            } else if ("1".equals(giftBean.getIdentityType())) {
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(new CampusCouponGiftPackPopupWindow(mContext, giftBean, null, null)).show();
            }

        }
    }

    /**
     * 微信认证登录
     */
    private synchronized void wechatAuth(Activity mContext, String phone) {
        // Removes the stored WeChat account, then calls showUser so a fresh authorization returns
        // openid, nickname and avatar. The mContext parameter shadows the field, and the shadowing
        // value is captured by the callbacks.
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.removeAccount(true);
        weChat.SSOSetting(false);  //设置false表示使用SSO授权方式
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String openid = platform.getDb().get("openid");// 获取用户账号
                String nikeName = platform.getDb().get("nickname");// 获取用户昵称
                String wechatAvator = platform.getDb().get("icon");// 获取用户头像
                // An empty openid ends the flow silently. The bind screen is started through the
                // main handler, so the Activity launch runs on the UI thread whichever thread
                // delivers the callback.
                if (TextUtils.isEmpty(openid)) {
                    return;
                }
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(mContext, openid, nikeName, wechatAvator, phone);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShortToast(mContext, "微信授权异常");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShortToast(mContext, "取消微信授权");
            }
        });
        weChat.showUser(null);
    }

    /**
     * 微信登陆
     */
    public synchronized void wechatLogin(Context mContext, MethodChannel.Result result) {
        // Same setup as wechatAuth, but the result goes to WXSSOResultListenner, which replies on
        // the channel. synchronized serializes overlapping sign-in starts on this plugin instance.
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.removeAccount(true);
        weChat.SSOSetting(false);  //设置false表示使用SSO授权方式
        weChat.setPlatformActionListener(new WXSSOResultListenner(result, mContext));
        weChat.showUser(null);
    }

    /**
     * QQ登陆
     */
    public synchronized void qqLogin(Context mContext, MethodChannel.Result result) {
        // QQ version of wechatLogin; QQSSOResultListenner answers the Result.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);  //删除授权
        qq.SSOSetting(false);      //设置为false表示使用SSO授权方式。
        qq.setPlatformActionListener(new QQSSOResultListenner(result, mContext));
        qq.showUser(null);//授权并获取用户信息

    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Removes the handler, so calls made after the engine detaches no longer reach this
        // plugin.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        mContext = binding.getActivity();
        binding.addRequestPermissionsResultListener((requestCode, permissions, grantResults) -> {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
            return requestCode == PRC_LOCATION;
        });
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change clears mContext until onReattachedToActivityForConfigChanges
        // attaches again.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        mContext = null;
    }

    /**
     * Receives the WeChat sign-in result for one wechatLogin call. It answers that call's Result
     * with a map of openId, unionId and nikeName, with that key spelling. Errors and cancels only
     * show a toast and leave the Result unanswered.
     */
    public class WXSSOResultListenner implements PlatformActionListener {

        MethodChannel.Result result;
        Context mContext;

        public WXSSOResultListenner(MethodChannel.Result result, Context mContext) {
            this.result = result;
            this.mContext = mContext;
        }

        /**
         * Both openid and unionid must be non-empty, otherwise it returns without replying. The
         * reply is posted to the main thread because Flutter expects Result calls on the platform
         * thread.
         */
        @Override
        public synchronized void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform == null) {
                return;
            }
            String openid = platform.getDb().get("openid");// 获取用户账号
            String unionid = platform.getDb().get("unionid");// 获取用户账号
            String nikeName = platform.getDb().get("nickname");// 获取用户昵称
            if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(unionid)) {

                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("openId", openid);
            params.put("unionId", unionid);
            params.put("nikeName", nikeName);
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    result.success(params);
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShortToast(mContext, "微信登录异常");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShortToast(mContext, "取消微信登录");
        }
    }

    /**
     * Receives the QQ sign-in result for one qqLogin call. It answers with openId taken from the
     * user id and nickName from the user name, while errors and cancels only show a toast.
     */
    public class QQSSOResultListenner implements PlatformActionListener {

        MethodChannel.Result result;
        Context mContext;

        public QQSSOResultListenner(MethodChannel.Result result, Context mContext) {
            this.result = result;
            this.mContext = mContext;
        }

        /**
         * A null platform ends without a reply; otherwise the reply is posted to the main thread,
         * as Flutter expects for Result calls.
         */
        @Override
        public synchronized void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform == null) return;
            //获取一些用户资料
            String userName = platform.getDb().getUserName(); //获取用户名字
            String userId = platform.getDb().getUserId();     //Qq登录，获取用户ID
            Map<String, String> params = new HashMap<>();
            params.put("openId", userId);
            params.put("nickName", userName);
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    result.success(params);
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShortToast(mContext, "QQ登录异常");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShortToast(mContext, "取消QQ登录");
        }
    }
}
