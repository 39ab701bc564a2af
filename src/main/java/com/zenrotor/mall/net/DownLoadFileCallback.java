/*
 * OkGo FileCallback that saves the download to destFileDir/destFileName and keeps the context in a
 * protected field for subclasses.
 */
package com.zenrotor.mall.net;

import android.content.Context;

import com.lzy.okgo.callback.FileCallback;

/**
 * 下载文件到 destFileDir/destFileName
 */
public abstract class DownLoadFileCallback extends FileCallback {
    protected Context context;

    public DownLoadFileCallback(Context context, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.context = context;
    }
}
