// Stand-in for the WeChat OpenSDK (host app, not rebuilt): an answer from WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
}
