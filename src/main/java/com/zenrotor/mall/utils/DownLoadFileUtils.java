/*
 * Downloads a remote video or image into the app's private directory through
 * ModuleMainApiManager.downloadFile with a DownLoadFileCallback, then passes the saved file to
 * SaveUtils to add it to the album. Both methods take the same path and differ only in the file
 * extension and the SaveUtils method called. The album step runs only when the HTTP response code
 * is 200, and it is posted on a Handler to run 100 ms later.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.os.Handler;

import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.net.DownLoadFileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Random;

public class DownLoadFileUtils {
    public static void downLoadFile(Context context, String url) {
        // The leading "" makes this string concatenation rather than addition, so millis 123 and
        // random 45 give "12345.mp4". The random part runs from 0 to 999999 and is not
        // zero-padded.
        String fileName = "" + System.currentTimeMillis() + new Random().nextInt(1000000) + ".mp4";
        ModuleMainApiManager.downloadFile(url, new DownLoadFileCallback(context, CommonUtils.createPrivatePath(context), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                if (response.code() == 200) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SaveUtils.saveVideoToAlbum(context, response.body().getAbsolutePath());
                        }
                    }, 100);
                }
            }
        });
    }

    public static void downLoadImg(Context context, String url) {
        String fileName = "" + System.currentTimeMillis() + new Random().nextInt(1000000) + ".jpg";
        ModuleMainApiManager.downloadFile(url, new DownLoadFileCallback(context, CommonUtils.createPrivatePath(context), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                if (response.code() == 200) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SaveUtils.saveImgFileToAlbum(context, response.body().getAbsolutePath());
                        }
                    }, 100);
                }
            }
        });
    }
}
