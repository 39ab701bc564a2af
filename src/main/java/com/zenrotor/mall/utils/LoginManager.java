/*
 * Drives the login entry points: jumpLoginPage opens the Flutter login route, and the public
 * oneKeyLogin runs the JVerification one-tap phone-number flow. That flow styles the SDK's auth
 * screen with custom views and privacy links, starts loginAuth, and on code 6000 passes the
 * returned token to the private oneKeyLogin overload. The overload exchanges the token with the
 * backend through ModuleUserApi. A successful exchange goes to loginSuccess, which stores the
 * session, sets the push alias and notifies Flutter, while an unbound phone opens the Flutter
 * fast-register page instead.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.view.dialog.AlarmDailog;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginManager {

    //跳转登录
    public static void jumpLoginPage(Context context) {
        // The argument map is empty, so the Flutter login page receives no parameters.
        Map<String, Object> params = new HashMap<>();
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .arguments(params)
                .pageName("flutterroute://mall/user/login_page")
                .build();
        FlutterBoost.instance().open(options);
    }

    public static void oneKeyLogin(Activity activity) {
        // If the SDK reports one-tap verification as unavailable, only a toast is shown and no
        // auth screen opens.
        if (JVerificationInterface.checkVerifyEnable(activity)){
            // This dialog is handed to enableHintToast below as the hint the SDK displays, and its
            // text asks the user to read and tick the user agreement.
            AlarmDailog dialog = new AlarmDailog(activity);
            dialog.setShowText("请您仔细阅读并勾选用户协议");
            dialog.setDuration(0);


            List<PrivacyBean> privacyBeans = new ArrayList<>();
            privacyBeans.add(new PrivacyBean("《示例服务协议》","https://backend.mall.example/register/user_register_protocol.html","、"));
            privacyBeans.add(new PrivacyBean("《隐私政策》","https://backend.mall.example/privacy/privacy_for_app.html",""));


            TextView other = new TextView(activity);
            other.setTextColor(Color.parseColor("#767676"));
            other.setTextSize(14);
            other.setText("其他方式登录>");
            RelativeLayout.LayoutParams otherLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            otherLayout.setMargins(0,DisplayUtils.dip2px(activity,400),0,0);
            other.setGravity(Gravity.CENTER_HORIZONTAL);
            other.setLayoutParams(otherLayout);

            TextView logo = new TextView(activity);
            logo.setText("示例\"\n做您身边的私人搭配师");
            logo.setTextSize(21f);
            logo.setTextColor(activity.getResources().getColor(R.color.colorfff3e5));
            RelativeLayout.LayoutParams logoLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            logoLayout.setMargins(20,DisplayUtils.dip2px(activity,30),0,0);
            logo.setGravity(Gravity.LEFT);
            logo.setLayoutParams(logoLayout);


            // The number field, slogan, privacy line and button sit at Y offsets 180, 220, 280 and
            // 340. The button width is the screen width passed through DisplayUtils.px2dip, minus
            // 50, so a px2dip result of 360 gives 310, and with the X offset of 25 that leaves 25
            // on the far side.
            JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                    .setAuthBGImgPath(String.valueOf(R.drawable.shape_login_bg))
                    .setNumFieldOffsetY(180)
                    .setSloganOffsetY(220)
                    .setPrivacyTopOffsetY(280)
                    .setPrivacyOffsetX(25)
                    .setLogBtnOffsetY(340)
                    .setLogBtnOffsetX(25)
                    .setNavReturnImgPath(String.valueOf(R.mipmap.ic_back))
                    .setNavText("一键登录")
                    .setNavTextSize(15)
                    .setNavHidden(false)
                    .setNavColor(0)
                    .setNavReturnBtnHeight(20)
                    .setNavReturnBtnWidth(20)
                    .setStatusBarTransparent(true)
                    .setLogoHidden(true)
                    .setNumberColor(0xff333333)
                    .setNumberSize(24)
                    .setNumberTextBold(true)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(0xFFFFFFFF)
                    .setLogBtnImgPath(String.valueOf(R.drawable.shape_login_btn))
                    .setLogBtnHeight(40)
                    .setLogBtnWidth(DisplayUtils.px2dip(activity, ScreenUtils.getScreenWidth(activity)) - 50)
                    .setPrivacyState(false)
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .setAppPrivacyColor(0xFF767676,0xFFEB6F82)
                    .setPrivacyWithBookTitleMark(true)
                    .setPrivacyNavTitleTextSize(12)
                    .setPrivacyCheckboxSize(12)
                    .setCheckedImgPath(String.valueOf(R.drawable.ic_protocol_checked))
                    .setUncheckedImgPath(String.valueOf(R.drawable.ic_protocol_unchecked))
                    .enableHintToast(true, dialog)
                    .addCustomView(logo,true,null)
                    .addCustomView(other, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // Tapping this text only closes the SDK auth screen; nothing here
                            // opens another login page.
                            JVerificationInterface.dismissLoginAuthActivity();
                        }
                    })
                    .setNavReturnBtnHidden(true)
                    .build());



            JVerificationInterface.loginAuth(activity, true, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator, JSONObject js) {
                    // The pre-login cache is cleared for every result before the code is examined,
                    // so failures also end with an empty cache and no further action.
                    JVerificationInterface.clearPreLoginCache();
                    // 6000: content为登录token
                    if (code == 6000) {
                        // This dispatches to the private two-argument overload with the token, not
                        // back into this method.
                        oneKeyLogin(activity,content);
                    }
                }
            });
            }else {
            ToastUtils.showShortToast(activity,"当前网络环境不支持一键登录");
        }
    }

    private static void loginSuccess(Context context, LoginBean loginBean) {
        BQJSPUtils.login(context, loginBean.getUser().getId(), loginBean.getUser().getUserName(), loginBean.getJwt().getToken_type(), loginBean.getJwt().getAccess_token());
        // The alias is the user id with hyphens turned into underscores, so a-b-c becomes a_b_c,
        // and the sequence number is the current millisecond time narrowed to int.
        JPushInterface.setAlias(context, (int) new Date().getTime(), loginBean.getUser().getId().replaceAll("-", "_"));
        Map<String, Object> map = new HashMap<>();
        map.put("id", loginBean.getUser().getId());
        // The token type and access token are joined with no separator, so "T" and "abc" give
        // "Tabc".
        map.put("token", loginBean.getJwt().getToken_type() + loginBean.getJwt().getAccess_token());
        map.put("phone", loginBean.getUser().getUserName());
        // Flutter receives the session through the event named oneKeyLogin with the keys id, token
        // and phone, where phone holds the user name.
        FlutterBoost.instance().sendEventToFlutter("oneKeyLogin", map);
    }


    private static void oneKeyLogin(Context context, String loginToken) {
        // The push registration id is sent together with the SDK token. The body code decides the
        // outcome: 0 logs in, 20004 routes to registration, and any other value only shows the
        // server message.
        ModuleUserApi.oneKeyLogin(JPushInterface.getRegistrationID(context), loginToken, new DialogCallback<BQJResponse<LoginBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if (response.body().getCode() == 0) {
                    // Code 0 with null data shows no toast and does not log in.
                    if (response.body().getData() != null) {
                        ToastUtils.showShortToast(context,response.body().getMessage());
                        loginSuccess(context, response.body().getData());
                    }
                } else if (response.body().getCode() == 20004) {
                    //走注册流程 验证码页面 传手机号和空的微信或qqid
                    ToastUtils.showShortToast(context, "请先进行授权绑定");
                    Map<String, Object> params = new HashMap<>();
                    params.put("wxUnionId", "");
                    params.put("qqUnionId", "");
                    // In this branch the body's message field, not display text, is what gets
                    // passed as the phone number.
                    params.put("phone", response.body().getMessage());
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .arguments(params)
                            .pageName("flutterroute://mall/user/fast_login_register_page")
                            .build();
                    FlutterBoost.instance().open(options);
                }else {
                    ToastUtils.showShortToast(context,response.body().getMessage());
                }
            }
        });
    }
}
