// Stand-in for the WeChat OpenSDK (host app, not rebuilt): there is no WeChat here, so the requests sent
// to it are recorded in order, with the app id they were sent under.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    private static final List<BaseReq> SENT = new ArrayList<>();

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
                return true;
            }
        };
    }

    /** The requests WeChat received, in order. */
    public static List<BaseReq> sent() {
        return SENT;
    }
}
