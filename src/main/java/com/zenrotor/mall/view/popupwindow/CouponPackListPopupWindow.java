/*
 * Centred popup that shows the given coupons with a MineCouponAdapter constructed with false, and
 * closes on any item child click.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.adapter.MineCouponAdapter;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 礼包里的优惠券列表，点“立即使用”关闭
 */
public class CouponPackListPopupWindow extends CenterPopupView {
    private List<MineCouponBean> couponList;

    public CouponPackListPopupWindow(Context context, List<MineCouponBean> couponList) {
        super(context);
        this.couponList = couponList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_coupon_list;
    }

    @Override
    protected void onCreate() {
        RecyclerView rcvCoupon = findViewById(R.id.rcv_coupon);
        MineCouponAdapter adapter = new MineCouponAdapter(false);
        rcvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvCoupon.setAdapter(adapter);
        adapter.setNewData(couponList);
        // Every child click closes the popup, whatever coupon or child view was tapped. When the
        // popup was opened from CouponGiftPackPopupWindow, this dismissal also fires that flow's
        // onDismiss.
        adapter.setOnItemChildClickListener((a, view, position) -> dismiss());
    }
}
