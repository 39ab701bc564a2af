/*
 * Bottom popup that lists the given coupons in a MineCouponAdapter and lets the user pick one. A
 * child click toggles the tapped coupon's choose flag and clears all the others. It then reports
 * the adapter's chosen coupon to the listener and dismisses at once, with no separate confirm
 * step.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.adapter.MineCouponAdapter;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 选择优惠券：已选的排在最前；点选一张即交给回调并关闭，再点已选的一张则不用券
 */
public class ChooseCouponPopUpWindow extends BottomPopupView {
    private List<MineCouponBean> couponList;
    private MineCouponBean choosedCoupon;
    private onCouponChoose listener;

    public interface onCouponChoose {
        void onChoose(MineCouponBean mineCouponBean);
    }

    public ChooseCouponPopUpWindow(Context context, List<MineCouponBean> couponList, MineCouponBean choosedCoupon, onCouponChoose listener) {
        super(context);
        this.couponList = couponList;
        this.choosedCoupon = choosedCoupon;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_coupon_list;
    }

    @Override
    protected void onCreate() {
        RecyclerView rcvCoupon = findViewById(R.id.rcv_coupon);
        MineCouponAdapter adapter = new MineCouponAdapter(true);
        rcvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvCoupon.setAdapter(adapter);
        adapter.setNewData(couponList);
        adapter.setChoosedCoupon(choosedCoupon);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The flag is read before everything is cleared. Tapping the coupon already chosen
            // yields false, so afterwards no coupon is chosen; tapping any other yields true and
            // makes it the only chosen one.
            boolean choose = !adapter.getItem(position).isChoose();
            for (MineCouponBean bean : adapter.getData()) {
                bean.setChoose(false);
            }
            adapter.getItem(position).setChoose(choose);
            // The listener receives whatever getChoosedCoupon returns after the flags have
            // changed; listener must be non-null.
            listener.onChoose(adapter.getChoosedCoupon());
            dismiss();
        });
    }
}
