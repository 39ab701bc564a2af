/*
 * Loads, changes and deletes the member's saved addresses for an AddressManagerView. Each call
 * sends the member id from BQJSPUtils together with its own arguments to ModuleUserApi.
 * JsonCallback handlers return early when view is null and act only on a response code of 0.
 * Successful calls report through bindAddressListDataTOUI, setDefaultAddressSuccess or
 * deleteAddressSuccess. The two write calls show the server message on failure, while a failed
 * list load produces no feedback.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.AddressManagerView;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class AddressManagerPresenter extends KBasePresenter<AddressManagerView> {

    public AddressManagerPresenter(AddressManagerView view){
        super(view);
    }


    /**
     * Fetches one page of addresses filtered by keyword. Only getRows() of the returned data is
     * passed to the view.
     */
    public void getAddressList(String keyword,int pageNum){
        ModuleUserApi.getAddressList(BQJSPUtils.getMemberId(view.getContext()), keyword, pageNum, new JsonCallback<BQJResponse<AddressBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddressBean>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    view.bindAddressListDataTOUI(response.body().getData().getRows());
                }
            }
        });
    }

    /**
     * isDefault is sent to the server and also chooses the toast text: true confirms that a
     * default was set, false confirms that it was cleared.
     */
    public void setDefaultAddress(String addressId,boolean isDefault){
        ModuleUserApi.setDefaultAddress(BQJSPUtils.getMemberId(view.getContext()), addressId, isDefault, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    ToastUtils.showShortToast(view.getContext(),isDefault ? "默认地址设置成功" : "取消默认地址成功");
                    view.setDefaultAddressSuccess();
                }else{
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    public void deleteAddress(String addressId){
        ModuleUserApi.deleteAddress(BQJSPUtils.getMemberId(view.getContext()), addressId, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    ToastUtils.showShortToast(view.getContext(),"地址删除成功");
                    // The addressId captured from the call is passed back to the view, which tells
                    // it which entry was removed.
                    view.deleteAddressSuccess(addressId);
                }else{
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected void init() {

    }

}
