/*
 * Receives callbacks from the WeChat SDK and passes them on as EventBus events. onCreate hands the
 * launching intent to a WeChat API object with this activity as handler, then finishes, so the
 * activity shows no screen of its own. In onResp, an open-business-view reply posts its extMsg as
 * a WxScorePayEvent and a payment reply posts its errCode as a WxPayEvent. Any other response, and
 * every request, is dropped.
 */
package com.zenrotor.mall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.zenrotor.mall.event.WxPayEvent;
import com.zenrotor.mall.event.WxScorePayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信回调页：从微信支付分页面返回时把查询串交给确认订单页，微信支付的结果交给收银台
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        // finish is called right after handleIntent, so the activity closes as soon as the intent
        // has been dispatched.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Each response type is checked with instanceof; a response that matches neither branch
        // posts no event.
        if (resp instanceof WXOpenBusinessView.Resp) {
            EventBus.getDefault().post(new WxScorePayEvent(((WXOpenBusinessView.Resp) resp).extMsg));
        } else if (resp instanceof PayResp) {
            EventBus.getDefault().post(new WxPayEvent(resp.errCode));
        }
    }
}
