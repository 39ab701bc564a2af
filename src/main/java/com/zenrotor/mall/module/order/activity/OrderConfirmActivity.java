/*
 * Drives the order confirmation screen: it reads the goods, entry point and team or activity
 * options from the launching Intent, asks the presenter for discounts and activities, and renders
 * the price breakdown that comes back through the OrderConfirmView callbacks. Goods removals,
 * redemption add-ons arriving over EventBus and address changes each rebuild a discount request in
 * recalculateFee, which also drops the chosen coupon. Submitting assembles a ReqOrderConfirmBean
 * from the stored address fields, the order adapter's current rows and the presenter's latest
 * discount result. The success callback then branches to WeChat Pay Score, a stock-shortage popup
 * or the cashier desk, and the EventBus registration spans onCreate to onDestroy.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.event.RedeptionGoodsEvent;
import com.zenrotor.mall.event.WxScorePayEvent;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.order.adapter.RedeptionGoodsAdapter;
import com.zenrotor.mall.module.order.adapter.SuggestedMatchGoodsAdapter;
import com.zenrotor.mall.module.order.contact.OrderConfirmView;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.PostFeeBean;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;
import com.zenrotor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.zenrotor.mall.module.order.entity.ReqOrderConfirmBean;
import com.zenrotor.mall.module.order.presenter.OrderConfirmPresenter;
import com.zenrotor.mall.module.user.activity.AddAddressActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.old.adapter.OrderAdapter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJClickListenner;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.MediumTextView;
import com.zenrotor.mall.view.decoration.LinePagerIndicatorDecoration;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.zenrotor.mall.view.popupwindow.ChooseCouponPopUpWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.view.popupwindow.OrderConfirmDescPopupWindow;
import com.zenrotor.mall.view.popupwindow.SubmitOrderStockOverPopupWindow;
import com.zenrotor.mall.view.popupwindow.SuggestedMatchPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The receiver fields below are written by bindDefalutAddressToUI and addressChanged and read by
 * recalculateFee and orderConfirm, so whichever of those two ran last decides the address that
 * gets priced and submitted.
 */
