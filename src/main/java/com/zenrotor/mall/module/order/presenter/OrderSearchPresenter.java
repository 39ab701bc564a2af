/*
 * Runs keyword order search for an OrderSearchView. It also handles the same per-order actions as
 * the list screen, plus express number entry, express company lookup and after-sales cancellation.
 * Each method sends one asynchronous request and handles it in onSuccess, which returns if the
 * view is null and otherwise checks the body code before calling the view or showing a toast. Most
 * results go to view methods; the express company lookup instead posts an ExpressCompanyEvent on
 * the default EventBus. The cancel, confirm, remind, delete, update and add-cart handlers behave
 * like OrderPresenter's.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.event.ExpressCompanyEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderSearchView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

/**
 * Because it implements OrderListAdapter.OrderActions, the order list adapter can send its
 * per-order actions to this presenter as well as to OrderPresenter.
 */
public class OrderSearchPresenter extends KBasePresenter<OrderSearchView> implements OrderListAdapter.OrderActions {
    public OrderSearchPresenter(OrderSearchView view) {
        super(view);
    }

    /**
     * 订单根据关键词查询
     *
     * @param page
     * @param keywords
     */
    public void orderSearchByKeywords(int page, String keywords) {
        // A search counts as successful only with status 200, code 0 and non-null data; otherwise
        // nothing is shown, not even a toast.
        ModuleOrderApi.orderSearch(page, keywords, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getStatus() == 200 && response.body().getCode() == 0 && response.body().getData() != null) {

                    // When eggsMap is present, the dialog is requested first and the results are
                    // still bound right after; without it, only the results are bound.
                    if (response.body().getData().getEggsMap() != null) {
                        view.showSearchEggsDialog(response.body().getData().getEggsMap());
                    }
                    view.setOrderSearchDataUI(response.body().getData());
                }
            }
        });
    }


    /**
     * 修改订单
     *
     * @param orderId
     * @param patchOrderBean
     */
    public void orderUpdate(String orderId, PatchOrderBean patchOrderBean, OrderAddressBean orderAddressBean) {
        // The token authenticates the request, and only patchOrderBean is sent. After a code 0
        // response with data, orderId and orderAddressBean are handed back to the view together
        // with the reminder type.
        ModuleOrderApi.orderUpdate(BQJSPUtils.getToken(view.getContext()), patchOrderBean, new DialogCallback<BQJResponse<UpdateAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UpdateAddressResultBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    ToastUtils.showShortToast(view.getContext(), "订单地址修改成功");
                    view.addressModifySuccess(orderId, orderAddressBean, response.body().getData().getDrdRemindType());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * The parameters are (express, orderUserId), but the API receives them in the opposite order,
     * orderUserId first.
     */
    public void writeExpress(String express, String orderUserId) {
        ModuleOrderApi.writeExpress(orderUserId, express, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                // The server message is shown whatever the code, so success and failure both
                // appear only as this toast, and no view method is called.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * 根据快递号识别快递公司code
     *
     * @param expressNo
     */
    public void getExpressCompanyByCode(String expressNo) {
        // This callback is built without a context, unlike most requests in this class.
        ModuleOrderApi.getExpressCompany(expressNo, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) {
                    return;
                }

                // The detected company code goes out as an ExpressCompanyEvent to any subscriber
                // rather than to the view, and a nonzero code posts nothing. A null view also
                // suppresses the event.
                if (response.body().getCode() == 0) {
                    EventBus.getDefault().post(new ExpressCompanyEvent(response.body().getData()));
                }
            }
        });
    }

    @Override
    protected void init() {

    }

    /**
     * 订单再来一单
     *
     * @param orderAddCartBean 再来一单Bean
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (view == null) {
                    return;
                }
                // Both code 0 and status 200 must hold; otherwise the server message is shown.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.addCartSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 取消售后
     *
     * @param afterSaleId 售后ID
     */
    public void cancleAfterMarket(String afterSaleId) {
        // The member id here comes from the "baiqiujie" preference store under key "id", not from
        // BQJSPUtils.getMemberId as elsewhere.
        String memberId = (String) SharedPreferencesHelper.getInstance(view.getContext(), "baiqiujie").getValue("id", "");

        // On code 0 the view reloads its data through refreshDataUI instead of receiving a changed
        // item.
        ModuleOrderApi.cancleAfterMarket(memberId, afterSaleId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "取消售后成功");
                    view.refreshDataUI();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId      订单id
     * @param cancleReason 取消原因
     */
    public void orderCancle(final String orderId, String cancleReason) {
        // On code 0 a toast is shown, then orderCancleSuccess is called without the id; other
        // codes show the server message.
        ModuleOrderApi.orderCancle(orderId, cancleReason, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                    view.orderCancleSuccess();
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 确认收货
     *
     * @param orderId  订单id
     * @param isExtend 是否是延长收货
     */
    public void orderConfirm(final String orderId, final boolean isExtend) {
        // isExtend selects the toast text and is passed to orderConfirmSuccess, which runs before
        // the toast.
        ModuleOrderApi.orderConfirm(orderId, isExtend, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    view.orderConfirmSuccess(orderId, isExtend);

                    if (!isExtend) {
                        ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                    }
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 订单催单
     *
     * @param orderId 订单id
     */
    public void orderRemind(final String orderId) {
        // On code 0 the fixed toast comes before orderRemindSuccess, which receives no order id.
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    ToastUtils.showShortToast(view.getContext(), "小悦会尽快给你发货哦！");
                    view.orderRemindSuccess();
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 订单删除
     *
     * @param orderId 订单ID
     */
    public void orderDelete(final String orderId) {
        // The view receives the deleted orderId on code 0; other codes show the server message.
        ModuleOrderApi.orderDelete(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    view.deleteOrderSuccess(orderId);
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }

            }
        });
    }
}
