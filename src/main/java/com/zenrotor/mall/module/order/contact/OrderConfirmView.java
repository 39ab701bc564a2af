/*
 * Callbacks the order confirmation screen implements. Most parameter types line up with parts of
 * DiscountsAndActivityBean: the suggested and redemption goods lists, the goods group options, the
 * member super-team data and the address.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;

import java.util.List;

public interface OrderConfirmView extends IKBaseView {
    void bindSuggestedGoodsDataToUI(List<HomeGoodsBean.GoodsBean> goodsBeanList);

    void showSuggestedMatchDialog(List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsGroupOptBeanList);

    void bindRedeptionGoodsDataToUI(List<RedeptionGoodsBean> goodsBeanList);

    void bindOrderIntegralGetDataToUI(int count);

    /**
     * Carries an int type alongside both a redemption item and a suggested item, the two item
     * kinds shown by RedeptionGoodsAdapter and SuggestedMatchGoodsAdapter.
     */
    void getGoodsSpaceSuccess(GoodsSkuBean skuBean, int type, RedeptionGoodsBean redeptionGoods, HomeGoodsBean.GoodsBean suggestedGoods);

    void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean bean);

    void bindDefalutAddressToUI(AddressBean addressBean);

    /**
     * Takes ten double amounts in a row, so arguments must be passed in exactly this order,
     * because swapping two of them still compiles.
     */
    void bindCalculateAmountToUI(String activityName, double concessionsAmount, double discountAmount, double postFee,
                                 int couponCount, double couponAmount, double totalDiscountAmount, double superGroupDiscount,
                                 double totalAmount, double pointsReductionFee, double timeLimitAmount,
                                 String pointsReductionString, String deliveryDesc, double suitDiscountAmount);

    void orderConfirmSuccess(OrderConfirmBean bean);

    /**
     * Success receives only the order id, while failure receives the whole OrderConfirmBean.
     */
    void wxScorePaySuccess(String orderId);

    void wxScorePayFailed(OrderConfirmBean bean);
}
