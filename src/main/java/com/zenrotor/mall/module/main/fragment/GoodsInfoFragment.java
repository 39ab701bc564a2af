/*
 * Fills a goods-detail info panel from data a host pushes in through the
 * GoodsInfoDataChangedListenner callbacks. onGoodsInfoDataChanged draws the price block, activity
 * label, sales, stock, attention icon, first comment and the model-style carousel.
 * onMatchSuitGoodsDataChanged fills the match-suit thumbnails, and onGoodsDrdInfoDataChanged shows
 * the delivery badge and the address. The callbacks store goodsDetailsBean, attentionStatus,
 * addressInfo and mAccessEntrance, and onClick later reads them to open login, the address picker,
 * follow or unfollow requests, or FlutterBoost pages. The carousel adapter is created in initView,
 * so the data callback depends on initView having run first.
 */
package com.zenrotor.mall.module.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.interfaces.GoodsInfoDataChangedListenner;
import com.zenrotor.mall.module.main.adapter.ModelStyleGoodsAdapter;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.MediumTextView;
import com.zenrotor.mall.view.decoration.LinePagerIndicatorDecoration;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.view.popupwindow.picker.AddressPickerPopupWindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 商品详情 商品信息
 */
public class GoodsInfoFragment extends KBaseFragment implements GoodsInfoDataChangedListenner {

