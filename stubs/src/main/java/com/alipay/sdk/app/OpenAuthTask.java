// Stand-in for the Alipay SDK's OpenAuthTask (payment service, not rebuilt): signing happens in the Alipay
// app. Without it installed the answer is 4001; with it, the user does not sign (6001) unless a test
// set the result.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static Map<String, String> lastParams;
    private static int signedCode = 6001;
    private final Activity activity;

    public enum BizType {
        Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /** For a test: the result code the Alipay app gives (9000 signed). */
    public static void setResult(int code) {
        signedCode = code;
    }

    public static Map<String, String> lastParams() {
        return lastParams;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        lastParams = params;
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        int code = installed ? signedCode : 4001;
        String memo = code == 9000 ? "" : installed ? "用户取消" : "支付宝未安装";
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, memo, new Bundle()));
    }
}
