package com.zenrotor.mall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 登录信息和本地开关，都存在 SharedPreferencesHelper 里，退出登录时一起清除
 */
public class BQJSPUtils {

    private static SharedPreferencesHelper sp(Context context) {
        return SharedPreferencesHelper.getInstance(context);
    }

    public static void login(Context context, String userId, String phone, String tokenType, String token) {
        SharedPreferencesHelper helper = sp(context);
        helper.put("id", userId);
        helper.put("phone", phone);
        helper.put("token_type", tokenType);
        helper.put("token", token);
        helper.put("login_time", (int) (System.currentTimeMillis() / 1000));
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getMemberId(context));
    }

    public static String getMemberId(Context context) {
        return (String) sp(context).getSharedPreference("id", "");
    }

    /**
     * 客服系统用的用户标识：会员 id 的 32 位 md5
     */
    public static String getMemberId32Bit(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(getMemberId(context).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return getMemberId(context);
        }
    }

    public static String getPhone(Context context) {
        return (String) sp(context).getSharedPreference("phone", "");
    }

    public static String getToken(Context context) {
        return (String) sp(context).getSharedPreference("token_type", "") + sp(context).getSharedPreference("token", "");
    }

    public static int getLoginTime(Context context) {
        return (int) sp(context).getSharedPreference("login_time", 0);
    }

    public static int getFirstEnter(Context context) {
        return (int) sp(context).getSharedPreference("first_enter", 0);
    }

    public static void setFirstEnter(Context context, int firstEnter) {
        sp(context).put("first_enter", firstEnter);
    }

    public static String getProvince(Context context) {
        return (String) sp(context).getSharedPreference("province", "");
    }

    public static void setProvince(Context context, String province) {
        sp(context).put("province", province);
    }

    public static String getCity(Context context) {
        return (String) sp(context).getSharedPreference("city", "");
    }

    public static void setCity(Context context, String city) {
        sp(context).put("city", city);
    }

    public static boolean getShowPrivacyDialog(Context context) {
        return (boolean) sp(context).getSharedPreference("show_privacy_dialog", false);
    }

    public static void setShowPrefectUserInfo(Context context, boolean show) {
        sp(context).put("show_prefect_user_info", show);
    }

    public static long getSubscibeNoticeDate(Context context) {
        return (long) sp(context).getSharedPreference("subscibe_notice_date", 0L);
    }

    public static void setSubscibeNoticeDate(Context context, long date) {
        sp(context).put("subscibe_notice_date", date);
    }

    public static boolean getShowAgentQR(Context context) {
        return (boolean) sp(context).getSharedPreference("show_agent_qr", false);
    }

    public static void setShowAgentQr(Context context) {
        sp(context).put("show_agent_qr", true);
    }

    public static String getStaffId(Context context) {
        return (String) sp(context).getSharedPreference("staff_id", "");
    }

    public static void setStaffId(Context context, String staffId) {
        sp(context).put("staff_id", staffId);
    }

    public static void setIsAgent(Context context, boolean isAgent) {
        sp(context).put("is_agent", isAgent);
    }

    public static void setNickName(Context context, String nickName) {
        sp(context).put("nick_name", nickName);
    }

    public static boolean getNoticeMsg(Context context) {
        return (boolean) sp(context).getSharedPreference("notice_msg", false);
    }

    public static void setNoticeMsg(Context context, boolean noticeMsg) {
        sp(context).put("notice_msg", noticeMsg);
    }
}
