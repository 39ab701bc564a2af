/*
 * JsonCallback that keeps the same JSON parsing and adds a progress dialog from onStart to
 * onFinish. The dialog exists only for an Activity context and cannot be closed by touching
 * outside it; any other Context parses the same way with no dialog.
 */
package com.zenrotor.mall.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.request.Request;

/**
 * 请求期间显示加载框
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final Context context;
    private ProgressDialog dialog;

    public DialogCallback(Context context) {
        super(context);
        this.context = context;
        if (context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The cast runs only when dialog exists, which the constructor allows only for an
        // Activity; a finishing Activity is skipped so no dialog is shown on it.
        if (dialog != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
