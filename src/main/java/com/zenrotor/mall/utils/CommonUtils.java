package com.zenrotor.mall.utils;

import java.text.DecimalFormat;

public class CommonUtils {

    /**
     * 金额显示：一万及以上以“万”为单位
     */
    public static String amountTranslate(double amount) {
        if (amount >= 10000) {
            return new DecimalFormat("0.##").format(amount / 10000) + "万";
        }
        return new DecimalFormat("0.##").format(amount);
    }

    /**
     * 人数显示：一万及以上以“万”为单位
     */
    public static String countTranslate(long count) {
        if (count >= 10000) {
            return new DecimalFormat("0.#").format(count / 10000.0) + "万";
        }
        return String.valueOf(count);
    }

    /**
     * 昵称打码：只留首尾两个字
     */
    public static String nikeNameIphertext(String nickName) {
        if (nickName == null || nickName.length() < 2) {
            return nickName;
        }
        if (nickName.length() == 2) {
            return nickName.charAt(0) + "*";
        }
        return nickName.charAt(0) + "**" + nickName.charAt(nickName.length() - 1);
    }
}
