/*
 * Looks up every widget of the order confirmation screen by resource id, stores each into a field
 * of an OrderConfirmActivity, and routes taps on twelve clickable rows to the activity's single
 * onClick handler. Binding happens once in a constructor; unbind later reverses it by clearing the
 * activity's widget fields and detaching each click listener. The binding keeps its own references
 * to the twelve clickable views, because unbind nulls the activity's fields before it detaches the
 * listeners. Calls must go in order: construct once after the layout is inflated, then unbind at
 * most once.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.MediumTextView;

/**
 * Holds the state needed to undo one binding: the activity whose fields were filled, plus each
 * view that was given a click listener.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a non-null value means the bindings are
     * live; unbind uses this to reject a second call.
     */
    private OrderConfirmActivity target;

    /**
     * Each of these twelve fields mirrors one clickable row so unbind can still reach the view to
     * clear its listener after the activity's matching field has been set to null.
     */
    private View llTopAddressView;
    private View rlAddressView;
    private View llDistributionView;
    private View llStoreConcessionsView;
    private View llDiscountView;
    private View llIntegralView;
    private View llTimeLimitDiscountView;
    private View llPointsReductionView;
    private View llCouponView;
    private View llSuperGroupView;
    private View rlSuggestedMatchView;
    private View llSuitDiscountView;

    /**
     * Binds against the window's decor view, so lookups search the whole window; the activity must
     * already have set its content view or the first required lookup fails.
     */
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: the ButterKnife Utils helpers throw an IllegalStateException
     * naming the quoted field when an id is missing from source or the view has the wrong class,
     * so one absent widget stops the whole binding.
     */
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message, so it names the field that
        // failed to bind.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsc_container, "field 'nestedScrollView'", NestedScrollView.class);

        target.imgAddressFlag = Utils.findRequiredViewAsType(source, R.id.img_address_flag, "field 'imgAddressFlag'", ImageView.class);
        // Clickable rows are fetched untyped first and cast in a second step, so the same View
        // object can serve as the typed field, the saved reference and the listener host.
        View view = Utils.findRequiredView(source, R.id.ll_top_address, "field 'llTopAddress' and method 'onClick'");
        // castView checks the view is a LinearLayout; a layout that declares a different widget
        // under this id throws here rather than later in the activity.
        target.llTopAddress = Utils.castView(view, R.id.ll_top_address, "field 'llTopAddress'", LinearLayout.class);
        // Saved so unbind can detach this listener even after target.llTopAddress has been
        // cleared.
        llTopAddressView = view;
        // The debouncing listener ignores a tap that arrives before the previous tap's reset has
        // run, so a quick double tap reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve rows forward to this same method, so the activity must tell them
                // apart by the id of v; adding a new clickable row means handling its id there
                // too.
                target.onClick(v);
            }
        });
        target.tvTopAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_address_info, "field 'tvTopAddressInfo'", TextView.class);

        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_empty_address, "field 'tvEmptyAddress'", TextView.class);
        // The local variable view is reused for each clickable row; each listener receives its own
        // View as the argument v, so reuse of the variable does not mix the rows up.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The goods list is bound only as a field with no listener here; its adapter and item taps
        // are handled elsewhere in the activity.
        target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", RecyclerView.class);

        target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", MediumTextView.class);
        // Same three-step pattern as the address rows: required lookup, typed cast into the
        // activity, then a saved reference and a debounced listener.
        view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution' and method 'onClick'");
        target.llDistribution = Utils.castView(view, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
        llDistributionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvConcessionsAmount = Utils.findRequiredViewAsType(source, R.id.tv_concessions_amount, "field 'tvConcessionsAmount'", MediumTextView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store_concessions, "field 'llStoreConcessions' and method 'onClick'");
        target.llStoreConcessions = Utils.castView(view, R.id.ll_store_concessions, "field 'llStoreConcessions'", LinearLayout.class);
        llStoreConcessionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The text views for each discount row are bound separately from the row container, so the
        // activity can hide the row while still writing its amount text.
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onClick'");
        target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        llDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_desc, "field 'tvDeliveryDesc'", MediumTextView.class);
        target.llDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.ll_delivery_desc, "field 'llDeliveryDesc'", LinearLayout.class);
        // Here the row after the delivery-description block is the integral row, while its amount
        // view tvIntegralGet is bound just after the listener; the order of lookups does not
        // matter because each one is independent.
        view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
        target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        llIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvIntegralGet = Utils.findRequiredViewAsType(source, R.id.tv_integral_get, "field 'tvIntegralGet'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time_limit_discount, "field 'llTimeLimitDiscount' and method 'onClick'");
        target.llTimeLimitDiscount = Utils.castView(view, R.id.ll_time_limit_discount, "field 'llTimeLimitDiscount'", LinearLayout.class);
        llTimeLimitDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvTimeLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_amount, "field 'tvTimeLimitAmount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_points_reduction, "field 'llPointsReduction' and method 'onClick'");
        target.llPointsReduction = Utils.castView(view, R.id.ll_points_reduction, "field 'llPointsReduction'", LinearLayout.class);
        llPointsReductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvPointsReduction = Utils.findRequiredViewAsType(source, R.id.tv_points_reduction, "field 'tvPointsReduction'", MediumTextView.class);

        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Field names such as tvSuperGroupDiscoutPrice must match the activity's declared fields
        // exactly, since they are assigned directly; renaming one side alone breaks the build.
        target.tvSuperGroupDiscoutPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_group_discount_price, "field 'tvSuperGroupDiscoutPrice'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_super_group, "field 'llSuperGroup' and method 'onClick'");
        target.llSuperGroup = Utils.castView(view, R.id.ll_super_group, "field 'llSuperGroup'", LinearLayout.class);
        llSuperGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The order summary and submit button are plain field bindings; the submit button has no
        // listener attached in this class, so its click wiring lives in the activity.
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_amount, "field 'tvTotalDiscountAmount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);

        target.rcvRedemptionGoods = Utils.findRequiredViewAsType(source, R.id.rcv_redemption_goods, "field 'rcvRedemptionGoods'", RecyclerView.class);
        target.llRedeptionGoods = Utils.findRequiredViewAsType(source, R.id.ll_redeption_goods, "field 'llRedeptionGoods'", LinearLayout.class);

        target.rcvSuggestedMatch = Utils.findRequiredViewAsType(source, R.id.rcv_suggested_match, "field 'rcvSuggestedMatch'", RecyclerView.class);
        target.llSuggestedMatch = Utils.findRequiredViewAsType(source, R.id.ll_suggested_match, "field 'llSuggestedMatch'", LinearLayout.class);
        target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
        target.imgSeeMoreArrow = Utils.findRequiredViewAsType(source, R.id.img_see_more_arrow, "field 'imgSeeMoreArrow'", ImageView.class);
        // The suggested-match header is the one clickable RelativeLayout besides rlAddress; a tap
        // on it reaches the shared onClick like every other clickable row.
        view = Utils.findRequiredView(source, R.id.rl_suggested_match, "field 'rlSuggestedMatch' and method 'onClick'");
        target.rlSuggestedMatch = Utils.castView(view, R.id.rl_suggested_match, "field 'rlSuggestedMatch'", RelativeLayout.class);
        rlSuggestedMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvJoinSuperGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_join_super_group_notice, "field 'tvJoinSuperGroupNotice'", TextView.class);
        // These views cover a score-based purchase option: a container, an unavailable-reason
        // text, a description and a checkbox, all bound without listeners.
        target.llWxScoreBuy = Utils.findRequiredViewAsType(source, R.id.ll_wx_score_buy, "field 'llWxScoreBuy'", LinearLayout.class);
        target.tvUnAvaiableReason = Utils.findRequiredViewAsType(source, R.id.tv_unAvaiable_reason, "field 'tvUnAvaiableReason'", TextView.class);
        target.tvWxScoreBuyDesc = Utils.findRequiredViewAsType(source, R.id.tv_wx_score_buy_desc, "field 'tvWxScoreBuyDesc'", TextView.class);
        // The checkbox's checked state is not observed here; the activity must read or listen to
        // cbCheckWxScore itself.
        target.cbCheckWxScore = Utils.findRequiredViewAsType(source, R.id.cb_check_wx_score, "field 'cbCheckWxScore'", CheckBox.class);
        target.tvSuitDiscount = Utils.findRequiredViewAsType(source, R.id.tv_suit_discount, "field 'tvSuitDiscount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_suit_discount, "field 'llSuitDiscount' and method 'onClick'");
        target.llSuitDiscount = Utils.castView(view, R.id.ll_suit_discount, "field 'llSuitDiscount'", LinearLayout.class);
        llSuitDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Last lookup; if any earlier required lookup threw, none of the later fields are assigned
        // and no later listeners are attached.
        target.rgAssignExpress = Utils.findRequiredViewAsType(source, R.id.rg_assign_express, "field 'rgAssignExpress'", RadioGroup.class);
    }

    /**
     * Undoes the binding in two passes, first nulling the activity's fields and then clearing
     * listeners through the saved view references.
     */
    @Override
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // A second unbind finds target already null and fails fast instead of touching views that
        // were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding no longer marks itself live, even if a
        // later step throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the widget tree so the views can
        // be collected with the layout.
        target.nestedScrollView = null;

        target.imgAddressFlag = null;
        target.llTopAddress = null;
        target.tvTopAddressInfo = null;

        target.tvReceiverName = null;
        target.llAddressInfo = null;
        target.tvReceiverAddress = null;
        target.tvEmptyAddress = null;
        target.rlAddress = null;

        target.rcvGoodsList = null;

        target.tvDistribution = null;
        target.llDistribution = null;

        target.tvConcessionsAmount = null;
        target.tvActivityName = null;
        target.llStoreConcessions = null;

        target.tvDiscountAmount = null;
        target.llDiscount = null;

        target.tvDeliveryDesc = null;
        target.llDeliveryDesc = null;
        target.llIntegral = null;
        target.tvIntegralGet = null;

        target.llTimeLimitDiscount = null;
        target.tvTimeLimitAmount = null;

        target.llPointsReduction = null;
        target.tvPointsReduction = null;

        target.tvCouponAmount = null;
        target.llCoupon = null;

        target.tvSuperGroupDiscoutPrice = null;
        target.llSuperGroup = null;

        target.tvGoodsCount = null;
        target.tvTotalMoney = null;
        target.tvTotalDiscountAmount = null;
        target.tvTotalAmount = null;
        target.btnSubmitOrder = null;
        target.llBottomBtn = null;

        target.rcvRedemptionGoods = null;
        target.llRedeptionGoods = null;

        target.rcvSuggestedMatch = null;
        target.llSuggestedMatch = null;
        target.tvSeeMore = null;
        target.imgSeeMoreArrow = null;
        target.rlSuggestedMatch = null;

        target.tvJoinSuperGroupNotice = null;
        target.llWxScoreBuy = null;
        target.tvUnAvaiableReason = null;
        target.tvWxScoreBuyDesc = null;
        target.cbCheckWxScore = null;

        target.tvSuitDiscount = null;
        target.llSuitDiscount = null;

        target.rgAssignExpress = null;

        // Each anonymous listener captured the final target parameter, so clearing it removes the
        // last reference from the view back to the activity; the saved view field is then nulled
        // too.
        llTopAddressView.setOnClickListener(null);
        llTopAddressView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        llDistributionView.setOnClickListener(null);
        llDistributionView = null;
        llStoreConcessionsView.setOnClickListener(null);
        llStoreConcessionsView = null;
        llDiscountView.setOnClickListener(null);
        llDiscountView = null;
        llIntegralView.setOnClickListener(null);
        llIntegralView = null;
        llTimeLimitDiscountView.setOnClickListener(null);
        llTimeLimitDiscountView = null;
        llPointsReductionView.setOnClickListener(null);
        llPointsReductionView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        llSuperGroupView.setOnClickListener(null);
        llSuperGroupView = null;
        rlSuggestedMatchView.setOnClickListener(null);
        rlSuggestedMatchView = null;
        // The twelfth and final listener removal; each clickable view bound in the constructor is
        // cleared here exactly once, matching the twelve saved fields.
        llSuitDiscountView.setOnClickListener(null);
        llSuitDiscountView = null;
    }
}
