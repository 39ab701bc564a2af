// Stand-in for the WeChat OpenSDK (host app, not rebuilt): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
