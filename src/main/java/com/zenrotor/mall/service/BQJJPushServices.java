/*
 * Handles JPush callbacks: custom messages and arrived notifications are only logged, while
 * opening a notification decides where the user lands. If the app process is alive and a
 * FlutterBoost activity exists, the notification's extras JSON is parsed into a PushMessageBean,
 * and openPage maps its message type to a Flutter route with arguments. A missing type falls back
 * to the home page on tab 0. If the app is not running, the launcher activity is restarted and the
 * payload is not used. The OFF_LINE_MSG type instead opens the web chat through
 * jumpToV5ClinetService.
 */
package com.zenrotor.mall.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.PushMessageBean;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * @ClassName: BQJJPushServices
 * @Description: 推送回调
 */
public class BQJJPushServices extends JPushMessageService {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Logger.d("[onNotifyMessageOpened] " + customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Logger.d("[onNotifyMessageOpened] " + message);
    }

    /**
     * Opens V5ClientWebActivity with a chat URL passed as the "url" extra. Guests get the activity
     * at once, with vip 0 and a fixed nickname. Logged-in users trigger getV5Info, and the
     * activity starts only inside onSuccess when the response code is 0, so a non-zero code opens
     * nothing. FLAG_ACTIVITY_NEW_TASK is added because the context here comes from a service, not
     * an Activity.
     */
    public void jumpToV5ClinetService(Context context) {
        if (!BQJSPUtils.isLogin(this)) {
            String url = "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5_SITE_ID&human=1&entry=5&ref=link&accountid=YOUR_V5_ACCOUNT_ID" + "&oid=" + BQJSPUtils.getMemberId32Bit(this) + "&nickname=" + "游客" + "&vip=" + 0;

            Intent intent = new Intent(context, V5ClientWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            ModuleMainApiManager.getV5Info(new JsonCallback<BQJResponse<V5InfoBean>>() {
                @Override
                public void onSuccess(Response<BQJResponse<V5InfoBean>> response) {
                    // Gender is sent as a number: "male" gives 1, "female" gives 2, and anything
                    // else, including null, stays 0.
                    if (response.body().getCode() == 0) {
                        int sex = 0;
                        if ("male".equals(response.body().getData().getGender())) {
                            sex = 1;
                        } else if ("female".equals(response.body().getData().getGender())) {
                            sex = 2;
                        }
                        // The display name is an optional "新-" prefix, then the level plus "-" if
                        // the level is non-empty, then the nickname. For example, newFlag true,
                        // level "3" and nickname "Amy" give "新-3-Amy".
                        StringBuilder builder = new StringBuilder();
                        if (response.body().getData().getNewFlag()) {
                            builder.append("新-");
                        }
                        if (!EmptyUtils.isEmpty(response.body().getData().getV5Level())) {
                            builder.append(response.body().getData().getV5Level()).append("-");
                        }
                        builder.append(response.body().getData().getNickName());
                        String avatarUrl = response.body().getData().getAvatarUrl();
                        int vip = response.body().getData().getVip();

                        // Nickname and avatar go through Uri.encode because they can hold
                        // non-ASCII text, spaces or '&', which would otherwise split the query
                        // string. The oid, gender and vip values are appended as they are.
                        String detailUrl = "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5_SITE_ID&human=1&entry=5&ref=link&accountid=YOUR_V5_ACCOUNT_ID" + "&oid=" + BQJSPUtils.getMemberId32Bit(BQJJPushServices.this) + "&gender=" + sex + "&nickname=" + Uri.encode(builder.toString()) + "&avatar=" + Uri.encode(avatarUrl) + "&vip=" + vip;
                        Intent intent = new Intent(context, V5ClientWebActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", detailUrl);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);

        Logger.d("[isAppAlive] " + CommonUtils.isAppAlive(context, "com.example.baiqiujie.baiqiujie"));
        // In-place routing is tried only when both the process check and the FlutterBoost-activity
        // check pass. Otherwise the else branch cold-starts the app.
        if (CommonUtils.isAppAlive(context, context.getPackageName()) && CommonUtils.isExsitFlutterBoostActivity(context)) {
            // Gson returns null for a null or empty extras string, and a bean without a message
            // type falls through to the home-page route below.
            PushMessageBean pushMessageBean = new Gson().fromJson(message.notificationExtras, PushMessageBean.class);
            if (pushMessageBean != null && !EmptyUtils.isEmpty(pushMessageBean.getMessageType())) {
                openPage(pushMessageBean, context);
            } else {
                // Every non-Flutter activity is finished before the home route opens, so the user
                // does not return to a native screen stacked on top of it.
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<String, Object> params = new HashMap<>();
                params.put("tabPos", 0);
                FlutterBoostRouteOptions options =
                        new FlutterBoostRouteOptions.Builder()
                                .arguments(params)
                                .pageName("flutterroute://mall/index/home_page")
                                .build();
                FlutterBoost.instance().open(options);
            }
        } else {
            Logger.d("NotificationReceiver", "the app process is dead");
            // 应用进程已结束，重新启动应用
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    /**
     * Maps the push message type to a destination, with a single params map shared by the branches
     * that use one. Order and refund types both open the home page, passing the type as jumpType
     * and the id as aId. The same getAid value is reused as goodsId or superTeamId. INTEGRAL and
     * SIGN_IN open the points page with empty arguments. A type that matches no case does nothing.
     * The caller has already rejected empty types, so the String switch never sees null.
     */
    private void openPage(PushMessageBean pushMessageBean, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        switch (pushMessageBean.getMessageType()) {
            case "ORDER_DETAILS":
            case "REFUND_ORDER_DETAILS":
                params.put("jumpType", pushMessageBean.getMessageType());
                params.put("aId", pushMessageBean.getAid());
                FlutterBoostRouteOptions homePageOptions =
                        new FlutterBoostRouteOptions.Builder()
                                .arguments(params)
                                .pageName("flutterroute://mall/index/home_page")
                                .build();
                FlutterBoost.instance().open(homePageOptions);
                break;
            case "GOODS_DETAILS":
                params.put("goodsId", pushMessageBean.getAid());
                params.put("accessEntrance", 1);//推送进入
                FlutterBoostRouteOptions goodsDetailsOptions =
                        new FlutterBoostRouteOptions.Builder()
                                .arguments(params)
                                .pageName("flutterroute://mall/index/goods_details_page")
                                .build();
                FlutterBoost.instance().open(goodsDetailsOptions);
                break;
            case "SUPER_TEAM":
                params.put("superTeamId", pushMessageBean.getAid());
                FlutterBoostRouteOptions superTeamOptions =
                        new FlutterBoostRouteOptions.Builder()
                                .arguments(params)
                                .pageName("flutterroute://mall/activity/super_group_details_page")
                                .build();
                FlutterBoost.instance().open(superTeamOptions);
                break;
            case "INTEGRAL":
            case "SIGN_IN":
                FlutterBoostRouteOptions integralOptions =
                        new FlutterBoostRouteOptions.Builder()
                                .arguments(params)
                                .pageName("flutterroute://mall/me/integral")
                                .build();
                FlutterBoost.instance().open(integralOptions);
                break;
            // Unlike the other cases, this one leaves Flutter for the native web chat and may wait
            // on a network call first.
            case "OFF_LINE_MSG":
                jumpToV5ClinetService(context);
                break;
            case "customerService":
                params.put("type", "customerService");
                params.put("title", "客服消息");
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().arguments(params).pageName("flutterroute://mall/me/message_center_details").build();
                FlutterBoost.instance().open(options);
                break;
        }
    }
}
