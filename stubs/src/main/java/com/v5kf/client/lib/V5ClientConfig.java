// Stand-in for the V5KF customer-service SDK (chat service, not rebuilt): the visitor's profile the app
// gives the service, one per application, and the name of the agent serving the chat.
package com.v5kf.client.lib;

import android.content.Context;

import org.json.JSONObject;

public class V5ClientConfig {
    private static V5ClientConfig instance;
    private Context application;
    private int gender;
    private String avatar;
    private String nickname;
    private int vip;
    private String deviceToken;
    private String openId;
    private JSONObject baseInfo;
    private String workerName;

    public static V5ClientConfig getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new V5ClientConfig();
            instance.application = context.getApplicationContext();
        }
        return instance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setBaseInfo(JSONObject baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getWorkerName() {
        return workerName;
    }

    /** The service names the agent who took the chat. */
    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
