// Stand-in for the WeChat OpenSDK (host app, not rebuilt): an answer from WeChat; errCode 0 is success, -2 cancelled.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
