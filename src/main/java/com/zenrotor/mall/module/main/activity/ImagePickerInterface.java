/*
 * Exposes postMessage to JavaScript running in a WebView; each call shows a short toast with a
 * fixed text, using the context given at construction.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zenrotor.mall.utils.ToastUtils;

/**
 * 选择图片
 */
public class ImagePickerInterface {

    /**
     * The context used for the toast; it is held for as long as this object lives.
     */
    Context mContext;

    ImagePickerInterface(Context c) {
        mContext = c;
    }

    /**
     * Without this annotation, page script cannot call the method on API level 17 and above.
     */
    @JavascriptInterface
    public void postMessage() {
        ToastUtils.showShortToast(mContext, "bbb选图片了");
    }
}
