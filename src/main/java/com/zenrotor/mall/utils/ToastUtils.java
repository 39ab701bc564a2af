/*
 * Shows a short toast from any calling thread by posting it to the main looper.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 在主线程显示短提示
     */
    public static void showShortToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        // The posted task captures only the application context, not the caller's context.
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }
}
