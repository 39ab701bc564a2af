// Stand-in for the WeChat OpenSDK (host app, not rebuilt): opens a WeChat business view (e.g. Pay Score).
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXOpenBusinessView {
    public static class Req extends BaseReq {
        public String businessType;
        public String query;
        public String extInfo;
    }

    public static class Resp extends BaseResp {
        public String extMsg;
    }
}
