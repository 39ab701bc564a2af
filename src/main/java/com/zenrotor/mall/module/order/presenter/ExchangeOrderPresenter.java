/*
 * Backs the after-sale order screen. It loads refund orders by status and page, confirms receipt,
 * records a return shipment, looks up a courier name and cancels an after-sale request. Each call
 * is asynchronous, and its callback returns early when view is null. Receipt and cancellation ask
 * the view to refresh on code 0, while the courier lookup publishes its result on the default
 * EventBus instead of calling the view.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.event.ExpressCompanyEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

public class ExchangeOrderPresenter extends KBasePresenter<ExchangeOrderView> {
    public ExchangeOrderPresenter(ExchangeOrderView view) {
        super(view);
    }

    public void receiver(String orderUserId){
        ModuleOrderApi.receive(BQJSPUtils.getMemberId(view.getContext()), orderUserId, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    view.refreshDataUI();
                }
            }
        });
    }


    public void getExpressCompanyByCode(String epCode){
        ModuleOrderApi.getExpressCompany(epCode, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null){
                    return;
                }

                if (response.body().getCode() == 0){
                    // Subscribers to ExpressCompanyEvent receive the data string as the server
                    // sent it; the view itself is not called.
                    EventBus.getDefault().post(new ExpressCompanyEvent(response.body().getData()));
                }
            }
        });
    }

    public void writeExpress(String epCode, String orderUserId){
        ModuleOrderApi.writeExpress(orderUserId, epCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }

                // Only the server message is shown, and the view is not refreshed, whatever the
                // code.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
            }
        });
    }


    public void cancleAfterMarket(String orderUserId){
        // The member id comes from a named shared-preferences store under key "id" and defaults to
        // an empty string, rather than coming from BQJSPUtils as in receiver.
        ModuleOrderApi.cancleAfterMarket((String) SharedPreferencesHelper.getInstance(view.getContext(), "baiqiujie").getValue("id", ""), orderUserId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    // On success a fixed message replaces the server one, and then the view
                    // refreshes.
                    ToastUtils.showShortToast(view.getContext(),"取消售后成功");
                    view.refreshDataUI();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }


    public void getRefundOrderListByStatus(int refundStatus,int page){
        // The first argument is always an empty string here.
        ModuleOrderApi.getRefundOrderByStatus("", refundStatus, page, new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                // Data goes to setDataUI whatever the code, so it receives whatever data the reply
                // carries.
                if (view != null){
                    view.setDataUI(response.body().getData());
                }
            }
        });
    }


    @Override
    protected void init() {

    }
}
