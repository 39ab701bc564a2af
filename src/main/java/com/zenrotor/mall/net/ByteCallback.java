/*
 * OkGo callback that returns the raw response body as bytes. When showDialog is true and the
 * context is an Activity it makes a progress dialog, shows it in onStart and dismisses it in
 * onFinish; for any other case the request runs without a dialog.
 */
package com.zenrotor.mall.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.Request;

/**
 * 返回原始字节（例如二维码图片），showDialog 为 true 时请求期间显示加载框
 */
public abstract class ByteCallback extends AbsCallback<byte[]> {
    private ProgressDialog dialog;

    public ByteCallback(Context context, boolean showDialog) {
        if (showDialog && context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("请求网络中...");
        }
    }

    @Override
    public byte[] convertResponse(okhttp3.Response response) throws Throwable {
        // Reads the whole body into memory at once, so large downloads belong in a file callback
        // instead.
        return response.body().bytes();
    }

    @Override
    public void onStart(Request<byte[], ? extends Request> request) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // isShowing avoids dismissing a dialog that was never shown or is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