    /**
     * The long-press copy listener for this view is attached in onGoodsInfoDataChanged, not in
     * initView, so copying only works after the first data push.
     */
    @BindView(R.id.tv_goods_name)
    MediumTextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_one_team_count)
    TextView tvOneTeamCount;
    @BindView(R.id.tv_one_team_rule)
    TextView tvOneTeamRule;
    @BindView(R.id.rl_one_team_count_and_rule)
    RelativeLayout rlOneTeamCountAndRule;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.img_attention)
    ImageView imgAttention;

    @BindView(R.id.img_today_arrive)
    ImageView imgTodayArrive;

    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.rcv_model_style)
    RecyclerView rcvModelStyle;
    @BindView(R.id.rl_model_style)
    RelativeLayout rlModelStyle;
    @BindView(R.id.ll_model_style)
    LinearLayout llModelStyle;
    @BindView(R.id.img_match_suit_one)
    YLCircleImageView imgMatchSuitOne;
    @BindView(R.id.img_match_suit_two)
    YLCircleImageView imgMatchSuitTwo;
    @BindView(R.id.img_match_suit_three)
    YLCircleImageView imgMatchSuitThree;
    @BindView(R.id.tv_add_three)
    TextView tvAddThree;
    @BindView(R.id.ll_match_suit_goods)
    LinearLayout llMatchSuitGoods;
    @BindView(R.id.tv_match_suit_buy)
    TextView tvMatchSuitBuy;
    @BindView(R.id.tv_match_suit_count)
    TextView tvMatchSuitCount;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.img_evaluate_user_avator)
    CircleImageView imgEvaluateUserAvator;
    @BindView(R.id.tv_evaluate_user)
    TextView tvEvaluateUser;
    @BindView(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @BindView(R.id.ll_evaluate_user)
    LinearLayout llEvaluateUser;
    @BindView(R.id.ll_goods_evaluate)
    LinearLayout llGoodsEvaluate;
    @BindView(R.id.ll_wx_pay_score)
    LinearLayout llWxPayScore;
    @BindView(R.id.tv_pay_score_desc)
    TextView tvPayScoreDesc;
    @BindView(R.id.ll_match_suit)
    LinearLayout llMatchSuit;
    @BindView(R.id.tv_coupon_used_price)
    TextView tvCouponUsedPrice;
    @BindView(R.id.tv_bottom_other_brand_price)
    TextView tvBottomOtherBrandPrice;
    @BindView(R.id.tv_bottom_cut_money)
    TextView tvBottomCutMoney;
    @BindView(R.id.ll_bottom_ohter_brand_price)
    LinearLayout llBottomOtherBrandPrice;
    @BindView(R.id.tv_bottom_super_group)
    TextView tvBottomSuperGroup;
    @BindView(R.id.ll_bottom_activity_price)
    LinearLayout llBottomActivityPrice;
    @BindView(R.id.tv_price_right_other_brand_price)
    TextView tvPriceRightOtherBrandPrice;
    @BindView(R.id.tv_price_right_cut_money)
    TextView tvPriceRightCutMoney;
    @BindView(R.id.tv_price_right_super_group)
    TextView tvPriceRightSuperGroup;
    @BindView(R.id.ll_price_right_other_brand_price)
    LinearLayout llPriceRightOtherBrandPrice;
    /**
     * Whether the goods is currently followed. Each data push sets it from isFocusGoods,
     * attentionStateChanged flips it after a successful reply, and the ll_attention click reads it
     * to choose between follow and cancel.
     */
    private boolean attentionStatus = false;

    /**
     * Created once in initModelStyleAdapter. Each data push replaces its contents through
     * setNewData.
     */
    ModelStyleGoodsAdapter modelStyleGoodsAdapter;

    List<String> mMatchSuitImages;
    /**
     * Entrance value forwarded as accessEntrance to the match-suit page. It is set only by a
     * non-empty match-suit push, so it stays 0 until one arrives and keeps the last non-empty
     * value after that.
     */
    int mAccessEntrance;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Latest detail pushed by onGoodsInfoDataChanged. It is null before the first push and again
     * after onDetach. The click handlers read goods id, price, compensate type and group id from
     * it.
     */
    GoodsDetailsBean.GoodsDetailResultBean goodsDetailsBean;

    @Override
    protected void initData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the EventBus subscription and drops the stored detail, so taps arriving after
        // detach see a null goodsDetailsBean.
        EventBus.getDefault().unregister(this);
        if (goodsDetailsBean != null) {
            goodsDetailsBean = null;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initView() {
        // Applies the rounded or gradient backgrounds that stay fixed for the view's life, then
        // builds the carousel adapter that the data callback relies on.
        ShapeUtils.shapeFillet(rlOneTeamCountAndRule, 6f, R.color.colorfff3f3);
        ShapeUtils.shapeFillet(llWxPayScore, 6f, R.color.colorf8f8f8);
        // Only the top-right and bottom-left corners of the rule tag are rounded, with a 6 radius.
        DevShapeUtils.shape(0)
                .trRadius(6f)
                .blRadius(6f).solid(R.color.coloreb6f82).into(tvOneTeamRule);
        ShapeUtils.shapeGradientFFDDE22Radiu10(rlModelStyle);
        ShapeUtils.shapeFillet(llMatchSuitGoods, 4f, R.color.colorbc);
        ShapeUtils.shapeFillet(tvMatchSuitBuy, 10f, R.color.coloreb6f82);
        initModelStyleAdapter();
    }

    /**
     * Sets up the horizontal model-style carousel and its two click paths: tapping an item opens
     * that goods, and tapping its button either adds it to the cart or subscribes to a restock.
     */
    private void initModelStyleAdapter() {
        modelStyleGoodsAdapter = new ModelStyleGoodsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rcvModelStyle.setLayoutManager(linearLayoutManager);//设置水平滑动
        rcvModelStyle.setAdapter(modelStyleGoodsAdapter);
        // The snap helper moves one card per fling, and the decoration draws a line indicator
        // under the cards to show the current page.
        new PagerSnapHelper().attachToRecyclerView(rcvModelStyle);
        rcvModelStyle.addItemDecoration(new LinePagerIndicatorDecoration());
        modelStyleGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position that is out of range, so the tap is
                // ignored in that case.
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (goodsBean == null) {
                    return;
                }
                // Items whose type is "model" are never opened. Other items open only when
                // inventory is above zero, so a sold-out card tap does nothing.
                if (!"model".equals(goodsBean.getGoodsType())) {
                    if (goodsBean.getInventoryAmount() > 0) {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("goodsId", goodsBean.getGoodsId());
                        params.put("accessEntrance", 17);//17模特款
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .arguments(params)
                                .pageName("flutterroute://mall/index/goods_details_page")
                                .build();
                        FlutterBoost.instance().open(options);
                        // The current activity is finished after the Flutter detail page is
                        // opened, so the new goods replaces this page instead of stacking on top
                        // of it.
                        getActivity().finish();
                    }
                }
            }
        });
        modelStyleGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_add_carts child is handled. The action depends on the button's
                // current text: "加入购物车" opens the SKU dialog and "想要" subscribes. Any other text,
                // such as "已想要" after a successful subscription, falls through both branches,
                // which stops a second subscription request.
                int id = view.getId();
                if (id == R.id.tv_add_carts) {
                    HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                    if (goodsBean == null) {
                        return;
                    }
                    // A logged-out user is sent to login before any request is made, so the SKU
                    // and subscribe calls always carry a logged-in member.
                    if (!BQJSPUtils.isLogin(getActivity())) {
                        LoginManager.jumpLoginPage(getContext());
                        return;
                    }
                    // The clicked view carries the id tv_add_carts itself, so View.findViewById
                    // returns that same view. Its text decides the branch below.
                    TextView tvAddCart = view.findViewById(R.id.tv_add_carts);
                    if ("加入购物车".equals(tvAddCart.getText())) {
                        getSkuAndAddCarts(goodsBean.getGoodsId(), 1, goodsBean.getName());
                    } else if ("想要".equals(tvAddCart.getText())) {
                        //想要订阅
                        goodsSubcribe(goodsBean.getGoodsId(), goodsBean.getName(), tvAddCart);
                    }
                }
            }
        });

    }

    /**
     * Subscribes the member to a restock notice for one goods. On reply code 0 it shows a toast
     * and restyles the passed button to "已想要" with white text. Any other code leaves the button
     * unchanged, so the user can tap again.
     */
    private void goodsSubcribe(String goodsId, String goodsName, TextView tvAddCart) {
        ModuleMainApiManager.goodsSubcribe(goodsId, goodsName, new DialogCallback<BQJResponse<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                // The page may have been left before the reply.
                if (getActivity() == null) return;
                // Success here means only the body's code field is 0. The status field is not
                // checked, unlike getSkuAndAddCarts.
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(getActivity(), "已订阅，补充库存后给您发送到货短信提醒，敬请留意！");
                    ShapeUtils.shapeRadiu10Eb6f82(tvAddCart);
                    tvAddCart.setText("已想要");
                    tvAddCart.setTextColor(getActivity().getResources().getColor(R.color.white));
                }
            }
        });
    }


    /**
     * Fetches the SKU list for one goods with the stored member id. It opens the multi-SKU chooser
     * only when the reply has code 0 and status 200 and the fragment still has an activity. model
     * is passed through unchanged into ChooseSpeceBean along with id, name, SKU data and entrance
     * 17.
     */
    private void getSkuAndAddCarts(String goodId, int model, String goodName) {
        String memberId = BQJSPUtils.getMemberId(getActivity());
        ModuleMainApiManager.goodsSku(goodId, memberId, new JsonCallback<BQJResponse<GoodsSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (getActivity() != null) {
                        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(model, goodId, goodName, response.body().getData(), 17);
                        MutilSkuChooseDialog skuDialog = new MutilSkuChooseDialog(getActivity(), chooseSpeceBean);
                        // The soft keyboard is kept closed and the dialog is not shifted, so the
                        // SKU chooser opens without focusing any field.
                        new XPopup.Builder(getActivity())
                                .moveUpToKeyboard(false)
                                .autoFocusEditText(false)
                                .autoOpenSoftInput(false)
                                .asCustom(skuDialog)
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Follows the goods when isCancle is false and unfollows when it is true, sending the member
     * id and the price as a string. On reply code 0 it updates the icon and attentionStatus
     * through attentionStateChanged. On other codes nothing changes, so the local state keeps
     * matching the last confirmed server state.
     */
    public void goodsAttention(boolean isCancle, final String goodsId, final String price) {
        ModuleUserApi.goodsAttention(
                BQJSPUtils.getMemberId(getActivity()),
                goodsId,
                price,
                isCancle,
                new JsonCallback<BQJResponse<Object>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        // The reply can arrive after the fragment has left its activity. Returning
                        // early avoids the toast and resource calls that need one.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            if (isCancle) {
                                attentionStateChanged(false);
                                ToastUtils.showShortToast(getActivity(), "取消成功");
                            } else {
                                attentionStateChanged(true);
                                ToastUtils.showShortToast(getActivity(), "关注成功");
                            }
                        }
                    }
                });
    }


    /**
     * Keeps the attentionStatus field and the icon in step. Use this instead of setting either one
     * alone, or the next attention tap will send the wrong action.
     */
    public void attentionStateChanged(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
        if (attentionStatus) {
            imgAttention.setImageResource(R.mipmap.ic_attention);
        } else {
            imgAttention.setImageResource(R.mipmap.ic_un_attention);
        }
    }

    /**
     * Redraws the whole info panel from one detail push. activityType 18 uses a labelled
     * new-customer or returning-customer price. Otherwise, a non-empty oneTeamActivityId selects
     * the group-buy price, and the plain price is the fallback. Each price path then picks the
     * coupon line, the other-platform comparison and the super-group badge. Common fields such as
     * name, pay score, postage, sales, stock, attention, comments and the carousel follow.
     */
    @Override
    public void onGoodsInfoDataChanged(GoodsDetailsBean.GoodsDetailResultBean goodsDetailsBean, int activityType, String priceTag, List<HomeGoodsBean.GoodsBean> modelStyleList, String activityName) {
        this.goodsDetailsBean = goodsDetailsBean;
        // INVISIBLE keeps the follow button's space in the layout, so the row does not shift for
        // previous, off_shift or exchange goods.
        if ("previous".equals(goodsDetailsBean.getGoodsStatus()) || "off_shift".equals(goodsDetailsBean.getGoodsStatus())
                || "exchange".equals(goodsDetailsBean.getGoodsType())) {
            llAttention.setVisibility(View.INVISIBLE);
        } else {
            llAttention.setVisibility(View.VISIBLE);
        }
        if (activityType == 18) {
            // Equal max and min prices mean a single price, shown from getPrice. Otherwise the
            // range branch shows getMinPrice with a trailing "起".
            if (goodsDetailsBean.getMaxPrice() == goodsDetailsBean.getMinPrice()) {
                String priceStr = "";
                // A priceTag of "new_enjoy" selects the new-customer label. Every other tag,
                // including null, gets the returning-customer label.
                if ("new_enjoy".equals(priceTag)) {
                    priceStr = "新人价¥" + DoubleArith.DF(goodsDetailsBean.getPrice());
                } else {
                    priceStr = "老客回归价¥" + DoubleArith.DF(goodsDetailsBean.getPrice());
                }
                Spannable spanString = new SpannableString(priceStr);
                //设置粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // Bold, colour and 15sp all cover the whole string, so the label and the number
                // share one style.
                spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                int color = getActivity().getResources().getColor(R.color.d42129);
                ForegroundColorSpan dvaColor = new ForegroundColorSpan(color);
                spanString.setSpan(dvaColor, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体大小 true表示前面的字体大小(单位:sp)
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
                spanString.setSpan(sizeSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsPrice.setText(spanString);
            } else {
                String priceStr = "";
                if ("new_enjoy".equals(priceTag)) {
                    priceStr = "新人价¥" + DoubleArith.DF(goodsDetailsBean.getMinPrice()) + "起";
                } else {
                    priceStr = "老客回归价¥" + DoubleArith.DF(goodsDetailsBean.getMinPrice()) + "起";
                }
                Spannable spanString = new SpannableString(priceStr);
                //设置粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                int color = getActivity().getResources().getColor(R.color.d42129);
                ForegroundColorSpan dvaColor = new ForegroundColorSpan(color);
                spanString.setSpan(dvaColor, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体大小 true表示前面的字体大小(单位:sp)
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
                spanString.setSpan(sizeSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置某段文字大小不同
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);
                // The last character is the "起" suffix. A 13sp span on just that index is added
                // after the 15sp whole-string span, so the suffix draws smaller than the price.
                spanString.setSpan(sizeSpan2, (spanString.length() - 1), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsPrice.setText(spanString);
            }
            //如果有卷后价
            if (goodsDetailsBean.getCouponUsedPrice() > 0) {
                tvCouponUsedPrice.setVisibility(View.VISIBLE);
                ShapeUtils.shapeFillet(tvCouponUsedPrice, 11f, R.color.d42129);
                tvCouponUsedPrice.setText("券后价:" + "￥" + DoubleArith.DF(goodsDetailsBean.getCouponUsedPrice()) + "起");
                //如果多平台价不为0
                if (goodsDetailsBean.getMkPrice() > 0) {
                    //如果多平台价高于售价
                    if (goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice() > 0) {
                        //显示底部的多平台
                        llBottomActivityPrice.setVisibility(View.VISIBLE);
                        llBottomOtherBrandPrice.setVisibility(View.VISIBLE);
                        //设置其他平台价格的样式
                        ShapeUtils.shapeFilletStroke(llBottomOtherBrandPrice, 5f, R.color.white, 1, R.color.d42129);
                        //设置立省样式
                        ShapeUtils.shapeFillet(tvBottomCutMoney, 5f, R.color.d42129);
                        //设置展示价格
                        tvBottomOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailsBean.getMkPrice(), 1));
                        // Saving is mkPrice minus price, rounded to one place. For example,
                        // mkPrice 199 and price 159 give 40. The comparison is shown only when
                        // this difference is positive.
                        tvBottomCutMoney.setText("立省" + "¥" + DoubleArith.round((goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice()), 1));
                    }
                }
                // The super-group badge needs the super-team flag, an activityType other than 12
                // and no group-buy id. In the 18 branch this check sits outside the mkPrice test,
                // so the badge can appear even without a comparison.
                if (goodsDetailsBean.isSuperTeamFlag() && activityType != 12 && TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
                    llBottomActivityPrice.setVisibility(View.VISIBLE);
                    tvBottomSuperGroup.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4f, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                }
            }
            //如果没有卷后价
            else {
                // Without a coupon price, the comparison goes into the slot beside the price.
                // Whether a super-group badge shows in the bottom row or beside the price depends
                // on whether that comparison is shown.
                if (goodsDetailsBean.getMkPrice() > 0 && goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice() > 0) {
                    llPriceRightOtherBrandPrice.setVisibility(View.VISIBLE);
                    //设置其他平台价格的样式
                    ShapeUtils.shapeFilletStroke(llPriceRightOtherBrandPrice, 5f, R.color.white, 1, R.color.d42129);
                    //设置立省样式
                    ShapeUtils.shapeFillet(tvPriceRightCutMoney, 5f, R.color.d42129);
                    //设置展示价格
                    tvPriceRightOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailsBean.getMkPrice(), 1));
                    tvPriceRightCutMoney.setText("立省" + "¥" + DoubleArith.round((goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice()), 1));
                    if (goodsDetailsBean.isSuperTeamFlag() && activityType != 12 && TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
                        llBottomActivityPrice.setVisibility(View.VISIBLE);
                        tvBottomSuperGroup.setVisibility(View.VISIBLE);
                        ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4f, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                    }
                } else {
                    // With neither a coupon nor a higher other-platform price, the badge takes the
                    // right-side slot next to the price rather than the bottom row.
                    if (goodsDetailsBean.isSuperTeamFlag() && activityType != 12 && TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
                        ShapeUtils.shapeFilletStroke(tvPriceRightSuperGroup, 4f, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                        tvPriceRightSuperGroup.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The group-buy rule box is hidden in the 18 branch, even when a group-buy id is
            // present.
            rlOneTeamCountAndRule.setVisibility(View.GONE);
        } else {
            //判断是否是特价商品（有 oneTeamActivityId 就是特价商品）
            if (!TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
                // The single space in this string splits it into two parts: the group price and
                // the struck-through value. For example, formatted prices "9.9" and "199" give
                // "开团价9.9元 价值199元", where arr[0] is "开团价9.9元" with length 7.
                String priceStr = "开团价" + DoubleArith.DF(goodsDetailsBean.getOneTeamPrice()) + "元 " + "价值" + DoubleArith.DF(goodsDetailsBean.getMaxPrice()) + "元";
                Spannable spanString = new SpannableString(priceStr);
                String[] arr = spanString.toString().split(" ");
                //设置粗体
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                int color = getActivity().getResources().getColor(R.color.d42129);
                ForegroundColorSpan dvaColor = new ForegroundColorSpan(color);
                // Colour and 16sp cover only arr[0], the group price part. Bold was applied to the
                // whole string above.
                spanString.setSpan(dvaColor, 0, arr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体大小 true表示前面的字体大小(单位:sp)
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                spanString.setSpan(sizeSpan, 0, arr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置中划线
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // Starting at arr[0].length() + 1 skips the space, so the strike, grey colour and
                // 13sp cover only the value part. In the example this starts at index 8.
                spanString.setSpan(strikethroughSpan, arr[0].length() + 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                int color2 = getActivity().getResources().getColor(R.color.color66);
                ForegroundColorSpan dvaColor2 = new ForegroundColorSpan(color2);
                spanString.setSpan(dvaColor2, (arr[0].length() + 1), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体大小 true表示前面的字体大小(单位:sp)
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);
                spanString.setSpan(sizeSpan2, (arr[0].length() + 1), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsPrice.setText(spanString);
                rlOneTeamCountAndRule.setVisibility(View.VISIBLE);
                // compensateType 1 and 2 add a refund or coupon line after the team-size text, and
                // 3 adds nothing after it. Any other value leaves tvOneTeamCount holding whatever
                // text it had before.
                if (goodsDetailsBean.getCompensateType() == 1) {
                    tvOneTeamCount.setText(goodsDetailsBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！\n成团未中奖者，原路退款");
                } else if (goodsDetailsBean.getCompensateType() == 2) {
                    tvOneTeamCount.setText(goodsDetailsBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！\n成团未中奖者，返回等额优惠券");
                } else if (goodsDetailsBean.getCompensateType() == 3) {
                    tvOneTeamCount.setText(goodsDetailsBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！");
                }
                // On the group-buy path the coupon line is shown without the rounded red
                // background the other paths apply.
                if (goodsDetailsBean.getCouponUsedPrice() > 0) {
                    tvCouponUsedPrice.setVisibility(View.VISIBLE);
                    tvCouponUsedPrice.setText("券后价:" + "￥" + DoubleArith.DF(goodsDetailsBean.getCouponUsedPrice()) + "起");
                }

            }
            //不是特价商品
            else {
                rlOneTeamCountAndRule.setVisibility(View.GONE);
                // Both branches here read getPrice. The range branch only appends "起", unlike the
                // activityType 18 range, which shows getMinPrice.
                if (goodsDetailsBean.getMaxPrice() == goodsDetailsBean.getMinPrice()) {
                    String priceStr = "¥" + DoubleArith.DF(goodsDetailsBean.getPrice());
                    Spannable spanString = new SpannableString(priceStr);
                    //设置粗体
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置字体颜色
                    int color = getActivity().getResources().getColor(R.color.d42129);
                    ForegroundColorSpan dvaColor = new ForegroundColorSpan(color);
                    spanString.setSpan(dvaColor, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置字体大小 true表示前面的字体大小(单位:sp)
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                    // The "¥" at index 0 draws at 12sp and the digits from index 1 onward at 16sp.
                    // For "¥59" this gives a small currency sign and a larger amount.
                    spanString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(16, true);
                    spanString.setSpan(sizeSpan2, 1, (spanString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvGoodsPrice.setText(spanString);
                } else {
                    String priceStr = "¥" + DoubleArith.DF(goodsDetailsBean.getPrice()) + "起";
                    Spannable spanString = new SpannableString(priceStr);
                    //设置粗体
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spanString.setSpan(styleSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置字体颜色
                    int color = getActivity().getResources().getColor(R.color.d42129);
                    ForegroundColorSpan dvaColor = new ForegroundColorSpan(color);
                    spanString.setSpan(dvaColor, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置字体大小 true表示前面的字体大小(单位:sp)
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                    spanString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan sizeSpan3 = new AbsoluteSizeSpan(16, true);
                    spanString.setSpan(sizeSpan3, 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置某段文字大小不同
                    AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(12, true);
                    // The trailing "起" gets a 12sp span added after the 16sp span from index 1, so
                    // it draws at the same size as the "¥".
                    spanString.setSpan(sizeSpan2, (spanString.length() - 1), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvGoodsPrice.setText(spanString);
                }
                // The coupon and comparison layout here repeats the activityType 18 rules: a
                // coupon puts the comparison and badge in the bottom row, and no coupon uses the
                // slot beside the price.
                if (goodsDetailsBean.getCouponUsedPrice() > 0) {
                    tvCouponUsedPrice.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFillet(tvCouponUsedPrice, 11f, R.color.d42129);
                    tvCouponUsedPrice.setText("券后价:" + "￥" + DoubleArith.DF(goodsDetailsBean.getCouponUsedPrice()) + "起");
                    //如果多平台价不为0
                    if (goodsDetailsBean.getMkPrice() > 0) {
                        //如果多平台价高于售价
                        if (goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice() > 0) {
                            //显示底部的多平台
                            llBottomActivityPrice.setVisibility(View.VISIBLE);
                            llBottomOtherBrandPrice.setVisibility(View.VISIBLE);
                            //设置其他平台价格的样式
                            ShapeUtils.shapeFilletStroke(llBottomOtherBrandPrice, 5f, R.color.white, 1, R.color.d42129);
                            //设置立省样式
                            ShapeUtils.shapeFillet(tvBottomCutMoney, 5f, R.color.d42129);
                            //设置展示价格
                            tvBottomOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailsBean.getMkPrice(), 1));
                            tvBottomCutMoney.setText("立省" + "¥" + DoubleArith.round((goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice()), 1));
                        }

                    }
                    if (goodsDetailsBean.isSuperTeamFlag() && activityType != 12 && TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
                        llBottomActivityPrice.setVisibility(View.VISIBLE);
                        tvBottomSuperGroup.setVisibility(View.VISIBLE);
                        ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4f, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                    }
                }
                //如果没有卷后价
                else {
                    // The right-side comparison needs a positive mkPrice that is also above the
                    // price. For example, mkPrice 0 or mkPrice 99 with price 129 shows nothing
                    // here.
                    if (goodsDetailsBean.getMkPrice() > 0 && goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice() > 0) {
                        llPriceRightOtherBrandPrice.setVisibility(View.VISIBLE);
                        //设置其他平台价格的样式
                        ShapeUtils.shapeFilletStroke(llPriceRightOtherBrandPrice, 5f, R.color.white, 1, R.color.d42129);
                        //设置立省样式
                        ShapeUtils.shapeFillet(tvPriceRightCutMoney, 5f, R.color.d42129);
                        //设置展示价格
                        tvPriceRightOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailsBean.getMkPrice(), 1));
                        tvPriceRightCutMoney.setText("立省" + "¥" + DoubleArith.round((goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice()), 1));
                        if (goodsDetailsBean.isSuperTeamFlag() && activityType != 12 && TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
                            llBottomActivityPrice.setVisibility(View.VISIBLE);
                            tvBottomSuperGroup.setVisibility(View.VISIBLE);
                            ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4f, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                        }
                    } else {
                        if (goodsDetailsBean.isSuperTeamFlag() && activityType != 12 && TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
                            ShapeUtils.shapeFilletStroke(tvPriceRightSuperGroup, 4f, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                            tvPriceRightSuperGroup.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        //活动标签
        if (!activityName.isEmpty()) {
            tvActivity.setVisibility(View.VISIBLE);
            tvActivity.setText(activityName);
        }
        tvGoodsName.setText(goodsDetailsBean.getName());
        //微信支付分
        llWxPayScore.setVisibility(goodsDetailsBean.isPayScoreFlag() ? View.VISIBLE : View.GONE);
        // payScoreType 1 selects the trial-use wording. Every other value selects the try-on
        // wording.
        tvPayScoreDesc.setText(goodsDetailsBean.getPayScoreType() == 1 ? ("超V特权，优先试用，满意再付款") : ("超V特权，优先试穿，满意再付款"));
        // getPostFee is appended as it comes, with no price formatting.
        tvExpressPrice.setText("快递:" + goodsDetailsBean.getPostFee());
        tvSales.setVisibility(View.VISIBLE);
        // Group-buy goods show group sales and group inventory instead of the general counts. In
        // both cases a negative inventory is displayed as "0".
        if (!TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
            tvSales.setText("销售:" + goodsDetailsBean.getOneTeamSoldOut());
            tvStock.setText("库存:" + (goodsDetailsBean.getOneTeamInventory() < 0 ? "0" : goodsDetailsBean.getOneTeamInventory()));
        } else {
            tvSales.setText("销售:" + goodsDetailsBean.getSoldOut());
            tvStock.setText("库存:" + (goodsDetailsBean.getInventory() < 0 ? "0" : goodsDetailsBean.getInventory()));
        }

        // The assignment inside the condition stores isFocusGoods into the attentionStatus field
        // and then tests it, so every push resets the follow state to the server value before the
        // icon is chosen.
        if (attentionStatus = goodsDetailsBean.isFocusGoods()) {
            imgAttention.setImageResource(R.mipmap.ic_attention);
        } else {
            imgAttention.setImageResource(R.mipmap.ic_un_attention);
        }
        GoodsDetailsBean.GoodsDetailResultBean.CommentResult commentResult = goodsDetailsBean.getCommentResult();
        // The comment block appears only when comments are enabled and at least one exists. Inside
        // it, a null commentResult still shows the block with a placeholder line.
        if (goodsDetailsBean.isCommentShowFlag() && goodsDetailsBean.getCtotal() > 0) {
            llGoodsEvaluate.setVisibility(View.VISIBLE);
            tvEvaluateCount.setText("全部评论(" + (goodsDetailsBean.getCtotal() < 0 ? 0 : goodsDetailsBean.getCtotal()) + ")");
            if (commentResult != null) {
                llEvaluateUser.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(commentResult.getAvatarImgUrl()).into(imgEvaluateUserAvator);
                // The nickname goes through CommonUtils.nikeNameIphertext before display, rather
                // than being shown as received.
                tvEvaluateUser.setText(CommonUtils.nikeNameIphertext(commentResult.getNickName()));
                // A comment with empty content is shown as a like message, so the row is never
                // blank.
                if (!EmptyUtils.isEmpty(commentResult.getContent())) {
                    tvEvaluateContent.setText(commentResult.getContent());
                } else {
                    tvEvaluateContent.setText("此用户赞了这个商品");
                }
            } else {
                // Without a comment entry the user row is hidden.
                llEvaluateUser.setVisibility(View.GONE);
                tvEvaluateContent.setText("暂无评论与回答");
            }
        } else {
            llGoodsEvaluate.setVisibility(View.GONE);
        }

        // A null or empty list hides the whole model-style section. Otherwise the adapter's data
        // is replaced and redrawn.
        if (modelStyleList != null && modelStyleList.size() > 0) {
            llModelStyle.setVisibility(View.VISIBLE);
            modelStyleGoodsAdapter.setNewData(modelStyleList);
            modelStyleGoodsAdapter.notifyDataSetChanged();
        } else {
            llModelStyle.setVisibility(View.GONE);
        }
        // The listener is set again on every push. It copies whatever name is shown at long-press
        // time, and returning true consumes the long press.
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("label", tvGoodsName.getText().toString()));
                ToastUtils.showShortToast(mContext,"商品名称已复制");
                return true;
            }
        });

    }

    @Override
    public void onMatchSuitGoodsDataChanged(List<String> matchSuitImages, int accessEntrance) {
        // The first image always goes into slot one. Two images fill slot two and hide slot three.
        // Three fill and show all slots. One image, or more than three, fills only slot one, and the
        // count text still reports the full list size.
        if (matchSuitImages != null && matchSuitImages.size() > 0) {
            // The list and entrance are stored only when the list is non-empty, so an empty push
            // hides the section but keeps the previous mAccessEntrance for the buy button.
            mMatchSuitImages = matchSuitImages;
            mAccessEntrance = accessEntrance;
            llMatchSuit.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(matchSuitImages.get(0)).into(imgMatchSuitOne);
            if (matchSuitImages.size() == 2) {
                Glide.with(mContext).load(matchSuitImages.get(1)).into(imgMatchSuitTwo);
                //只有2件时，隐藏第三个item
                imgMatchSuitThree.setVisibility(View.GONE);
                tvAddThree.setVisibility(View.GONE);
            }
            if (matchSuitImages.size() == 3) {
                Glide.with(mContext).load(matchSuitImages.get(1)).into(imgMatchSuitTwo);
                Glide.with(mContext).load(matchSuitImages.get(2)).into(imgMatchSuitThree);
                imgMatchSuitThree.setVisibility(View.VISIBLE);
                tvAddThree.setVisibility(View.VISIBLE);
            }
            // The count uses the full list size, so five images show "共5件" while only the first
            // thumbnail is filled.
            tvMatchSuitCount.setText("共" + matchSuitImages.size() + "件");
        } else {
            llMatchSuit.setVisibility(View.GONE);
        }
    }

    /**
     * Starts with the address visible. The img_eye tap flips it.
     */
    boolean addressShow = true;//地址是否显示
    /**
     * Address from the last delivery push, or null when none was pushed. The picker uses it to
     * preselect, and the eye toggle reads it to restore the text.
     */
    AddressBean addressInfo;

    @Override
    public void onGoodsDrdInfoDataChanged(int deliveryType, AddressBean addressInfo) {
        this.addressInfo = addressInfo;
        if (deliveryType == 1) {
            imgTodayArrive.setVisibility(View.VISIBLE);
            imgTodayArrive.setImageResource(R.mipmap.ic_today_arrive);
        } else if (deliveryType == 2) {
            imgTodayArrive.setVisibility(View.VISIBLE);
            imgTodayArrive.setImageResource(R.mipmap.ic_next_day_arrive);
        } else {
            imgTodayArrive.setVisibility(View.GONE);
        }

        if (addressInfo != null) {
            llAddressInfo.setVisibility(View.VISIBLE);
            String addressStr = addressInfo(addressInfo);
            tvAddressInfo.setText(addressStr);
        } else {
            llAddressInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Joins province, city, area, street and detail with no separators, skipping empty parts. For
     * example, parts "A", "", "C" give "AC", and all-empty parts give "".
     */
    private String addressInfo(AddressBean address) {
        StringBuilder sb = new StringBuilder();
        if (!EmptyUtils.isEmpty(address.getProvince())) {
            sb.append(address.getProvince());
        }
        if (!EmptyUtils.isEmpty(address.getCity())) {
            sb.append(address.getCity());
        }
        if (!EmptyUtils.isEmpty(address.getArea())) {
            sb.append(address.getArea());
        }
        if (!EmptyUtils.isEmpty(address.getStreet())) {
            sb.append(address.getStreet());
        }
        if (!EmptyUtils.isEmpty(address.getAddress())) {
            sb.append(address.getAddress());
        }
        return sb.toString();
    }

    @OnClick({R.id.img_eye, R.id.ll_address_info, R.id.ll_attention, R.id.ll_goods_evaluate, R.id.rl_one_team_count_and_rule,R.id.tv_match_suit_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_eye:
                // The mask is a fixed string of asterisks whatever the address length. Flipping
                // back rebuilds the text from the stored addressInfo.
                addressShow = !addressShow;
                if (addressShow) {
                    imgEye.setImageResource(R.mipmap.ic_eye_open);
                    String addressStr = addressInfo(addressInfo);
                    tvAddressInfo.setText(addressStr);
                } else {
                    imgEye.setImageResource(R.mipmap.ic_eye_close);
                    tvAddressInfo.setText("***********************");
                }
                break;
            case R.id.ll_address_info:
                // goToLogin clears the stored preferences before opening login, unlike the
                // carousel and match-suit paths, which call LoginManager directly.
                if (BQJSPUtils.isLogin(getActivity()) == false) {
                    goToLogin();
                    return;
                }
                // The picker gets the current address id, or an empty id when no address has been
                // pushed.
                AddressPickerPopupWindow addressPickerPopupWindow = new AddressPickerPopupWindow(getActivity(), addressInfo == null ? "" : addressInfo.getAddressId());
                new XPopup.Builder(getActivity())
                        .asCustom(addressPickerPopupWindow)
                        .show();
                break;
            case R.id.ll_attention:
                // Taps before the first data push are ignored. attentionStatus picks the action,
                // and the price is sent through String.valueOf of the stored double.
                if (goodsDetailsBean != null) {
                    if (BQJSPUtils.isLogin(getActivity()) == true) {
                        if (!attentionStatus) {
                            //未关注该商品时，点击关注；
                            goodsAttention(false, goodsDetailsBean.getGoodsId(), String.valueOf(goodsDetailsBean.getPrice()));
                        } else {
                            //已关注该商品时，点击取消；
                            goodsAttention(true, goodsDetailsBean.getGoodsId(), String.valueOf(goodsDetailsBean.getPrice()));
                        }
                    } else {
                        goToLogin();
                    }
                }
                break;
            case R.id.ll_goods_evaluate:
                // The buyer-show page opens only when a goods id exists and the comment total is
                // positive.
                if (!EmptyUtils.isEmpty(goodsDetailsBean) && !EmptyUtils.isEmpty(goodsDetailsBean.getGoodsId())) {
                    if (goodsDetailsBean.getCtotal() > 0) {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("goodsId", goodsDetailsBean.getGoodsId());
                        FlutterBoost.instance().open("flutterroute://mall/home/buyers_show_page", params);
                    }
                }
                break;
            case R.id.rl_one_team_count_and_rule:
                HashMap<String, Object> params = new HashMap<String, Object>();
                // Only the compensate type is passed, so the rule page can match the refund or
                // coupon wording shown in tvOneTeamCount.
                params.put("compensateType", goodsDetailsBean.getCompensateType());
                FlutterBoost.instance().open("flutterroute://mall/activity/one_dollar_group_rule_page", params);
                break;
            case R.id.tv_match_suit_buy:
                if (!BQJSPUtils.isLogin(getActivity())) {
                    LoginManager.jumpLoginPage(getActivity());
                    return;
                }
                // Without a goods group id there is no suit page to open, so the tap does nothing
                // after the login check.
                if (EmptyUtils.isEmpty(goodsDetailsBean.getGoodsGroupId())){
                    return;
                }
                HashMap<String, Object> matchSuitParams = new HashMap<String, Object>();
                // mAccessEntrance comes from the last non-empty match-suit push, or 0 if none
                // arrived.
                matchSuitParams.put("accessEntrance", mAccessEntrance);
                matchSuitParams.put("goodsId",goodsDetailsBean.getGoodsId());
                matchSuitParams.put("goodsGroupId",goodsDetailsBean.getGoodsGroupId());
                FlutterBoost.instance().open("flutterroute://mall/goods/match_suit_page", matchSuitParams);
                break;
        }
    }

    /**
     * Clears the preferences store from SharedPreferencesHelper before sending the user to login,
     * so any stored session data is dropped first.
     */
    private void goToLogin() {
        SharedPreferencesHelper.getInstance(getActivity()).clear();
        LoginManager.jumpLoginPage(getActivity());
    }
}
