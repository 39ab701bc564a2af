/*
 * Binds FlipCardView's annotated fields with ButterKnife. The constructor looks up each id in a
 * source view and stores it in the matching package-private field, and unbind sets them back to
 * null. FlipCardView passes its inflated front layout as the source, so the fields point into that
 * layout.
 */
package com.zenrotor.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class FlipCardView_ViewBinding implements Unbinder {
    private FlipCardView target;

    public FlipCardView_ViewBinding(FlipCardView target) {
        // With no separate source, the target itself is searched for the ids.
        this(target, target);
    }

    public FlipCardView_ViewBinding(FlipCardView target, View source) {
        this.target = target;

        target.imgCardTwoFront = Utils.findRequiredViewAsType(source, R.id.img_card_two_front, "field 'imgCardTwoFront'", ImageView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
        target.tvCouponUseArea = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_area, "field 'tvCouponUseArea'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    }

    @Override
    public void unbind() {
        FlipCardView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCardTwoFront = null;
        target.tvCouponAmount = null;
        target.tvCouponUseArea = null;
        target.tvEndTime = null;
        target.tvStartTime = null;
    }
}
