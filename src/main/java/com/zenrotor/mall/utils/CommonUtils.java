package com.zenrotor.mall.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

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

    /**
     * 渠道：清单 meta-data "CHANNEL"
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 打开本应用的通知设置
     */
    public static void openNotificationSettingsForApp(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 应用进程是否还在
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否还开着 flutter 页面
     */
    public static boolean isExsitFlutterBoostActivity(Context context) {
        for (Activity activity : ActivityStackManager.getAppInstance().activities) {
            if (activity instanceof FlutterBoostActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用私有的下载目录
     */
    public static String createPrivatePath(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
