/*
 * Gives Flutter plugins a shared helper that shares a pre-sale detail page to a WeChat mini
 * program.
 */
package com.zenrotor.mall;

import android.app.Activity;

import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.utils.ShareUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * 插件公用的分享方法
 */
public abstract class CommonMethodImpl implements FlutterPlugin {

    /**
     * 预售详情分享到微信小程序
     */
    protected void sharePreSaleDetailsWechatMini(Activity activity, String goodsName, String preSaleId, String imgUrl) {
        // goodsName fills two arguments, and a preSaleId of 88 gives the path
        // pages/preSale/details?preSaleId=88.
        ShareUtils.shareWechatForApplet(activity, goodsName, goodsName, imgUrl, UrlConfig.BASE_URL,
                "pages/preSale/details?preSaleId=" + preSaleId, null);
    }
}
