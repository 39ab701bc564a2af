// Stand-in for the WeChat OpenSDK (host app, not rebuilt): there is no WeChat here, so the requests sent
// to it are recorded in order, with the app id they were sent under. The support API level is the version
// code of an installed "com.tencent.mm" package (0 without one). A business view (Pay Score) answers the
// app's <package>.wxapi.WXEntryActivity with no query id (not paid), unless a test set the next one;
// a pay request answers the app's <package>.wxapi.WXPayEntryActivity with -2 (cancelled, not paid),
// unless a test set the next answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    private static final List<BaseReq> SENT = new ArrayList<>();
    private static String nextQueryId;
    private static int nextPayErrCode = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registered == null && appId == null) {
                    return false;
                }
                SENT.add(req);
                if (req instanceof WXOpenBusinessView.Req) {
                    answer(context, "WXEntryActivity", new Intent().putExtra("wx_ext_msg", nextQueryId));
                    nextQueryId = null;
                }
                if (req instanceof PayReq) {
                    answer(context, "WXPayEntryActivity", new Intent().putExtra("wx_pay_err_code", nextPayErrCode));
                    nextPayErrCode = -2;
                }
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                try {
                    return context.getPackageManager().getPackageInfo("com.tencent.mm", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return 0;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent.hasExtra("wx_pay_err_code")) {
                    PayResp resp = new PayResp();
                    resp.errCode = intent.getIntExtra("wx_pay_err_code", -2);
                    handler.onResp(resp);
                    return true;
                }
                if (!intent.hasExtra("wx_ext_msg")) {
                    return false;
                }
                WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
                resp.extMsg = intent.getStringExtra("wx_ext_msg");
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** WeChat's answer: opens the app's <package>.wxapi entry activity with the intent's extras. */
    private static void answer(Context context, String entryActivity, Intent intent) {
        intent.setClassName(context, context.getPackageName() + ".wxapi." + entryActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    }

    /** The requests WeChat received, in order. */
    public static List<BaseReq> sent() {
        return SENT;
    }

    /** For a test: the query id the next business view answers with (the user confirmed Pay Score). */
    public static void setNextQueryId(String queryId) {
        nextQueryId = queryId;
    }

    /** For a test: the errCode the next pay request answers with (0: the user paid). */
    public static void setNextPayErrCode(int errCode) {
        nextPayErrCode = errCode;
    }
}