public class OrderConfirmActivity extends KBaseActivity<OrderConfirmPresenter> implements OrderConfirmView, NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.rcv_goods_list)
    RecyclerView rcvGoodsList;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rcv_redemption_goods)
    RecyclerView rcvRedemptionGoods;
    @BindView(R.id.rcv_suggested_match)
    RecyclerView rcvSuggestedMatch;
    @BindView(R.id.rl_suggested_match)
    RelativeLayout rlSuggestedMatch;
    @BindView(R.id.ll_suggested_match)
    LinearLayout llSuggestedMatch;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.nsc_container)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_top_address_info)
    TextView tvTopAddressInfo;
    @BindView(R.id.ll_top_address)
    LinearLayout llTopAddress;
    @BindView(R.id.rg_assign_express)
    RadioGroup rgAssignExpress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_empty_address)
    TextView tvEmptyAddress;
    @BindView(R.id.tv_coupon_amount)
    MediumTextView tvCouponAmount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_concessions_amount)
    MediumTextView tvConcessionsAmount;
    @BindView(R.id.ll_store_concessions)
    LinearLayout llStoreConcessions;
    @BindView(R.id.tv_delivery_desc)
    MediumTextView tvDeliveryDesc;
    @BindView(R.id.ll_delivery_desc)
    LinearLayout llDeliveryDesc;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.tv_distribution)
    MediumTextView tvDistribution;
    @BindView(R.id.tv_total_discount_amount)
    TextView tvTotalDiscountAmount;
    @BindView(R.id.tv_discount_amount)
    MediumTextView tvDiscountAmount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_super_group)
    LinearLayout llSuperGroup;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_super_group_discount_price)
    MediumTextView tvSuperGroupDiscoutPrice;
    @BindView(R.id.img_see_more_arrow)
    ImageView imgSeeMoreArrow;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.ll_redeption_goods)
    LinearLayout llRedeptionGoods;
    @BindView(R.id.tv_join_super_group_notice)
    TextView tvJoinSuperGroupNotice;
    @BindView(R.id.ll_time_limit_discount)
    LinearLayout llTimeLimitDiscount;
    @BindView(R.id.tv_time_limit_amount)
    MediumTextView tvTimeLimitAmount;
    @BindView(R.id.ll_points_reduction)
    LinearLayout llPointsReduction;
    @BindView(R.id.tv_points_reduction)
    MediumTextView tvPointsReduction;
    @BindView(R.id.tv_unAvaiable_reason)
    TextView tvUnAvaiableReason;
    @BindView(R.id.tv_wx_score_buy_desc)
    TextView tvWxScoreBuyDesc;
    @BindView(R.id.cb_check_wx_score)
    CheckBox cbCheckWxScore;
    @BindView(R.id.ll_wx_score_buy)
    LinearLayout llWxScoreBuy;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral_get)
    MediumTextView tvIntegralGet;
    @BindView(R.id.ll_suit_discount)
    LinearLayout llSuitDiscount;
    @BindView(R.id.tv_suit_discount)
    MediumTextView tvSuitDiscount;

    /**
     * Backs the horizontal suggested-match strip; created in initSuggestedMatchGoodsAdapter and
     * refilled by bindSuggestedGoodsDataToUI.
     */
    SuggestedMatchGoodsAdapter suggestedMatchAdapter;
    /**
     * Backs the horizontal redemption strip; filled by bindRedeptionGoodsDataToUI, and its buy
     * button leads to the SKU chooser through the presenter.
     */
    RedeptionGoodsAdapter redeptionGoodsAdapter;

    /**
     * Reused slot for the info popups in onClick; each tap assigns a fresh
     * OrderConfirmDescPopupWindow, so it just holds the most recently shown one.
     */
    OrderConfirmDescPopupWindow postFeeDescPopupWindow;
    /**
     * Receiver name; together with phone, province, city, area, houseNumber and zzSendFlag it
     * forms the address copied into every repricing request and into the submitted order.
     * orderConfirm refuses to submit while province, city and area are all empty.
     */
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;
    /**
     * Copied from AddressBean.isZzSendFlag and forwarded unchanged into both the discount request
     * and the order request.
     */
    private boolean zzSendFlag;
    /**
     * Holds the rows that are actually priced and submitted; seeded from the Intent list, then
     * changed by cancel taps and redemption events. It is null until initOrderGoodsAdapter runs,
     * which the total helpers check for.
     */
    OrderAdapter orderAdapter;
    /**
     * Null means no coupon; set by the coupon chooser, read by calculateAmount and orderConfirm,
     * and reset to null by recalculateFee whenever the goods or the address change.
     */
    private MineCouponBean chooseCoupon = null;
    /**
     * Set true in onAnimationStart and false in onAnimationEnd by both fade helpers, so
     * onScrollChange does not start a second fade while one is running.
     */
    private boolean isAnima = false;//Top悬浮收货地址区域动画是否开始

    /**
     * 进入确认订单页面
     */
    public static void jumpOrderConfirmActivity(Context context, List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans,
                                                double totalPrice, int totalNum, int accessEntrance, String videoId, String videoType, int superTeamType, int superTeamCount,
                                                String oneTeamActId, String addressInfo, boolean wxScoreBuy, String goodsGroupId, String specialActId) {
        // Each argument is stored under a fixed extra key that the private getters below read
        // back; getGoodsListBean casts the list extra to ArrayList, so callers are expected to
        // pass an ArrayList.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("goodsListBeans", (Serializable) goodsListBeans);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("totalNum", totalNum);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoType", videoType);
        intent.putExtra("accessEntrance", accessEntrance);
        intent.putExtra("superTeamType", superTeamType);
        intent.putExtra("superTeamCount", superTeamCount);
        intent.putExtra("oneTeamActId", oneTeamActId);
        intent.putExtra("addressInfo", addressInfo);
        intent.putExtra("wxScoreBuy", wxScoreBuy);
        intent.putExtra("goodsGroupId", goodsGroupId);
        intent.putExtra("specialActId", specialActId);
        context.startActivity(intent);
    }

    /**
     * Parses the addressInfo JSON extra into an AddressBean on every call and returns null when
     * the extra is absent or empty; initData calls it several times, producing a new bean each
     * time.
     */
    private AddressBean getAddressInfo() {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("addressInfo"))) {
            return new Gson().fromJson(getIntent().getStringExtra("addressInfo"), AddressBean.class);
        }
        return null;
    }

    /**
     * Null when the launcher passed none; the value goes unchanged into both discount requests and
     * into the submitted order.
     */
    private String getGoodsGroupId() {
        return getIntent().getStringExtra("goodsGroupId");
    }

    private String getSpecialActId() {
        return getIntent().getStringExtra("specialActId");
    }

    /**
     * A non-empty value hides the redemption strip in bindRedeptionGoodsDataToUI and makes
     * orderConfirm set oneTeamType to 1.
     */
    private String getOneTeamActId() {
        return getIntent().getStringExtra("oneTeamActId");
    }

    /**
     * Defaults to 0. Per the popup texts in onClick, 1 means the user opens a team (size then
     * taken from the Intent) and 2 means joining one (size taken from the discount result).
     */
    private int getSuperTeamType() {
        return getIntent().getIntExtra("superTeamType", 0);
    }

    private int getSuperTeamCount() {
        return getIntent().getIntExtra("superTeamCount", 0);
    }

    /**
     * Unchecked cast of the serialized extra; the result can be null when the extra was not
     * supplied, which initData checks before building a request.
     */
    private ArrayList<ShoppingCartBean.RowsBean.GoodsListBean> getGoodsListBean() {
        return (ArrayList<ShoppingCartBean.RowsBean.GoodsListBean>) getIntent().getSerializableExtra("goodsListBeans");
    }

    /**
     * Defaults to 0; the value 51 turns off drawFlag in initData, and the value is echoed into
     * every request and into presenter.orderConfirm.
     */
    private int getAccessEntrance() {
        return getIntent().getIntExtra("accessEntrance", 0);
    }

    private String getVideoId() {
        return getIntent().getStringExtra("videoId");
    }

    private String getVideoType() {
        return getIntent().getStringExtra("videoType");
    }

    /**
     * Defaults to false; gates the Pay Score section in initView and, in orderConfirm and
     * bindCalculateAmountToUI, the Pay Score flag and the zero bottom amount.
     */
    private boolean getWxScoreBuy() {
        return getIntent().getBooleanExtra("wxScoreBuy", false);
    }

    @Override
    protected int setLayoutId() {
        // Layout that provides every @BindView id above.
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so the @Subscriber methods addRedeptionGoods,
        // addressChanged and wxScorePay receive events on the main thread until onDestroy
        // unregisters.
        EventBus.getDefault().register(OrderConfirmActivity.this);
    }

    /**
     * Shows or hides the suggested-match section from the passed list, but decides on the see-more
     * link from the presenter's stored list: with two or more stored goods the link appears, and
     * the same size test in onClick chooses the list page over a single detail page.
     */
    @Override
    public void bindSuggestedGoodsDataToUI(List<HomeGoodsBean.GoodsBean> goodsBeanList) {
        if (!EmptyUtils.isEmpty(goodsBeanList)) {
            if (presenter.getSuggestedMatchGoodsList().size() > 1) {
                tvSeeMore.setText("查看更多");
                tvSeeMore.setVisibility(View.VISIBLE);
                imgSeeMoreArrow.setVisibility(View.VISIBLE);
            } else {
                tvSeeMore.setVisibility(View.GONE);
                imgSeeMoreArrow.setVisibility(View.GONE);
            }

            llSuggestedMatch.setVisibility(View.VISIBLE);
            // setNewData replaces the adapter's list; the explicit notify then redraws the strip.
            suggestedMatchAdapter.setNewData(goodsBeanList);
            suggestedMatchAdapter.notifyDataSetChanged();
        } else {
            llSuggestedMatch.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the suggested-match popup with back press and outside taps disabled, so only the
     * popup's own controls can close it.
     */
    @Override
    public void showSuggestedMatchDialog(List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsGroupOptBeanList) {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new SuggestedMatchPopupWindow(this, goodsGroupOptBeanList))
                .show();
    }

    @Override
    public void bindRedeptionGoodsDataToUI(List<RedeptionGoodsBean> goodsBeanList) {
        // The section is hidden whenever a oneTeamActId was passed, even with a non-empty list, so
        // one-team orders are not offered redemption goods here.
        if (!EmptyUtils.isEmpty(goodsBeanList) && TextUtils.isEmpty(getOneTeamActId())) {
            llRedeptionGoods.setVisibility(View.VISIBLE);
            redeptionGoodsAdapter.setNewData(goodsBeanList);
            redeptionGoodsAdapter.notifyDataSetChanged();
        } else {
            llRedeptionGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindOrderIntegralGetDataToUI(int count) {
        // A zero or negative count hides the points row; a positive count renders as the count
        // followed by the points label, with a 0.5 stroke for the bold look.
        if (count > 0) {
            llIntegral.setVisibility(View.VISIBLE);
            tvIntegralGet.setText(count + "积分");
            tvIntegralGet.setStrokeWidth(0.5f);
        } else {
            llIntegral.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the SKU chooser for whichever of the two goods is non-null: redemption goods get goods
     * entrance 7, suggested goods 12, both with access entrance 5. If both or neither are non-null
     * nothing is shown. The type argument matches what the adapters pass to getGoodsSspace, 3 for
     * redemption and 4 for suggested.
     */
    @Override
    public void getGoodsSpaceSuccess(GoodsSkuBean skuBean, int type, RedeptionGoodsBean redeptionGoods, HomeGoodsBean.GoodsBean suggestedGoods) {
        if (redeptionGoods != null && suggestedGoods == null) {
            ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean();
            chooseSpeceBean.setType(type);
            chooseSpeceBean.setGoodsId(redeptionGoods.getMainGoodsId());
            chooseSpeceBean.setGoodsSkuBean(skuBean);
            chooseSpeceBean.setGoodsName(redeptionGoods.getGoodsName());
            chooseSpeceBean.setAccessEntrance(5);
            chooseSpeceBean.setGoodsAccessEntrance(7);
            MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(this, chooseSpeceBean);

            // Keyboard handling is turned off for the chooser sheet; the suggested-goods branch
            // below uses the same builder settings.
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .asCustom(mutilSkuChooseDialog)
                    .show();
        } else if (suggestedGoods != null && redeptionGoods == null) {
            ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean();
            chooseSpeceBean.setType(type);
            chooseSpeceBean.setGoodsId(suggestedGoods.getMainGoodsId());
            chooseSpeceBean.setGoodsName(suggestedGoods.getGoodsName());
            chooseSpeceBean.setGoodsSkuBean(skuBean);
            chooseSpeceBean.setAccessEntrance(5);
            chooseSpeceBean.setGoodsAccessEntrance(12);
            MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(this, chooseSpeceBean);

            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .asCustom(mutilSkuChooseDialog)
                    .show();
        }
    }

    /**
     * Sums price × count over the adapter's current rows with plain double arithmetic and no
     * rounding; rows of 10.5 × 2 and 3 × 1 give 24.0. Returns 0 when the adapter does not exist
     * yet or has no rows.
     */
    private double getAllGoodsTotalPrice() {
        double totalPrice = 0;
        if (orderAdapter != null && !EmptyUtils.isEmpty(orderAdapter.getData())) {
            for (ShoppingCartBean.RowsBean.GoodsListBean goodsListBean : orderAdapter.getData()) {
                totalPrice += goodsListBean.getPrice() * goodsListBean.getCount();
            }
        }
        return totalPrice;
    }

    /**
     * Adds up the counts of the adapter's rows, so two rows with counts 2 and 1 read as 3 items; 0
     * before the adapter exists.
     */
    private int getAllGoodsTotalCount() {
        int totalCount = 0;
        if (orderAdapter != null && !EmptyUtils.isEmpty(orderAdapter.getData())) {
            for (ShoppingCartBean.RowsBean.GoodsListBean goodsListBean : orderAdapter.getData()) {
                totalCount += goodsListBean.getCount();
            }
        }
        return totalCount;
    }

    private void initOrderGoodsAdapter() {
        // Created once here; the total helpers, recalculateFee and orderConfirm all read its data
        // from then on.
        orderAdapter = new OrderAdapter();
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rcvGoodsList.setAdapter(orderAdapter);
        orderAdapter.setNewData(getGoodsListBean());
        orderAdapter.notifyDataSetChanged();

        // Only the two cancel button ids are handled; taps on any other child view fall into
        // default and do nothing.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartBean.RowsBean.GoodsListBean data = (ShoppingCartBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (data == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_cancel_suggested:
                    case R.id.tv_cancel_redeption:
                        // Removes the tapped instance from the adapter's list, then refreshes the
                        // count label and asks for a new discount calculation. If that was the
                        // last row, recalculateFee sends nothing and the figures already on screen
                        // remain.
                        orderAdapter.getData().remove(data);
                        orderAdapter.notifyDataSetChanged();
                        tvGoodsCount.setText("共" + getAllGoodsTotalCount() + "件");
                        recalculateFee();
                        break;
                    default:
                        break;
                }
            }
        });

        //初始化总价和总数量
        tvTotalMoney.setText("" + getAllGoodsTotalPrice());
        // Initial count label; it is refreshed after each removal and redemption event, and the
        // money label set just above is overwritten with a ¥-prefixed, DoubleArith.DF formatted
        // total once bindCalculateAmountToUI runs.
        tvGoodsCount.setText("共" + getAllGoodsTotalCount() + "件");

    }

    /**
     * Sets up the redemption strip as a horizontal list that snaps one item per swipe with
     * PagerSnapHelper and draws a page indicator through LinePagerIndicatorDecoration.
     */
    private void initRedeptionGoodsAdapter() {
        redeptionGoodsAdapter = new RedeptionGoodsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvRedemptionGoods.setLayoutManager(layoutManager);
        rcvRedemptionGoods.setAdapter(redeptionGoodsAdapter);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rcvRedemptionGoods);
        rcvRedemptionGoods.addItemDecoration(new LinePagerIndicatorDecoration());

        // Tapping a card opens the Flutter goods details page for its main goods id with access
        // entrance 7, the same goods entrance getGoodsSpaceSuccess gives redemption goods.
        redeptionGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RedeptionGoodsBean data = (RedeptionGoodsBean) adapter.getItem(position);
                if (data == null) {
                    return;
                }

                HashMap<String, Object> params = new HashMap<>();
                params.put("goodsId", data.getMainGoodsId());
                params.put("accessEntrance", 7);

                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
            }
        });

        // The redeem button asks the presenter for SKU data with type 3 and the redemption bean;
        // getGoodsSpaceSuccess takes the same pair of beans and branches on which one is non-null.
        redeptionGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_redeption:
                        RedeptionGoodsBean data = (RedeptionGoodsBean) adapter.getItem(position);
                        if (data == null) {
                            return;
                        }
                        presenter.getGoodsSspace(data, null, 3);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Same strip setup as the redemption list, here for suggested-match goods.
     */
    private void initSuggestedMatchGoodsAdapter() {
        suggestedMatchAdapter = new SuggestedMatchGoodsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvSuggestedMatch.setLayoutManager(layoutManager);
        rcvSuggestedMatch.setAdapter(suggestedMatchAdapter);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rcvSuggestedMatch);
        rcvSuggestedMatch.addItemDecoration(new LinePagerIndicatorDecoration());

        // Card taps open the Flutter goods details page with access entrance 12, the same value
        // getGoodsSpaceSuccess gives suggested goods.
        suggestedMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean data = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (data == null) {
                    return;
                }

                HashMap<String, Object> params = new HashMap<>();
                params.put("goodsId", data.getMainGoodsId());
                params.put("accessEntrance", 12);

                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
            }
        });

        suggestedMatchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean data = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (data == null) {
                    return;
                }

                switch (view.getId()) {
                    // Buy asks the presenter for SKU data with type 4, passing null for the
                    // redemption bean so the pair matches the suggested-goods branch of
                    // getGoodsSpaceSuccess.
                    case R.id.tv_suggested_buy:
                        presenter.getGoodsSspace(null, data, 4);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Creates the three lists, styles the suggested area and submit button, and wires the scroll
     * listener, the submit button, the courier choice and the Pay Score checkbox.
     */
    @Override
    protected void initView() {
        initToolBar(true, "确认订单");
        ShapeUtils.shapeGradientFFDDE22Radiu10(rlSuggestedMatch);

        initOrderGoodsAdapter();
        initRedeptionGoodsAdapter();
        initSuggestedMatchGoodsAdapter();
        ShapeUtils.shapeRadiu22Eb6f82(btnSubmitOrder);
        nestedScrollView.setOnScrollChangeListener(this);

        // Submit goes through BQJClickListenner and then orderConfirm with the Intent's
        // goodsGroupId.
        btnSubmitOrder.setOnClickListener(new BQJClickListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderConfirm(getGoodsGroupId());
            }
        }));
        // Maps the courier radio buttons to a remark string kept by the presenter; the default
        // button clears it, and orderConfirm copies presenter.getRemark() into the request.
        rgAssignExpress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_defalut:
                        presenter.setRemark("");
                        break;
                    case R.id.rb_zt:
                        presenter.setRemark("发中通");
                        break;
                    case R.id.rb_yt:
                        presenter.setRemark("发圆通");
                        break;
                }
            }
        });

        //微信支付分
        if (getWxScoreBuy()) {
            // The Pay Score row and its description start visible only when the page was opened
            // with wxScoreBuy; bindCalculateAmountToUI later re-evaluates the description and the
            // checkbox on each recalculation.
            llWxScoreBuy.setVisibility(View.VISIBLE);
            tvWxScoreBuyDesc.setVisibility(View.VISIBLE);
        } else {
            llWxScoreBuy.setVisibility(View.GONE);
            tvWxScoreBuyDesc.setVisibility(View.GONE);
        }

        //开启微信支付分
        cbCheckWxScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking shows the description and sets the bottom amount to 0.0; unticking hides
                // it and restores presenter.getTotalAmount() formatted by DoubleArith.DF, the same
                // rule bindCalculateAmountToUI applies.
                if (isChecked) {
                    tvWxScoreBuyDesc.setVisibility(View.VISIBLE);
                    tvTotalAmount.setText("0.0");
                } else {
                    tvWxScoreBuyDesc.setVisibility(View.GONE);
                    tvTotalAmount.setText(DoubleArith.DF(presenter.getTotalAmount()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // No request is built when the Intent carried no goods, so the presenter is not asked for
        // discounts from here.
        if (getGoodsListBean() == null || getGoodsListBean().size() <= 0) {
            return;
        }
        List<ReqDiscountsGoodsInfoBean.DataBean> data = new ArrayList<>();
        // Converts each cart row to the request shape, turning count and price into strings;
        // goodsType is not set here, unlike in recalculateFee.
        for (ShoppingCartBean.RowsBean.GoodsListBean goodsListBean : getGoodsListBean()) {
            ReqDiscountsGoodsInfoBean.DataBean dataBean = new ReqDiscountsGoodsInfoBean.DataBean();
            dataBean.setAmount("" + goodsListBean.getCount());
            dataBean.setGoodsId(goodsListBean.getGoodsId());
            dataBean.setPrice("" + goodsListBean.getPrice());
            dataBean.setOneTeamGoodsFlag(goodsListBean.isOneTeamGoodsFlag());
            dataBean.setMainGoodsId(goodsListBean.getMainGoodsId());
            dataBean.setSuperTeamGoodsFlag(goodsListBean.isSuperTeamGoodsFlag());
            dataBean.setCommission1Rate(goodsListBean.getCommission1Rate());
            dataBean.setStockFlag(goodsListBean.isStockFlag());
            dataBean.setGoodsAccessEntrance(goodsListBean.getGoodsAccessEntrance());
            dataBean.setDrdType(goodsListBean.getDrdType());
            data.add(dataBean);
        }
        // drawFlag is false for Pay Score purchases or access entrance 51 and true otherwise; for
        // example wxScoreBuy false with entrance 3 gives true. recalculateFee sends false in every
        // case.
        ReqDiscountsGoodsInfoBean reqDiscountsGoodsInfoBean = new ReqDiscountsGoodsInfoBean(getWxScoreBuy() || getAccessEntrance() == 51 ? false : true,//drawFlag
                getGoodsGroupId(),//goodsGroupId
                data,//data
                getSuperTeamType(),//superTeamType
                getSuperTeamCount(),//superTeamCount
                true,//inConfirmOrder
                getSpecialActId(),
                getAccessEntrance());
        // The Intent address is priced in directly only when it carries an addressId; otherwise
        // the request goes out without address fields.
        if (getAddressInfo() != null && !TextUtils.isEmpty(getAddressInfo().getAddressId())) {
            reqDiscountsGoodsInfoBean.setProvince(getAddressInfo().getProvince());
            reqDiscountsGoodsInfoBean.setCity(getAddressInfo().getCity());
            reqDiscountsGoodsInfoBean.setArea(getAddressInfo().getArea());
            reqDiscountsGoodsInfoBean.setAddress(getAddressInfo().getAddress());
            reqDiscountsGoodsInfoBean.setReceiveName(getAddressInfo().getReceiveName());
            reqDiscountsGoodsInfoBean.setReceivePhone(getAddressInfo().getReceivePhone());
            reqDiscountsGoodsInfoBean.setZzSendFlag(getAddressInfo().isZzSendFlag());
        } else {//新建地址
            // An address that is present but not flagged as a location triggers the create-address
            // prompt, posted with a 1000 ms delay through a Handler on this thread's looper.
            if (getAddressInfo() != null && !getAddressInfo().isLocation()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCreateAddressDialog(getAddressInfo());
                    }
                }, 1000);
            }
        }
        // On first load chooseCoupon is still null, so no coupon is applied to this request.
        presenter.getDiscountAndActivity(reqDiscountsGoodsInfoBean, chooseCoupon);
    }

    /**
     * Asks whether to create an address for the province, city and area from the Intent; Yes opens
     * AddAddressActivity pre-filled with those three and the def value, No does nothing.
     */
    private void showCreateAddressDialog(AddressBean addressBean) {
        new BQJDialog(OrderConfirmActivity.this)
                .setYes("去新建")
                .setNo("取消")
                .setTitle("新建地址")
                .setMessage("您在浏览过程中选择了" + addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + "是否新建地址？")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        PutAddressBean putAddressBean = new PutAddressBean();
                        putAddressBean.setProvince(addressBean.getProvince());
                        putAddressBean.setArea(addressBean.getArea());
                        putAddressBean.setCity(addressBean.getCity());
                        putAddressBean.setDef(addressBean.getDef());
                        AddAddressActivity.jumpAddAddressActivity(OrderConfirmActivity.this, putAddressBean);
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
    }

    /**
     * Rebuilds the discount request from the adapter's current rows and the stored address fields,
     * so removals, redemption additions and address changes are all priced. It sets chooseCoupon
     * to null and sends no coupon, so a picked coupon must be chosen again. With a missing or
     * empty adapter list nothing is sent.
     */
    private void recalculateFee() {
        if (orderAdapter != null && orderAdapter.getData() != null && orderAdapter.getData().size() > 0) {
            List<ReqDiscountsGoodsInfoBean.DataBean> data = new ArrayList<>();
            for (int i = 0; i < orderAdapter.getData().size(); i++) {
                ReqDiscountsGoodsInfoBean.DataBean dataBean = new ReqDiscountsGoodsInfoBean.DataBean();
                int count = orderAdapter.getData().get(i).getCount();
                dataBean.setAmount("" + count);
                dataBean.setGoodsId(orderAdapter.getData().get(i).getGoodsId());
                dataBean.setPrice("" + orderAdapter.getData().get(i).getPrice());
                dataBean.setMainGoodsId(orderAdapter.getData().get(i).getMainGoodsId());
                dataBean.setCommission1Rate(orderAdapter.getData().get(i).getCommission1Rate());
                dataBean.setOneTeamGoodsFlag(orderAdapter.getData().get(i).isOneTeamGoodsFlag());
                // Only the exact value "exchange" is kept as goodsType; any other type, including
                // null, is sent as an empty string.
                dataBean.setGoodsType("exchange".equals(orderAdapter.getData().get(i).getGoodsType()) ? "exchange" : "");
                dataBean.setSuperTeamGoodsFlag(orderAdapter.getData().get(i).isSuperTeamGoodsFlag());
                dataBean.setStockFlag(orderAdapter.getData().get(i).isStockFlag());
                dataBean.setGoodsAccessEntrance(orderAdapter.getData().get(i).getGoodsAccessEntrance());
                dataBean.setDrdType(orderAdapter.getData().get(i).getDrdType());
                data.add(dataBean);
            }
            // drawFlag is false here regardless of entry point, unlike the first request built in
            // initData.
            ReqDiscountsGoodsInfoBean bean = new ReqDiscountsGoodsInfoBean(
                    false,//drawFlag
                    getGoodsGroupId(),//goodsGroupId
                    data,//data
                    getSuperTeamType(),//superTeamType
                    getSuperTeamCount(),//superTeamCount
                    true,//inConfirmOrder
                    getSpecialActId(),
                    getAccessEntrance());
            bean.setProvince(province);
            bean.setCity(city);
            bean.setArea(area);
            bean.setAddress(houseNumber);
            bean.setReceiveName(name);
            bean.setReceivePhone(phone);
            bean.setZzSendFlag(zzSendFlag);
            chooseCoupon = null;
            presenter.getDiscountAndActivity(bean, null);
        }
    }

    /**
     * Merges a redemption item into the order: a row with the same goodsId gets its count
     * increased, e.g. an existing count 1 plus an event count 2 becomes 3; otherwise the item is
     * appended. When the adapter has no rows, the item is not added.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addRedeptionGoods(RedeptionGoodsEvent event) {
        if (event == null || EmptyUtils.isEmpty(event.getGoodsListBean())) {
            return;
        }

        if (orderAdapter != null && !EmptyUtils.isEmpty(orderAdapter.getData())) {
            // Every matching row is updated, so duplicate goodsIds already in the list each
            // receive the added count.
            boolean updateExist = false;
            for (int i = 0; i < orderAdapter.getData().size(); i++) {
                if (orderAdapter.getData().get(i).getGoodsId().equals(event.getGoodsListBean().getGoodsId())) {
                    orderAdapter.getData().get(i).setCount(orderAdapter.getData().get(i).getCount() + event.getGoodsListBean().getCount());
                    updateExist = true;
                }
            }

            if (!updateExist) {
                orderAdapter.addData(event.getGoodsListBean());
            }
        }

        orderAdapter.notifyDataSetChanged();
        // The local recalculation uses the current coupon before recalculateFee clears it and asks
        // the presenter for a fresh calculation.
        presenter.calculateAmount(getAllGoodsTotalPrice(), chooseCoupon);
        tvGoodsCount.setText("共" + getAllGoodsTotalCount() + "件");

        recalculateFee();
    }

    /**
     * Takes the address chosen elsewhere, marks the default address as present so address taps
     * open the manager instead of the add page, stores every field and reprices through
     * recalculateFee. The displayed address text is not changed here.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addressChanged(AddressChangedEvent event) {
        if (event == null || event.getAddressBean() == null) {
            return;
        }

        presenter.setDefalutAddressEmpty(false);
        name = event.getAddressBean().getReceiveName();
        phone = event.getAddressBean().getReceivePhone();
        province = event.getAddressBean().getProvince();
        city = event.getAddressBean().getCity();
        area = event.getAddressBean().getArea();
        houseNumber = event.getAddressBean().getAddress();
        zzSendFlag = event.getAddressBean().isZzSendFlag();
        recalculateFee();
    }

    /**
     * The presenter receives this activity as its OrderConfirmView.
     */
    @Override
    public OrderConfirmPresenter initPresenter() {
        return new OrderConfirmPresenter(this);
    }

    /**
     * One handler for the listed rows; most build a text from the presenter's latest discount data
     * or from a label's shown text and display it in a fresh OrderConfirmDescPopupWindow.
     */
    @OnClick({R.id.ll_top_address, R.id.ll_coupon, R.id.rl_address,
            R.id.ll_distribution, R.id.ll_discount, R.id.rl_suggested_match, R.id.ll_suit_discount,
            R.id.ll_super_group, R.id.ll_store_concessions, R.id.ll_time_limit_discount,
            R.id.ll_points_reduction, R.id.ll_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_integral:
                // Describes the points the order earns, taken from presenter.getOrderPoint().
                postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "积分", "本单可获得" + presenter.getOrderPoint() + "积分");
                new XPopup.Builder(view.getContext())
                        .asCustom(postFeeDescPopupWindow).show();
                break;
            case R.id.ll_coupon:
                // With coupons available, the chooser receives the current choice and can't be
                // closed by back, outside tap or drag; a pick reprices locally through
                // calculateAmount without a new discount request.
                if (!EmptyUtils.isEmpty(presenter.getMineCouponBeanList())) {
                    ChooseCouponPopUpWindow chooseCouponPopUpWindow = new ChooseCouponPopUpWindow(this, presenter.getMineCouponBeanList(), chooseCoupon,
                            new ChooseCouponPopUpWindow.onCouponChoose() {
                                @Override
                                public void onChoose(MineCouponBean mineCouponBean) {
                                    chooseCoupon = mineCouponBean;
                                    presenter.calculateAmount(getAllGoodsTotalPrice(), mineCouponBean);
                                }
                            });
                    new XPopup.Builder(getContext())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(chooseCouponPopUpWindow)
                            .show();
                } else {
                    postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "优惠券", "暂无优惠券");
                    new XPopup.Builder(view.getContext())
                            .asCustom(postFeeDescPopupWindow).show();
                }
                break;
            case R.id.ll_super_group:
                // Leaves without a popup until a discount result exists, as do the store,
                // time-limit and points cases.
                if (presenter.getDiscountsAndActivityBean() == null) {
                    return;
                }
                String desc = "";
                // Type 1 reports the team size from the Intent, type 2 the size from the discount
                // result; any other type shows an empty description.
                if (getSuperTeamType() == 1) {
                    desc = "您开了一个" + getSuperTeamCount() + "人团," + "优惠" + presenter.getDiscountsAndActivityBean().getSuperTeamDiscountPrice() + "元";
                } else if (getSuperTeamType() == 2) {
                    desc = "您参与了" + presenter.getDiscountsAndActivityBean().getSuperTeamCount() + "人团，优惠" + presenter.getDiscountsAndActivityBean().getSuperTeamDiscountPrice() + "元";
                }
                postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "超级拼团", desc);
                new XPopup.Builder(view.getContext())
                        .asCustom(postFeeDescPopupWindow).show();
                break;
            case R.id.ll_store_concessions:
                if (presenter.getDiscountsAndActivityBean() == null) {
                    return;
                }
                String activityNamePrefix = "";
                // Prefixes the activity name and a comma when one is present, then reuses the
                // concessions label's shown text, e.g. the name followed by ",-¥10.0".
                if (!TextUtils.isEmpty(presenter.getDiscountsAndActivityBean().getActivityName())) {
                    activityNamePrefix = presenter.getDiscountsAndActivityBean().getActivityName() + ",";
                }
                postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "店铺优惠", activityNamePrefix + tvConcessionsAmount.getText().toString());
                new XPopup.Builder(view.getContext())
                        .asCustom(postFeeDescPopupWindow).show();
                break;
            case R.id.ll_discount:
                String strDiscount = tvDiscountAmount.getText().toString();
                // Strips the "-¥" prefix that bindCalculateAmountToUI writes, so "-¥12.5" becomes
                // "12.5"; the check uses U+00A5, the same sign used there.
                if (strDiscount.startsWith("-\u00a5")) {
                    strDiscount = strDiscount.substring(2);
                }
                String discountDesc = "本单折扣" + strDiscount + "元";
                postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "折扣", discountDesc);
                new XPopup.Builder(view.getContext())
                        .asCustom(postFeeDescPopupWindow).show();
                break;
            case R.id.ll_distribution:
                // Without per-goods instructions the popup repeats the distribution label text;
                // otherwise it lists the total fee followed by one block per goods with its fee
                // and charging rule.
                if (presenter.getPostFeeBean() == null || presenter.getPostFeeBean().getPostFeeInstructions() == null || presenter.getPostFeeBean().getPostFeeInstructions().size() <= 0) {
                    postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "快递费用说明", tvDistribution.getText().toString());
                    new XPopup.Builder(view.getContext())
                            .asCustom(postFeeDescPopupWindow).show();
                } else {
                    StringBuilder builder = new StringBuilder("运费总计：" + presenter.getPostFeeBean().getPostFee() + "元");
                    for (PostFeeBean.PostFeeInstructions postFeeInstructions : presenter.getPostFeeBean().getPostFeeInstructions()) {
                        builder.append("\n");
                        builder.append(postFeeInstructions.getGoodsDesc() + ",运费" + postFeeInstructions.getPostFee() + "元" + "\n计费方式：" + postFeeInstructions.getCalculateDesc());
                        builder.append("\n");
                    }
                    postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "快递费用说明", builder.toString());
                    new XPopup.Builder(view.getContext())
                            .asCustom(postFeeDescPopupWindow).show();
                }
                break;
            case R.id.rl_address:
            case R.id.ll_top_address:
                // With no default address the add page opens, otherwise the address manager with
                // mode "1".
                if (presenter.isDefalutAddressEmpty()) {
                    AddAddressActivity.jumpAddAddressActivity(OrderConfirmActivity.this, null);
                } else {
                    AddressManagerActivity.jumpAddressManagerActivity(OrderConfirmActivity.this, "1");
                }
                break;
            case R.id.rl_suggested_match:
                // Two or more suggested goods open the Flutter list page with the whole list as
                // JSON; otherwise the first item's detail page opens with access entrance 0.
                if (presenter.getSuggestedMatchGoodsList().size() > 1) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("data", new Gson().toJson(presenter.getSuggestedMatchGoodsList()));
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .arguments(params)
                            .pageName("flutterroute://mall/order/suggested_match_more_page")
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("goodsId", presenter.getSuggestedMatchGoodsList().get(0).getMainGoodsId());
                    params.put("accessEntrance", 0);

                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .arguments(params)
                            .pageName("flutterroute://mall/index/goods_details_page")
                            .build();
                    FlutterBoost.instance().open(options);
                }
                break;
            case R.id.ll_time_limit_discount:
                if (presenter.getDiscountsAndActivityBean() == null) {
                    return;
                }
                // Builds the description from the goods discount fee held in the latest discount
                // result.
                String timeLimitDesc = "限时折扣-\u00a5" + presenter.getDiscountsAndActivityBean().getGoodsDiscountFee() + "元";
                postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "限时折扣", timeLimitDesc);
                new XPopup.Builder(view.getContext())
                        .asCustom(postFeeDescPopupWindow).show();
                break;
            case R.id.ll_points_reduction:
                if (presenter.getDiscountsAndActivityBean() == null) {
                    return;
                }
                String pointsReductionDesc = "积分不足";
                // A non-positive reduction fee shows the not-enough-points text instead of an
                // amount.
                if (presenter.getDiscountsAndActivityBean().getPointsReductionFee() > 0) {
                    pointsReductionDesc = "本单积分抵扣" + presenter.getDiscountsAndActivityBean().getPointsReductionFee() + "元";
                }
                postFeeDescPopupWindow = new OrderConfirmDescPopupWindow(this, "积分抵扣", pointsReductionDesc);
                new XPopup.Builder(view.getContext())
                        .asCustom(postFeeDescPopupWindow).show();
                break;
            default:
                break;
        }
    }

    /**
     * The nickname is passed through CommonUtils.nikeNameIphertext before it is shown together
     * with the team size.
     */
    @Override
    public void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean bean) {
        tvJoinSuperGroupNotice.setVisibility(View.VISIBLE);
        tvJoinSuperGroupNotice.setText("您可参与" + CommonUtils.nikeNameIphertext(bean.getNickName()) + "的" + bean.getSuperTeamCount() + "人团");
    }

    private void orderConfirm(String goodsGroupId) {
        // Submission needs an address (at least one of province, city or area) and a discount
        // result; either missing stops here with a toast.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(area)) {
            ToastUtils.showShortToast(this, "请先添加收货地址");
            return;
        }
        if (presenter.getDiscountsAndActivityBean() == null) {
            ToastUtils.showShortToast(this, "满减活动计算错误");
            return;
        }

        // Street is sent empty; the detailed address line travels as houseNumber.
        ReqOrderConfirmBean reqOrderConfirmBean = new ReqOrderConfirmBean();
        reqOrderConfirmBean.setProvince(province);
        reqOrderConfirmBean.setCity(city);
        reqOrderConfirmBean.setArea(area);
        reqOrderConfirmBean.setZzSendFlag(zzSendFlag);
        reqOrderConfirmBean.setStreet("");
        reqOrderConfirmBean.setHouseNumber(houseNumber);
        reqOrderConfirmBean.setReceiverName(name);
        reqOrderConfirmBean.setReceiverPhone(phone);
        // Pay Score is requested only if the page was opened for it and the box is shown and ticked.
        reqOrderConfirmBean.setWxPayScoreFlag(getWxScoreBuy() && cbCheckWxScore.getVisibility() == View.VISIBLE && cbCheckWxScore.isChecked());
        // oneTeamType stays unset unless a oneTeamActId was passed.
        if (!TextUtils.isEmpty(getOneTeamActId())) {
            reqOrderConfirmBean.setOneTeamType(1);
        }
        reqOrderConfirmBean.setAccessEntrance(getAccessEntrance());
        // String.valueOf writes the raw double, e.g. 24.0 as "24.0", not the DoubleArith.DF format
        // used on screen.
        reqOrderConfirmBean.setPrice(String.valueOf(getAllGoodsTotalPrice()));//商品金额 即goodsList里goodsCount*price以后计算出的金额
        reqOrderConfirmBean.setVideoId(getVideoId());
        reqOrderConfirmBean.setVideoType(getVideoType());
        reqOrderConfirmBean.setOneActId(getOneTeamActId());
        // The nonce, team type and team id come from the discount result the presenter currently
        // holds, so a submit after repricing carries the newest values it received.
        reqOrderConfirmBean.setOrderNonceStr(presenter.getDiscountsAndActivityBean().getOrderNonceStr());
        reqOrderConfirmBean.setSuperTeamType(presenter.getDiscountsAndActivityBean().getSuperTeamType());
        reqOrderConfirmBean.setSuperTeamId(presenter.getDiscountsAndActivityBean().getSuperTeamId());
        reqOrderConfirmBean.setSpecialActId(getSpecialActId());
        // Opening a team (type 1) sends the size from the Intent; any other type sends the size
        // from the discount result.
        if (getSuperTeamType() == 1) {
            reqOrderConfirmBean.setSuperTeamCount(getSuperTeamCount());
        } else {
            reqOrderConfirmBean.setSuperTeamCount(presenter.getDiscountsAndActivityBean().getSuperTeamCount());
        }

        // A couponId is sent only while a coupon is chosen; recalculateFee clears the choice, so
        // repricing drops it from the next submit.
        if (!EmptyUtils.isEmpty(chooseCoupon)) {
            reqOrderConfirmBean.setCouponId(chooseCoupon.getCouponId());
        }

        List<ReqOrderConfirmBean.GoodsListBeanX> goodsListBeanXList = new ArrayList<>();
        // Each adapter row becomes a GoodsListBeanX with its count as a string and the same
        // "exchange"-or-empty goodsType rule as recalculateFee.
        for (int i = 0; i < orderAdapter.getData().size(); i++) {
            ReqOrderConfirmBean.GoodsListBeanX goodsListBeanX = new ReqOrderConfirmBean.GoodsListBeanX(
                    orderAdapter.getData().get(i).getGoodsId(),
                    orderAdapter.getData().get(i).getGoodsName(),
                    String.valueOf(orderAdapter.getData().get(i).getCount()),
                    orderAdapter.getData().get(i).getPic(),
                    "exchange".equals(orderAdapter.getData().get(i).getGoodsType()) ? orderAdapter.getData().get(i).getGoodsType() : "",
                    orderAdapter.getData().get(i).getMainGoodsId(),
                    orderAdapter.getData().get(i).getSpecTitle(),
                    orderAdapter.getData().get(i).getGoodsAccessEntrance(),
                    orderAdapter.getData().get(i).isSuperTeamGoodsFlag(),
                    orderAdapter.getData().get(i).isOneTeamGoodsFlag(),
                    orderAdapter.getData().get(i).getDrdType(),
                    orderAdapter.getData().get(i).isStockFlag());
            goodsListBeanXList.add(goodsListBeanX);
        }
        reqOrderConfirmBean.setGoodsList(goodsListBeanXList);
        reqOrderConfirmBean.setGoodsGroupId(goodsGroupId);
        reqOrderConfirmBean.setRemark(presenter.getRemark());

        // The access entrance is passed to the presenter separately as well as inside the bean.
        presenter.orderConfirm(reqOrderConfirmBean, getAccessEntrance());
    }

    /**
     * A non-null address fills the stored fields, shows the address block and enables submit. A
     * null one shows the add-address prompt in both the top bar and the block, but leaves the
     * stored fields and the submit button as they were.
     */
    @Override
    public void bindDefalutAddressToUI(AddressBean addressBean) {
        if (addressBean != null) {
            llAddressInfo.setVisibility(View.VISIBLE);
            name = addressBean.getReceiveName();
            phone = addressBean.getReceivePhone();
            province = addressBean.getProvince();
            city = addressBean.getCity();
            area = addressBean.getArea();
            houseNumber = addressBean.getAddress();
            zzSendFlag = addressBean.isZzSendFlag();
            tvEmptyAddress.setVisibility(View.GONE);
            btnSubmitOrder.setEnabled(true);

            tvReceiverName.setText(name + " " + phone);
            tvTopAddressInfo.setText(name + "   " + phone);
            // Any literal "null" text inside the address line is removed before display, e.g.
            // "Room 5null" shows as "Room 5".
            tvReceiverAddress.setText(houseNumber.replace("null", ""));
        } else {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            llAddressInfo.setVisibility(View.GONE);
            tvTopAddressInfo.setText("请添加您的收货地址");
            tvEmptyAddress.setText("请添加您的收货地址");
        }
    }

    /**
     * Renders each priced line: most rows show in a bold dark style when their amount is positive
     * and are hidden or greyed otherwise, followed by the totals, Pay Score availability and the
     * bottom amount. For example postFee 0 shows the free-shipping text greyed, while postFee 8.0
     * shows "运费8.0元".
     */
    @Override
    public void bindCalculateAmountToUI(String activityName, double concessionsAmount, double discountAmount, double postFee,
                                        int couponCount, double couponAmount, double totalDiscountAmount, double superGroupDiscount,
                                        double totalAmount, double pointsReductionFee, double timeLimitAmount,
                                        String pointsReductionString, String deliveryDesc, double suitDiscountAmount) {
        // The points row is shown whenever a text is supplied, dark when a reduction applies and
        // grey otherwise; this method never hides it.
        if (!EmptyUtils.isEmpty(pointsReductionString)) {
            llPointsReduction.setVisibility(View.VISIBLE);
            tvPointsReduction.setText(pointsReductionString);
            if (pointsReductionFee > 0) {
                tvPointsReduction.setStrokeWidth(0.5f);
                tvPointsReduction.setTextColor(getResources().getColor(R.color.color333333));
            } else {
                tvPointsReduction.setStrokeWidth(0f);
                tvPointsReduction.setTextColor(getResources().getColor(R.color.color999999));
            }
        }
        // The time-limit row is shown for a positive amount and is not hidden here.
        if (timeLimitAmount > 0) {
            llTimeLimitDiscount.setVisibility(View.VISIBLE);
            // Uses the full-width yen sign U+FFE5, while the other rows use U+00A5.
            tvTimeLimitAmount.setText("-\uffe5" + timeLimitAmount);
            tvTimeLimitAmount.setStrokeWidth(0.5f);
            tvTimeLimitAmount.setTextColor(getResources().getColor(R.color.color333333));
        }
        // When the fee data's popFlag is set the distribution row is hidden; otherwise it shows
        // either the fee or the free-shipping text.
        if (presenter.getPostFeeBean() != null && presenter.getPostFeeBean().isPopFlag()) {
            llDistribution.setVisibility(View.GONE);
        } else {
            llDistribution.setVisibility(View.VISIBLE);
            if (postFee > 0) {
                tvDistribution.setText("运费" + postFee + "元");
                tvDistribution.setStrokeWidth(0.5f);
                tvDistribution.setTextColor(getResources().getColor(R.color.color333333));
            } else {
                tvDistribution.setText("包邮");
                tvDistribution.setStrokeWidth(0f);
                tvDistribution.setTextColor(getResources().getColor(R.color.color999999));
            }
        }

        if (concessionsAmount > 0) {
            if (!TextUtils.isEmpty(activityName)) {
                tvActivityName.setText(activityName);
            }
            tvConcessionsAmount.setText("-\u00a5" + concessionsAmount);
            tvConcessionsAmount.setStrokeWidth(0.5f);
            tvConcessionsAmount.setTextColor(getResources().getColor(R.color.color333333));
        } else {
            tvConcessionsAmount.setText("暂无优惠");
            tvConcessionsAmount.setStrokeWidth(0f);
            tvConcessionsAmount.setTextColor(getResources().getColor(R.color.color999999));
        }

        // Three cases: an applied coupon shows its deduction, else available coupons show their
        // count in the d42129 color, else a grey no-coupon text.
        if (couponAmount > 0) {
            tvCouponAmount.setText("-\u00a5" + couponAmount);
            tvCouponAmount.setStrokeWidth(0.5f);
            tvCouponAmount.setTextColor(getResources().getColor(R.color.color333333));
        } else if (couponCount > 0) {
            tvCouponAmount.setText(couponCount + "张优惠券");
            tvCouponAmount.setStrokeWidth(0.5f);
            tvCouponAmount.setTextColor(getResources().getColor(R.color.d42129));
        } else {
            tvCouponAmount.setText("暂无优惠券");
            tvCouponAmount.setStrokeWidth(0f);
            tvCouponAmount.setTextColor(getResources().getColor(R.color.color999999));
        }

        if (discountAmount > 0) {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscountAmount.setStrokeWidth(0.5f);
            tvDiscountAmount.setTextColor(getResources().getColor(R.color.color333333));
            tvDiscountAmount.setText("-\u00a5" + discountAmount);
        } else {
            llDiscount.setVisibility(View.GONE);
        }

        if (suitDiscountAmount > 0) {
            llSuitDiscount.setVisibility(View.VISIBLE);
            tvSuitDiscount.setStrokeWidth(0.5f);
            tvSuitDiscount.setTextColor(getResources().getColor(R.color.color333333));
            tvSuitDiscount.setText("-\u00a5" + suitDiscountAmount);
        } else {
            llSuitDiscount.setVisibility(View.GONE);
        }

        if (superGroupDiscount > 0) {
            llSuperGroup.setVisibility(View.VISIBLE);
            tvSuperGroupDiscoutPrice.setStrokeWidth(0.5f);
            tvSuperGroupDiscoutPrice.setTextColor(getResources().getColor(R.color.color333333));
            tvSuperGroupDiscoutPrice.setText("-\u00a5" + superGroupDiscount);
        } else {
            llSuperGroup.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(deliveryDesc)) {
            llDeliveryDesc.setVisibility(View.VISIBLE);
            tvDeliveryDesc.setStrokeWidth(0.5f);
            tvDeliveryDesc.setTextColor(getResources().getColor(R.color.color333333));
            tvDeliveryDesc.setText(deliveryDesc);
        } else {
            llDeliveryDesc.setVisibility(View.GONE);
        }

        // Set unconditionally after the concessions block, so an empty activity name clears the
        // label even when concessions are positive.
        tvActivityName.setText(activityName);
        // Both the discount total and the order total are formatted by DoubleArith.DF.
        tvTotalDiscountAmount.setText("优惠\u00a5 " + DoubleArith.DF(totalDiscountAmount));
        tvTotalMoney.setText("\u00a5" + DoubleArith.DF(totalAmount));

        //微信支付分 如果订单金额<=150 显示选择微信支付分和订单金额 否则显示提示信息
        if (totalAmount > 150) {
            // Hiding the checkbox also switches Pay Score off, because orderConfirm and the bottom
            // amount below both require the checkbox to be visible.
            cbCheckWxScore.setVisibility(View.GONE);
            tvUnAvaiableReason.setVisibility(View.VISIBLE);
            tvUnAvaiableReason.setText("订单金额超过先用后付允许金额范围,可在线支付购买");
        } else {
            cbCheckWxScore.setVisibility(View.VISIBLE);
            tvUnAvaiableReason.setVisibility(View.GONE);
        }
        // The bottom amount shows 0.0, and the description stays visible, only when the checkbox
        // is visible and ticked and the page was opened with wxScoreBuy; orderConfirm uses the
        // same condition for the Pay Score flag.
        tvWxScoreBuyDesc.setText("0元下单，确认收货后再付款\uffe5" + DoubleArith.DF(totalAmount));
        //底部确认支付金额
        tvTotalAmount.setText(cbCheckWxScore.getVisibility() == View.VISIBLE && cbCheckWxScore.isChecked() && getWxScoreBuy() ? "0.0" : DoubleArith.DF(totalAmount));
        //确认支付分金额
        tvWxScoreBuyDesc.setVisibility(cbCheckWxScore.getVisibility() == View.VISIBLE && cbCheckWxScore.isChecked() && getWxScoreBuy() ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the ordered goods from the cart when the first Intent row has a cartId, then
     * branches: a Pay Score query string starts WeChat, otherwise goods lacking stock open a popup
     * that can't be dismissed by back or outside tap, otherwise the cashier desk opens and this
     * page closes.
     */
    @Override
    public void orderConfirmSuccess(OrderConfirmBean bean) {
        //从购物车下单时删除购物车中的商品
        if (getGoodsListBean().get(0).getCartId() != null) {
            // Cart ids come from the Intent list, not from the adapter's current rows.
            List<String> cartIdList = new ArrayList<>();
            for (int i = 0; i < getGoodsListBean().size(); i++) {
                cartIdList.add(getGoodsListBean().get(i).getCartId());
            }
            presenter.deleteGoodsFromShoppingCart(cartIdList);
        }
        if (bean.getWxPayScoreMap() != null && !EmptyUtils.isEmpty(bean.getWxPayScoreMap().getWxPayScoreQuery())) {
            wxPayScore(bean.getWxPayScoreMap().getWxPayScoreQuery(), bean.getOrderId());
        } else if (!EmptyUtils.isEmpty(bean.getNotEnoughGoodsIds())) {
            SubmitOrderStockOverPopupWindow submitOrderStockOverPopupWindow = new SubmitOrderStockOverPopupWindow(this, bean);
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(submitOrderStockOverPopupWindow)
                    .show();

        } else {
            // The 15 * 60 * 1000L argument is fifteen minutes in milliseconds, 900000.
            CashierDeskActivity.jumpCashierDeskActivity(this, bean.getOrderId(), String.valueOf(bean.getPrice()),
                    15 * 60 * 1000L, false, bean.getDrdRemindType());
            finish();
        }
    }

    /**
     * After a Pay Score success it calls finishAllActivityExcludeFlutterPage, finishes the current
     * Flutter activity, opens the Flutter pay-success page with the order id and wxScorePayFlag
     * true, then finishes itself.
     */
    @Override
    public void wxScorePaySuccess(String orderId) {
        ToastUtils.showShortToast(this, "微信支付分支付成功");
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("wxScorePayFlag", true);
        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        FlutterBoost.instance().currentActivity().finish();
        FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page", params);
        finish();
    }

    /**
     * A failed Pay Score falls back to the regular cashier desk with the same fifteen-minute
     * value.
     */
    @Override
    public void wxScorePayFailed(OrderConfirmBean bean) {
        CashierDeskActivity.jumpCashierDeskActivity(this, bean.getOrderId(), String.valueOf(bean.getPrice()),
                15 * 60 * 1000L, false, bean.getDrdRemindType());
        finish();
    }

    /**
     * A missing, empty or literal "null" query id sends the user to the cashier desk for the
     * presenter's stored OrderConfirmBean, if there is one; a real id is handed to
     * presenter.wxScorePayQueryResult.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void wxScorePay(WxScorePayEvent event) {
        if (event == null) {
            return;
        }

        if (EmptyUtils.isEmpty(event.getQueryId()) || "null".equals(event.getQueryId())) {
            if (presenter.getOrderConfirmBean() != null) {
                CashierDeskActivity.jumpCashierDeskActivity(this, presenter.getOrderConfirmBean().getOrderId(), String.valueOf(presenter.getOrderConfirmBean().getPrice()),
                        15 * 60 * 1000L, false, presenter.getOrderConfirmBean().getDrdRemindType());
                finish();
            }
        } else {
            presenter.wxScorePayQueryResult(event.getQueryId());
        }

    }

    /**
     * Runs on a new thread: creates the WeChat API object, registers the app id and sends a
     * WXOpenBusinessView request of type "wxpayScoreUse" carrying the server's query string; when
     * the installed WeChat reports a support level below the threshold, a toast asks the user to
     * upgrade instead.
     */
    private void wxPayScore(String wxPayQuery, String orderId) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(OrderConfirmActivity.this, null); //根据上下文创建出IWXAPI
                iwxapi.registerApp("YOUR_WX_APP_ID");
                int wxSdkVersion = iwxapi.getWXAppSupportAPI();
                if (wxSdkVersion >= 620889344) {    //判断微信版本是否支持
                    WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                    req.businessType = "wxpayScoreUse";
                    req.query = wxPayQuery;
                    // extInfo is a JSON string with miniProgramType 0.
                    req.extInfo = "{\"miniProgramType\": 0}";
                    iwxapi.sendReq(req);
                } else {
                    ToastUtils.showShortToast(OrderConfirmActivity.this, "请先升级微信版本");
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the subscribers stop receiving events once the page is destroyed.
        EventBus.getDefault().unregister(OrderConfirmActivity.this);
    }

    /**
     * Scrolling down past 90 dp fades the top address bar in; scrolling back above 90 dp fades it
     * out. Each side also requires no running fade and the opposite current visibility, and an
     * unchanged position does nothing.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            if (scrollY > DisplayUtils.dip2px(this, 90) && !isAnima && View.GONE == llTopAddress.getVisibility()) {
                showMaskAddress(llTopAddress);
            }
        } else if (scrollY < oldScrollY) {
            if (scrollY < DisplayUtils.dip2px(this, 90) && !isAnima && llTopAddress.getVisibility() == View.VISIBLE) {
                hideMaskAddress(llTopAddress);
            }
        }
    }

    /**
     * Fades from opaque to clear over 300 ms and sets the view GONE only at the end, so it stays
     * visible while the fade runs.
     */
    private void hideMaskAddress(final LinearLayout llAddress) {
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setInterpolator(new FastOutSlowInInterpolator());
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnima = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnima = false;
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llAddress.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Makes the view VISIBLE as the fade starts, so the 0-to-1 alpha change over 300 ms can be
     * seen.
     */
    private void showMaskAddress(final LinearLayout llAddress) {
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setInterpolator(new FastOutSlowInInterpolator());
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnima = true;
                llAddress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnima = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llAddress.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

}
