/*
 * Receives Aliyun push callbacks, keeps an unread-notice flag in BQJSPUtils, and opens V5
 * customer-service chat. An arriving notification sets the flag, and opening or removing one
 * clears it. Opening also runs linkService, which fills V5ClientConfig from guest defaults or from
 * profile data fetched with getV5Info, then starts the chat activity. The class registers itself
 * as the chat activity listener, so creating the chat screen clears the flag and the chat title
 * follows the serving status. Pass-through messages are only logged.
 */
package com.zenrotor.mall.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: PushIntentService
 * @Description: 阿里云推送
 */

public class PushIntentService extends AliyunMessageIntentService implements OnChatActivityListener {


    @Override
    protected void onNotification(Context context, String title, String summary,
                                  Map<String, String> extraMap) {
        BQJSPUtils.setNoticeMsg(context, true);
    }

    @Override
    protected void onMessage(Context context, CPushMessage pushMessage) {
        // 透传消息
        Logger.d("receive Message: title:" + pushMessage.getTitle() + ", content:" + pushMessage.getContent() + ", messageId:" + pushMessage.getMessageId() + ", traceInfo:" + pushMessage.getTraceInfo());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary,
                                        String extraMap) {
        // Chat is started before the flag is cleared. For logged-in users it actually opens later,
        // and only if the profile request succeeds.
        linkService();
        BQJSPUtils.setNoticeMsg(context, false);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary,
                                                     String extraMap) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        BQJSPUtils.setNoticeMsg(context, false);
    }

    public void linkService() {
        if (!BQJSPUtils.isLogin(this)) {
            // Guests skip the network call and use a locally built profile. Logged-in users reach
            // the chat only when getV5Info returns code 0.
            initV5Chat(this, new V5InfoBean("游客", "游客", "", "", false, "", 0));
        } else {
            ModuleMainApiManager.getV5Info(new JsonCallback<BQJResponse<V5InfoBean>>() {
                @Override
                public void onSuccess(Response<BQJResponse<V5InfoBean>> response) {
                    if (response.body().getCode() == 0) {
                        initV5Chat(PushIntentService.this, response.body().getData());
                    }
                }
            });
        }
    }

    /**
     * Writes the profile into the shared V5ClientConfig instance before starting the chat
     * activity. The listener, send hook and URL click handler are then registered on the
     * V5ClientAgent singleton right after the start call.
     */
    private void initV5Chat(Context context, V5InfoBean v5InfoBean) {

        V5ClientConfig v5ClientConfig = V5ClientConfig.getInstance(context);
        // This is the same gender mapping as the web chat URL: male is 1, female is 2, and
        // anything else, including null, is 0.
        if ("male".equals(v5InfoBean.getGender())) {
            v5ClientConfig.setGender(1);
        } else if ("female".equals(v5InfoBean.getGender())) {
            v5ClientConfig.setGender(2);
        } else {
            v5ClientConfig.setGender(0);
        }
        StringBuilder builder = new StringBuilder();
        if (v5InfoBean.getNewFlag()) {
            builder.append("新-");
        }
        if (!EmptyUtils.isEmpty(v5InfoBean.getV5Level())) {
            builder.append(v5InfoBean.getV5Level()).append("-");
        }
        builder.append(v5InfoBean.getNickName());
        v5ClientConfig.setAvatar(v5InfoBean.getAvatarUrl());
        v5ClientConfig.setNickname(builder.toString());
        v5ClientConfig.setVip(v5InfoBean.getVip());
        // The Aliyun cloud push device id is passed to the chat client as its device token.
        v5ClientConfig.setDeviceToken(PushServiceFactory.getCloudPushService().getDeviceId());

        // Only non-guest members get an open id, taken from the stored phone number. For guests
        // the config's open id is left untouched.
        if (!"游客".equals(v5InfoBean.getMemberId())) {
            v5ClientConfig.setOpenId(BQJSPUtils.getPhone(context));
        }

        Bundle bundle = new Bundle();
        // Chat options: 10 messages load on open and 10 on each refresh, voice and avatars are on,
        // and the open mode is passed as the ordinal of clientOpenModeAutoHuman.
        bundle.putInt("numOfMessagesOnRefresh", 10);
        bundle.putInt("numOfMessagesOnOpen", 10);
        bundle.putBoolean("enableVoice", true);
        bundle.putBoolean("showAvatar", true);
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeAutoHuman.ordinal());
        // Fixed location and language details sent as base info. A JSONException from put is only
        // printed, in which case the object may be partly filled.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country", "中国");
            jsonObject.put("province", "浙江");
            jsonObject.put("city", "杭州");
            jsonObject.put("language", "zh-cn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        v5ClientConfig.setBaseInfo(jsonObject);

        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(context, bundle);
        V5ClientAgent.getInstance().setChatActivityListener(this);

        // 消息原样发送
        V5ClientAgent.getInstance().setUserWillSendMessageListener(v5Message ->
                v5Message);

        // Article links open WebActivity with an empty title, and plain URLs open it with a fixed
        // service title. Both branches cast linkContext to Activity. Other link types do nothing,
        // yet the listener still returns true.
        V5ClientAgent.getInstance().setURLClickListener((linkContext, linkType, url) -> {
            switch (linkType) {
                case clientLinkTypeArticle:
                    WebActivity.jumpWebActivity((Activity) linkContext, "", url);
                    break;
                case clientLinkTypeURL:
                    WebActivity.jumpWebActivity((Activity) linkContext, "V5智能客服", url);
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    @Override
    public void onChatActivityStart(ClientChatActivity clientChatActivity) {

    }

    @Override
    public void onChatActivityCreate(ClientChatActivity clientChatActivity) {
        // Opening the chat screen counts as reading the notice, so the unread flag is cleared.
        BQJSPUtils.setNoticeMsg(this, false);
    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity clientChatActivity) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity clientChatActivity) {

    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity clientChatActivity, V5Message v5Message) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity clientChatActivity) {
        // On connect, the title is set and a switch to a human agent is requested with a null
        // callback.
        clientChatActivity.setChatTitle("商城客服");
        V5ClientAgent.getInstance().switchToArtificialService(null);
    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity clientChatActivity, V5ClientAgent.ClientServingStatus clientServingStatus) {
        String title;
        // Robot, queue and in-trust statuses show the fixed shop title. Worker status shows the
        // configured worker name followed by "为您服务". Any other status leaves the title unchanged.
        switch (clientServingStatus) {
            case clientServingStatusRobot:
            case clientServingStatusQueue:
            case clientServingStatusInTrust:
                title = "商城客服";
                clientChatActivity.setChatTitle(title);

                break;
            case clientServingStatusWorker:
                // 坐席名称从客户端配置获取
                title = V5ClientConfig.getInstance(clientChatActivity.getApplicationContext()).getWorkerName();
                clientChatActivity.setChatTitle(title + "为您服务");
                break;
        }
    }
}
