/*
 * Connects GoodsDetailsActivity's view fields and click handlers to its layout, and later undoes
 * that connection. The constructor looks up each view under source and assigns 31 fields on the
 * activity. It attaches a DebouncingOnClickListener to 17 of them: 14 forward to onClick, and 3
 * (back, go home and client service) forward to onClickWithOutLogin. The clickable views are also
 * kept in this object's view7f… fields. unbind uses those fields to remove the listeners after it
 * nulls every activity field. Create one binding per activity instance, and call unbind once, when
 * the views are no longer needed.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private GoodsDetailsActivity target;

    /**
     * Each clickable view is held in one of these fields after binding so that unbind can clear
     * its listener; nothing else reads them.
     */
    private View view7f090210;
    private View view7f09020e;
    private View view7f0900a2;
    private View view7f0900a5;
    private View view7f0901fc;
    private View view7f09020f;
    private View view7f0900b8;
    private View view7f0900be;
    private View view7f0900b0;
    private View view7f090668;
    private View view7f090587;
    private View view7f090662;
    private View view7f09065f;
    private View view7f090326;
    private View view7f090307;
    private View view7f0900ba;
    private View view7f09054a;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * before this runs, or every lookup fails.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. findRequiredView and findRequiredViewAsType throw
     * IllegalStateException when an id is missing under source, and the cast helpers throw when
     * the view has a different type; the message names the field. A layout change that drops or
     * retypes any of these views therefore fails at bind time, not later as a null field.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // A temporary reused for each clickable view, so that one lookup can be cast into the
        // activity field and also stored in a view7f… field.
        View view;
        target.alContent = Utils.findRequiredViewAsType(source, R.id.al_content, "field 'alContent'", RelativeLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // For each clickable view, the raw view is fetched once, cast for the activity field,
        // remembered for unbind, and only then given its listener.
        view = Utils.findRequiredView(source, R.id.img_details_share, "field 'imgDetailsShare' and method 'onClick'");
        target.imgDetailsShare = Utils.castView(view, R.id.img_details_share, "field 'imgDetailsShare'", ImageView.class);
        view7f090210 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still being handled, so a fast double tap on share does not run onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_details_carts, "field 'imgDetailsCarts' and method 'onClick'");
        target.imgDetailsCarts = Utils.castView(view, R.id.img_details_carts, "field 'imgDetailsCarts'", ImageView.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scroll container is bound for the activity's use but gets no listener.
        target.scrollerDetails = Utils.findRequiredViewAsType(source, R.id.scroller_details, "field 'scrollerDetails'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_shop_cat_now, "field 'btnAddShopCatNow' and method 'onClick'");
        target.btnAddShopCatNow = Utils.castView(view, R.id.btn_add_shop_cat_now, "field 'btnAddShopCatNow'", Button.class);
        view7f0900a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buying_now, "field 'btnBuyingNow' and method 'onClick'");
        target.btnBuyingNow = Utils.castView(view, R.id.btn_buying_now, "field 'btnBuyingNow'", Button.class);
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.allBuyingNow = Utils.findRequiredViewAsType(source, R.id.all_buying_now, "field 'allBuyingNow'", LinearLayout.class);
        // Back uses onClickWithOutLogin, the handler it shares with go home and client service;
        // every other clickable view in this constructor routes to onClick.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClickWithOutLogin'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWithOutLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_details_go_home, "field 'imgDetailsGoHome' and method 'onClickWithOutLogin'");
        target.imgDetailsGoHome = Utils.castView(view, R.id.img_details_go_home, "field 'imgDetailsGoHome'", ImageView.class);
        view7f09020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWithOutLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_one_team_buy, "field 'btnOneTeamBuy' and method 'onClick'");
        target.btnOneTeamBuy = Utils.castView(view, R.id.btn_one_team_buy, "field 'btnOneTeamBuy'", Button.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_redeption, "field 'btnRedeption' and method 'onClick'");
        target.btnRedeption = Utils.castView(view, R.id.btn_redeption, "field 'btnRedeption'", Button.class);
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_match_buy, "field 'btnMatchBuy' and method 'onClick'");
        target.btnMatchBuy = Utils.castView(view, R.id.btn_match_buy, "field 'btnMatchBuy'", Button.class);
        view7f0900b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The sold-out label is clickable too and shares onClick with the buttons, so the activity
        // has to tell these views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut' and method 'onClick'");
        target.tvSoldOut = Utils.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
        view7f090668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field named llLinkService holds a TextView found at tv_client_service; llCarts and
        // llShare below likewise hold TextViews.
        view = Utils.findRequiredView(source, R.id.tv_client_service, "field 'llLinkService' and method 'onClickWithOutLogin'");
        target.llLinkService = Utils.castView(view, R.id.tv_client_service, "field 'llLinkService'", TextView.class);
        view7f090587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWithOutLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'llCarts' and method 'onClick'");
        target.llCarts = Utils.castView(view, R.id.tv_shopping_cart, "field 'llCarts'", TextView.class);
        view7f090662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.tv_share, "field 'llShare'", TextView.class);
        view7f09065f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSuperGroupBuy = Utils.findRequiredViewAsType(source, R.id.ll_super_group_buy, "field 'llSuperGroupBuy'", LinearLayout.class);
        // llSuperGroup and llOriginPriceBuy are LinearLayouts that take clicks as whole rows,
        // while llSuperGroupBuy just above has no listener.
        view = Utils.findRequiredView(source, R.id.ll_super_group, "field 'llSuperGroup' and method 'onClick'");
        target.llSuperGroup = Utils.castView(view, R.id.ll_super_group, "field 'llSuperGroup'", LinearLayout.class);
        view7f090326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_origin_price_buy, "field 'llOriginPriceBuy' and method 'onClick'");
        target.llOriginPriceBuy = Utils.castView(view, R.id.ll_origin_price_buy, "field 'llOriginPriceBuy'", LinearLayout.class);
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnPanicBuying is bound without a listener, while btnPanicBuyingWarn below forwards to
        // onClick.
        target.llBtnPanicBuying = Utils.findRequiredViewAsType(source, R.id.ll_btn_panic_buying, "field 'llBtnPanicBuying'", LinearLayout.class);
        target.btnPanicBuying = Utils.findRequiredViewAsType(source, R.id.btn_panic_buying, "field 'btnPanicBuying'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_panic_buying_warn, "field 'btnPanicBuyingWarn' and method 'onClick'");
        target.btnPanicBuyingWarn = Utils.castView(view, R.id.btn_panic_buying_warn, "field 'btnPanicBuyingWarn'", TextView.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSuperGroupDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_group_discount_price, "field 'tvSuperGroupDiscountPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cart_now, "field 'tvAddCartNow' and method 'onClick'");
        target.tvAddCartNow = Utils.castView(view, R.id.tv_add_cart_now, "field 'tvAddCartNow'", TextView.class);
        view7f09054a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are display-only: the notice text, two cart count labels and the
        // message red flag.
        target.tvJoinSuperGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_join_super_group_notice, "field 'tvJoinSuperGroupNotice'", TextView.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
        target.tvDetailsCartCount = Utils.findRequiredViewAsType(source, R.id.tv_details_cart_count, "field 'tvDetailsCartCount'", TextView.class);
        target.imgMsgRedFlag = Utils.findRequiredViewAsType(source, R.id.img_msg_red_flag, "field 'imgMsgRedFlag'", ImageView.class);
    }

    /**
     * Runs at most once per binding. Afterwards the activity's bound fields are null, so any later
     * code that touches them fails with a NullPointerException.
     */
    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // A second call finds target already cleared and throws here, instead of clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets so the binding stops holding the activity even if a
        // later step throws.
        this.target = null;

        // Nulls all 31 fields the constructor set, including the display-only ones, so the
        // activity no longer references its views.
        target.alContent = null;
        target.rlToolbar = null;
        target.tvTitle = null;
        target.imgDetailsShare = null;
        target.imgDetailsCarts = null;
        target.scrollerDetails = null;
        target.btnAddShopCatNow = null;
        target.btnBuyingNow = null;
        target.allBuyingNow = null;
        target.imgBack = null;
        target.imgDetailsGoHome = null;
        target.btnOneTeamBuy = null;
        target.btnRedeption = null;
        target.btnMatchBuy = null;
        target.tvSoldOut = null;
        target.llLinkService = null;
        target.llCarts = null;
        target.llShare = null;
        target.llSuperGroupBuy = null;
        target.llSuperGroup = null;
        target.llOriginPriceBuy = null;
        target.llBtnPanicBuying = null;
        target.btnPanicBuying = null;
        target.btnPanicBuyingWarn = null;
        target.tvSuperGroupDiscountPrice = null;
        target.tvOriginPrice = null;
        target.tvAddCartNow = null;
        target.tvJoinSuperGroupNotice = null;
        target.tvCartCount = null;
        target.tvDetailsCartCount = null;
        target.imgMsgRedFlag = null;

        // Listeners are removed through the stored view references rather than the activity
        // fields, which were nulled just above; each reference is then dropped.
        view7f090210.setOnClickListener(null);
        view7f090210 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f09020f.setOnClickListener(null);
        view7f09020f = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
        view7f090668.setOnClickListener(null);
        view7f090668 = null;
        view7f090587.setOnClickListener(null);
        view7f090587 = null;
        view7f090662.setOnClickListener(null);
        view7f090662 = null;
        view7f09065f.setOnClickListener(null);
        view7f09065f = null;
        view7f090326.setOnClickListener(null);
        view7f090326 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f09054a.setOnClickListener(null);
        view7f09054a = null;
    }
}
