/*
 * Holds the confirm-order page's pricing state and drives its requests. getDiscountAndActivity
 * must succeed first: it caches the discount response, postage, coupon and suggestion lists and
 * points, then calls calculateAmount, which combines that cache with the goods total and the
 * chosen coupon into totalAmount. orderConfirm stores the submit result, which
 * wxScorePayQueryResult reads later, so the query has to follow a successful submit. Result
 * callbacks that touch the view return early once it is gone, and a failed response only shows the
 * server message.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderConfirmView;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.PostFeeBean;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;
import com.zenrotor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.zenrotor.mall.module.order.entity.ReqOrderConfirmBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：向服务端计算优惠和运费，本地按所选优惠券算出应付金额，提交订单，查询微信支付分结果
 */
public class OrderConfirmPresenter extends KBasePresenter<OrderConfirmView> {
    /**
     * Last successful discount response; null until then, and calculateAmount does nothing while
     * it is null.
     */
    private DiscountsAndActivityBean discountsAndActivityBean;
    /**
     * May be null even after a response; calculateAmount then counts postage as 0.
     */
    private PostFeeBean postFeeBean;
    /**
     * Never null: it starts empty, and a null list from the server is replaced by an empty one.
     * Its size goes to the page as the coupon count.
     */
    private List<MineCouponBean> mineCouponBeanList = new ArrayList<>();
    private List<HomeGoodsBean.GoodsBean> suggestedMatchGoodsList = new ArrayList<>();
    /**
     * 0 until the first successful discount response.
     */
    private int orderPoint;
    /**
     * Result of the latest calculateAmount; 0 before the first one.
     */
    private double totalAmount;
    /**
     * Starts as an empty string rather than null; only the getter and setter touch it.
     */
    private String remark = "";
    /**
     * True when the last discount response had no address; the page can change it through the
     * setter.
     */
    private boolean defalutAddressEmpty;
    /**
     * Set only by a successful orderConfirm; wxScorePayQueryResult reads it.
     */
    private OrderConfirmBean orderConfirmBean;

