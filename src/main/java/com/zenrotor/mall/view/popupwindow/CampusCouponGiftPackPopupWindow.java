/*
 * Runs the same coupon gift-pack flow as its parent and changes only the title, through the
 * getTitle hook that the parent's onCreate reads.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;

import com.zenrotor.mall.module.main.entity.HomeCouponBean;
import com.zenrotor.mall.module.order.entity.CreatPayGiftBean;

/**
 * 校园专享的优惠券礼包
 */
public class CampusCouponGiftPackPopupWindow extends CouponGiftPackPopupWindow {

    /**
     * Adds nothing to the parent's listener. The constructor accepts only this sub-type and passes
     * it up unchanged.
     */
    public interface OnGiftPackGetSuccessAndSuccess extends CouponGiftPackPopupWindow.OnGiftPackGetSuccessAndSuccess {
    }

    public CampusCouponGiftPackPopupWindow(Context context, CreatPayGiftBean payGiftBean, HomeCouponBean.CouponFlopResultBean flopResultBean,
                                           OnGiftPackGetSuccessAndSuccess listener) {
        super(context, payGiftBean, flopResultBean, listener);
    }

    @Override
    protected String getTitle() {
        return "校园专享礼包";
    }
}
