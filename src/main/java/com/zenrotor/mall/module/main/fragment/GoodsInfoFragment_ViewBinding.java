/*
 * Binds the views of a goods detail fragment's layout to fields on that fragment, sends clicks on
 * six of those views to the fragment's single onClick method, and undoes both on unbind. The
 * constructor looks up each view by resource id under the given root, checks its class, and stores
 * it on the target. For each clickable view it also keeps the plain View in a field of its own, so
 * the listener can be detached after the typed target field is cleared. unbind may run only once;
 * afterwards every bound field on the fragment is null and all six listeners are removed.
 */
package com.zenrotor.mall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.view.MediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets a caller release every binding made here through one unbind call,
 * without knowing the individual fields.
 */
public class GoodsInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment's fields; setting it to null in unbind also marks
     * the binding as already released.
     */
    private GoodsInfoFragment target;

    /**
     * Plain views of the six clickable widgets, kept apart from the typed fields on the target so
     * unbind can still remove their listeners after those fields are nulled.
     */
    private View llAttentionView;
    private View llGoodsEvaluateView;
    private View rlOneTeamCountAndRuleView;
    private View llAddressInfoView;
    private View imgEyeView;
    private View tvMatchSuitBuyView;

    /**
     * Each lookup is required. If an id is missing from source, or the view found is not of the
     * named class, ButterKnife throws IllegalStateException with the quoted description in its
     * message. A layout change that drops or retypes one of these views therefore fails here at
     * bind time, not later as a null dereference.
     */
    public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
        this.target = target;

        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", MediumTextView.class);
        target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        // For a clickable view the plain View is fetched and stored first, then cast into the
        // typed target field, so the same object sits in both places.
        llAttentionView = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
        target.llAttention = Utils.castView(llAttentionView, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap reaches onClick once. All six clickable views call the same onClick, so the
        // fragment has to tell them apart from the View it is passed.
        llAttentionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);

        llGoodsEvaluateView = Utils.findRequiredView(source, R.id.ll_goods_evaluate, "field 'llGoodsEvaluate' and method 'onClick'");
        target.llGoodsEvaluate = Utils.castView(llGoodsEvaluateView, R.id.ll_goods_evaluate, "field 'llGoodsEvaluate'", LinearLayout.class);
        llGoodsEvaluateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
        target.llEvaluateUser = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_user, "field 'llEvaluateUser'", LinearLayout.class);
        // The layout must declare this view as CircleImageView or a subclass of it, or the typed
        // lookup throws.
        target.imgEvaluateUserAvator = Utils.findRequiredViewAsType(source, R.id.img_evaluate_user_avator, "field 'imgEvaluateUserAvator'", CircleImageView.class);
        target.tvEvaluateUser = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_user, "field 'tvEvaluateUser'", TextView.class);
        target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'", TextView.class);
        target.tvOneTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_one_team_count, "field 'tvOneTeamCount'", TextView.class);
        // The description names both the field and the onClick method, so a failed lookup reports
        // that the click handler could not be attached either.
        rlOneTeamCountAndRuleView = Utils.findRequiredView(source, R.id.rl_one_team_count_and_rule,"field 'rlOneTeamCountAndRule' and method 'onClick'");
        target.rlOneTeamCountAndRule = Utils.castView(rlOneTeamCountAndRuleView, R.id.rl_one_team_count_and_rule, "field 'rlOneTeamCountAndRule'", RelativeLayout.class);
        rlOneTeamCountAndRuleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvOneTeamRule = Utils.findRequiredViewAsType(source, R.id.tv_one_team_rule, "field 'tvOneTeamRule'", TextView.class);
        target.llModelStyle = Utils.findRequiredViewAsType(source, R.id.ll_model_style, "field 'llModelStyle'", LinearLayout.class);
        target.rlModelStyle = Utils.findRequiredViewAsType(source, R.id.rl_model_style, "field 'rlModelStyle'", RelativeLayout.class);
        // The list view is only bound here; no adapter or layout manager is set in this class.
        target.rcvModelStyle = Utils.findRequiredViewAsType(source, R.id.rcv_model_style, "field 'rcvModelStyle'", RecyclerView.class);
        llAddressInfoView = Utils.findRequiredView(source, R.id.ll_address_info, "field 'llAddressInfo' and method 'onClick'");
        target.llAddressInfo = Utils.castView(llAddressInfoView, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
        llAddressInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        target.llWxPayScore = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay_score, "field 'llWxPayScore'", LinearLayout.class);
        target.tvPayScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_score_desc, "field 'tvPayScoreDesc'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvCouponUsedPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_used_price, "field 'tvCouponUsedPrice'", TextView.class);
        target.llPriceRightOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.ll_price_right_other_brand_price, "field 'llPriceRightOtherBrandPrice'", LinearLayout.class);
        target.tvPriceRightOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_right_other_brand_price, "field 'tvPriceRightOtherBrandPrice'", TextView.class);
        target.tvPriceRightCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_price_right_cut_money, "field 'tvPriceRightCutMoney'", TextView.class);
        target.tvPriceRightSuperGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_right_super_group, "field 'tvPriceRightSuperGroup'", TextView.class);
        // The field name and the id are spelled differently. The lookup uses
        // R.id.ll_bottom_ohter_brand_price as written, so renaming only one side breaks the
        // binding.
        target.llBottomOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ohter_brand_price, "field 'llBottomOtherBrandPrice'", LinearLayout.class);
        target.tvBottomOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_other_brand_price, "field 'tvBottomOtherBrandPrice'", TextView.class);
        target.tvBottomCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_cut_money, "field 'tvBottomCutMoney'", TextView.class);
        target.tvBottomSuperGroup = Utils.findRequiredViewAsType(source, R.id.tv_bottom_super_group, "field 'tvBottomSuperGroup'", TextView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        target.llBottomActivityPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_activity_price, "field 'llBottomActivityPrice'", LinearLayout.class);
        target.imgTodayArrive = Utils.findRequiredViewAsType(source, R.id.img_today_arrive, "field 'imgTodayArrive'", ImageView.class);
        // The eye image is the only ImageView here that takes clicks; the other images are bound
        // without listeners.
        imgEyeView = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
        target.imgEye = Utils.castView(imgEyeView, R.id.img_eye, "field 'imgEye'", ImageView.class);
        imgEyeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llMatchSuit = Utils.findRequiredViewAsType(source, R.id.ll_match_suit, "field 'llMatchSuit'", LinearLayout.class);
        target.llMatchSuitGoods = Utils.findRequiredViewAsType(source, R.id.ll_match_suit_goods, "field 'llMatchSuitGoods'", LinearLayout.class);
        // The three suit images are separate fixed fields, one lookup each, and all three must be
        // present in the layout.
        target.imgMatchSuitOne = Utils.findRequiredViewAsType(source, R.id.img_match_suit_one, "field 'imgMatchSuitOne'", YLCircleImageView.class);
        target.imgMatchSuitTwo = Utils.findRequiredViewAsType(source, R.id.img_match_suit_two, "field 'imgMatchSuitTwo'", YLCircleImageView.class);
        target.imgMatchSuitThree = Utils.findRequiredViewAsType(source, R.id.img_match_suit_three, "field 'imgMatchSuitThree'", YLCircleImageView.class);
        target.tvAddThree = Utils.findRequiredViewAsType(source, R.id.tv_add_three, "field 'tvAddThree'", TextView.class);
        target.tvMatchSuitCount = Utils.findRequiredViewAsType(source, R.id.tv_match_suit_count, "field 'tvMatchSuitCount'", TextView.class);
        // The last clickable view follows the same order as the others: store the plain View, cast
        // it into the target field, then attach the listener.
        tvMatchSuitBuyView = Utils.findRequiredView(source, R.id.tv_match_suit_buy, "field 'tvMatchSuitBuy' and method 'onClick'");
        target.tvMatchSuitBuy = Utils.castView(tvMatchSuitBuyView, R.id.tv_match_suit_buy, "field 'tvMatchSuitBuy'", TextView.class);
        tvMatchSuitBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears everything the constructor set up, in two passes: first the target's view fields,
     * then the listeners on the stored plain views.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the member is cleared, so the rest of the method
        // can still reach the fragment.
        GoodsInfoFragment target = this.target;
        // A second call finds the member already null and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the old view tree be garbage collected while the fragment
        // object lives on. Any later use of these fields inside the fragment then fails with a
        // NullPointerException instead of acting on stale views.
        target.tvGoodsName = null;
        target.tvExpressPrice = null;
        target.tvSales = null;
        target.tvStock = null;
        target.llAttention = null;
        target.imgAttention = null;
        target.llGoodsEvaluate = null;
        target.tvEvaluateCount = null;
        target.llEvaluateUser = null;
        target.imgEvaluateUserAvator = null;
        target.tvEvaluateUser = null;
        target.tvEvaluateContent = null;
        target.tvOneTeamCount = null;
        target.rlOneTeamCountAndRule = null;
        target.tvOneTeamRule = null;
        target.llModelStyle = null;
        target.rlModelStyle = null;
        target.rcvModelStyle = null;
        target.llAddressInfo = null;
        target.tvAddressInfo = null;
        target.llWxPayScore = null;
        target.tvPayScoreDesc = null;
        target.tvGoodsPrice = null;
        target.tvCouponUsedPrice = null;
        target.llPriceRightOtherBrandPrice = null;
        target.tvPriceRightOtherBrandPrice = null;
        target.tvPriceRightCutMoney = null;
        target.tvPriceRightSuperGroup = null;
        target.llBottomOtherBrandPrice = null;
        target.tvBottomOtherBrandPrice = null;
        target.tvBottomCutMoney = null;
        target.tvBottomSuperGroup = null;
        target.tvActivity = null;
        target.llBottomActivityPrice = null;
        target.imgTodayArrive = null;
        target.imgEye = null;
        target.llMatchSuit = null;
        target.llMatchSuitGoods = null;
        target.imgMatchSuitOne = null;
        target.imgMatchSuitTwo = null;
        target.imgMatchSuitThree = null;
        target.tvAddThree = null;
        target.tvMatchSuitCount = null;
        target.tvMatchSuitBuy = null;

        // Each listener captured the fragment, so detaching it removes the reference from the view
        // back to the fragment. The plain views stored in this class are needed here because the
        // typed target fields were nulled just above.
        llAttentionView.setOnClickListener(null);
        llAttentionView = null;
        llGoodsEvaluateView.setOnClickListener(null);
        llGoodsEvaluateView = null;
        rlOneTeamCountAndRuleView.setOnClickListener(null);
        rlOneTeamCountAndRuleView = null;
        llAddressInfoView.setOnClickListener(null);
        llAddressInfoView = null;
        imgEyeView.setOnClickListener(null);
        imgEyeView = null;
        // The stored reference is also cleared, leaving this binding with no references to any
        // view or to the fragment.
        tvMatchSuitBuyView.setOnClickListener(null);
        tvMatchSuitBuyView = null;
    }
}
