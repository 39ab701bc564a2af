// Stand-in for CheckVersionLib (version checker, not rebuilt): executeMission requests the version url
// with okhttp (the app's client) and hands the body to the listener; when that gives UIData, the custom
// dialog is shown. Its "versionchecklib_version_dialog_commit" view starts the download, which is
// recorded (there is no APK to install here); the optional cancel view dismisses it.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static String downloadedUrl;
    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    private CustomVersionDialogListener dialogListener;
    /**
     * Nothing in this stub reads these three flags, while CheckVersionLib uses them to force a
     * fresh download, to download without asking, and to show download progress as a notification.
     */
    private boolean forceRedownload;
    private boolean silentDownload;
    private boolean showNotification;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        dialogListener = listener;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silent) {
        silentDownload = silent;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    /** The url of the last download started from an update dialog. */
    public static String downloadedUrl() {
        return downloadedUrl;
    }

    public void executeMission(Context context) {
        HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
        for (Map.Entry<String, Object> e : request.params.entrySet()) {
            url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    if (!ok) {
                        listener.onRequestVersionFailure("HTTP " + response.code());
                        return;
                    }
                    UIData data = listener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    // With no custom dialog listener nothing is shown here, unlike
                    // CheckVersionLib, which falls back to its own built-in update dialog.
                    if (data != null && dialogListener != null) {
                        showDialog(context, data);
                    }
                });
            }
        });
    }

    private void showDialog(Context context, UIData data) {
        Dialog dialog = dialogListener.getCustomVersionDialog(context, data);
        View commit = dialog.findViewById(id(context, "versionchecklib_version_dialog_commit"));
        if (commit == null) {
            throw new RuntimeException("custom dialog must have a view with id versionchecklib_version_dialog_commit");
        }
        commit.setOnClickListener(v -> {
            downloadedUrl = data.getDownloadUrl();
            dialog.dismiss();
        });
        View cancel = dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel"));
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