    public OrderConfirmPresenter(OrderConfirmView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 计算优惠、活动和运费，并把收货地址、金额、换购和推荐搭配商品、可得积分交给页面
     */
    public void getDiscountAndActivity(ReqDiscountsGoodsInfoBean bean, MineCouponBean coupon) {
        // Both the member id and the dialog callback take the view's context, so this must be
        // called while the view is attached.
        ModuleOrderApi.getDiscountsAndActivity(BQJSPUtils.getMemberId(view.getContext()), bean, new DialogCallback<BQJResponse<DiscountsAndActivityBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DiscountsAndActivityBean>> response) {
                // The page may have closed while the request was running.
                if (view == null) {
                    return;
                }
                DiscountsAndActivityBean data = response.body().getData();
                // On an error code or empty data only the message is shown, and every cached field
                // keeps its previous value.
                if (response.body().getCode() != 0 || data == null) {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    return;
                }
                // Cached before calculateAmount below, which reads these fields.
                discountsAndActivityBean = data;
                postFeeBean = data.getPostFeeInfo();
                mineCouponBeanList = data.getCouponList() == null ? new ArrayList<>() : data.getCouponList();
                suggestedMatchGoodsList = data.getSuggestedGoodsList() == null ? new ArrayList<>() : data.getSuggestedGoodsList();
                orderPoint = data.getOrderPoint();
                // The flag and the page's address both come from the same possibly-null address.
                defalutAddressEmpty = data.getAddress() == null;
                view.bindDefalutAddressToUI(data.getAddress());

                // The goods total uses plain double arithmetic over the request lines, e.g. price
                // "12.5" × amount "2" plus "3" × "1" gives 28.0. A non-numeric string throws
                // NumberFormatException here, after the fields above have already been cached.
                double goodsTotalPrice = 0;
                for (ReqDiscountsGoodsInfoBean.DataBean dataBean : bean.getData()) {
                    goodsTotalPrice += Double.parseDouble(dataBean.getPrice()) * Integer.parseInt(dataBean.getAmount());
                }
                // Must run after the fields above are set, since it reads
                // discountsAndActivityBean, postFeeBean and mineCouponBeanList.
                calculateAmount(goodsTotalPrice, coupon);
                view.bindRedeptionGoodsDataToUI(data.getRedeptionGoodsList());
                view.bindSuggestedGoodsDataToUI(suggestedMatchGoodsList);
                view.bindOrderIntegralGetDataToUI(orderPoint);
                // The group-option dialog appears only when EmptyUtils reports the option as not
                // empty.
                if (!EmptyUtils.isEmpty(data.getGoodsGroupOpt())) {
                    view.showSuggestedMatchDialog(data.getGoodsGroupOpt());
                }
                if (data.getMemberWithSuperTeam() != null) {
                    view.showJoinSuperGroupNotice(data.getMemberWithSuperTeam());
                }
            }
        });
    }

    /**
     * 应付 = 商品金额 + 运费 - 店铺优惠 - 折扣 - 优惠券 - 超级拼团 - 积分抵扣 - 限时折扣 - 套装优惠
     */
    public void calculateAmount(double goodsTotalPrice, MineCouponBean coupon) {
        // The goods total is not stored, so a caller recomputing for another coupon must pass the
        // same total again; a null coupon counts as 0. Example: goods 100, postage 8, concessions
        // 5, coupon 10, points 2, suit 3 and the other discounts 0 add up to 20 off, giving 108 −
        // 20 = 88.
        DiscountsAndActivityBean bean = discountsAndActivityBean;
        // Nothing to compute before the first successful discount response.
        if (bean == null) {
            return;
        }
        double postFee = postFeeBean == null ? 0 : postFeeBean.getPostFee();
        double couponAmount = coupon == null ? 0 : coupon.getDiscountedPrice();
        double totalDiscountAmount = 0;
        // The seven discounts are summed one by one through DoubleArith before the total is
        // subtracted.
        for (double discount : new double[]{bean.getConcessionsAmount(), bean.getDiscountAmount(), couponAmount, bean.getSuperTeamDiscountPrice(),
                bean.getPointsReductionFee(), bean.getGoodsDiscountFee(), bean.getSuitDiscountAmount()}) {
            totalDiscountAmount = DoubleArith.add(totalDiscountAmount, discount);
        }
        // Nothing clamps the result, so discounts larger than goods plus postage give a negative
        // totalAmount.
        totalAmount = DoubleArith.sub(DoubleArith.add(goodsTotalPrice, postFee), totalDiscountAmount);
        // The page receives each part as well as the total, so it can show the full breakdown.
        view.bindCalculateAmountToUI(bean.getActivityName(), bean.getConcessionsAmount(), bean.getDiscountAmount(), postFee,
                mineCouponBeanList.size(), couponAmount, totalDiscountAmount, bean.getSuperTeamDiscountPrice(), totalAmount,
                bean.getPointsReductionFee(), bean.getGoodsDiscountFee(), bean.getPointsReductionString(), bean.getDeliveryDesc(),
                bean.getSuitDiscountAmount());
    }

    /**
     * 换购（type 3）或推荐搭配（type 4）商品的规格
     */
    public void getGoodsSspace(RedeptionGoodsBean redeptionGoods, HomeGoodsBean.GoodsBean suggestedGoods, int type) {
        // The redemption item wins when both are given; suggestedGoods must be non-null when
        // redeptionGoods is null.
        String goodsId = redeptionGoods != null ? redeptionGoods.getMainGoodsId() : suggestedGoods.getMainGoodsId();
        ModuleMainApiManager.goodsSku(goodsId, BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<GoodsSkuBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // Both items and the type go back unchanged, so the page knows which item the
                    // specs belong to.
                    view.getGoodsSpaceSuccess(response.body().getData(), type, redeptionGoods, suggestedGoods);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 提交订单
     */
    public void orderConfirm(ReqOrderConfirmBean bean, int accessEntrance) {
        // accessEntrance goes to the API as its own argument, in addition to whatever the bean
        // holds.
        ModuleOrderApi.submitOrder(BQJSPUtils.getMemberId(view.getContext()), bean, accessEntrance, new DialogCallback<BQJResponse<OrderConfirmBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderConfirmBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // Stored before notifying the page, so a later wxScorePayQueryResult can read
                    // it.
                    orderConfirmBean = response.body().getData();
                    view.orderConfirmSuccess(orderConfirmBean);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 从购物车下单后删除购物车里的这些商品
     */
    public void deleteGoodsFromShoppingCart(List<String> cartIds) {
        // Ids are joined with commas, e.g. [a, b] becomes "a,b". The response is ignored and no
        // dialog is shown, so a failed delete goes unnoticed.
        ModuleMainApiManager.shoppingCartDelete(BQJSPUtils.getMemberId(view.getContext()), TextUtils.join(",", cartIds), new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
            }
        });
    }

    /**
     * 微信支付分页面返回后查询订单是否已用支付分下单
     */
    public void wxScorePayQueryResult(String queryId) {
        ModuleOrderApi.wxPayScoreQuery(queryId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                // Code 0 reports success with the stored order id; any other code hands the stored
                // submit result back for the failure path. Both paths read orderConfirmBean, so a
                // successful orderConfirm must have set it.
                if (response.body().getCode() == 0) {
                    view.wxScorePaySuccess(orderConfirmBean.getOrderId());
                } else {
                    view.wxScorePayFailed(orderConfirmBean);
                }
            }
        });
    }

    /**
     * Returns the value from the latest calculateAmount, or 0 before the first one.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public List<HomeGoodsBean.GoodsBean> getSuggestedMatchGoodsList() {
        return suggestedMatchGoodsList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isDefalutAddressEmpty() {
        return defalutAddressEmpty;
    }

    /**
     * Lets the page overwrite the flag that the last discount response set.
     */
    public void setDefalutAddressEmpty(boolean defalutAddressEmpty) {
        this.defalutAddressEmpty = defalutAddressEmpty;
    }

    public int getOrderPoint() {
        return orderPoint;
    }

    public List<MineCouponBean> getMineCouponBeanList() {
        return mineCouponBeanList;
    }

    public DiscountsAndActivityBean getDiscountsAndActivityBean() {
        return discountsAndActivityBean;
    }

    public PostFeeBean getPostFeeBean() {
        return postFeeBean;
    }

    public OrderConfirmBean getOrderConfirmBean() {
        return orderConfirmBean;
    }
}
