/*
 * Validates address form input from an AddAddressView and sends it through ModuleUserApi in one of
 * three ways: parse a free-text address in one step, modify an existing address, or add a new one.
 * Each method checks its inputs in a fixed order and returns at the first failure with a toast, so
 * one attempt shows at most one validation message. The network callbacks return early when the
 * inherited view field is null by the time the response arrives. Otherwise they pass results back
 * through bindAddressParseAddressResult or addOrModifySuccess.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.AddAddressView;
import com.zenrotor.mall.module.user.entity.AddAddressResultBean;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class AddAddressPresenter extends KBasePresenter<AddAddressView> {

    public AddAddressPresenter(AddAddressView view){
        super(view);
    }


    /**
     * Sends raw address text to the server for structured parsing. TextUtils.isEmpty treats both
     * null and "" as empty, so either one gets a toast and no request is made.
     */
    public void oneKeyAddressParse(String addressText){
        if(TextUtils.isEmpty(addressText)){
            ToastUtils.showShortToast(view.getContext(),"请输入地址信息");
            return;
        }

        ModuleUserApi.oneKeyParseAddress(addressText, new DialogCallback<BQJResponse<OneKeyAddressBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OneKeyAddressBean>> response) {
                if(view == null){
                    return;
                }
                // Code 0 means success, and the parsed OneKeyAddressBean goes to the view. Any
                // other code shows the server's message instead.
                if(response.body().getCode() == 0){
                    view.bindAddressParseAddressResult(response.body().getData());
                }else{
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    /**
     * Updates the address identified by addressId. zzSendFlag is not put into the request bean; it
     * is only carried into the AddressBean handed to the view on success.
     */
    public void modifyAddress(String receiveName,
                              String addressId,
                              String receivePhone,
                              String province,
                              String city,
                              String area,
                              String address,
                              boolean def,
                              boolean zzSendFlag,
                              boolean virtualNumFlag){
        if(TextUtils.isEmpty(receiveName)){
            ToastUtils.showShortToast(view.getContext(),"请输入收件人姓名");
            return;
        }

        // The required phone length depends on virtualNumFlag: 11 for a normal number and 16 for a
        // virtual one. For example, a 15-character number with virtualNumFlag true fails here and
        // shows the 16-digit prompt. receivePhone must be non-null because its length is read
        // directly.
        int length = 11;
        if(virtualNumFlag){
            length = 16;
        }
        if(receivePhone.length() != length){
            ToastUtils.showShortToast(view.getContext(),virtualNumFlag ? "请输入16位虚拟手机号码" : "请输入11位手机号码");
            return;
        }

        // The three region parts are joined before the check, so it passes as soon as any one of
        // them has text.
        if(TextUtils.isEmpty(province + city + area)){
            ToastUtils.showShortToast(view.getContext(),"请选择所在地区");
            return;
        }

        if(TextUtils.isEmpty(address)){
            ToastUtils.showShortToast(view.getContext(),"请填写详细地址");
            return;
        }

        // Unlike addNewAddress, the modify request carries its fields, including addressId, in a
        // PutAddressBean rather than a string map.
        PutAddressBean addressBean = new PutAddressBean();
        addressBean.setAddress(address);
        addressBean.setAddressId(addressId);
        addressBean.setArea(area);
        addressBean.setCity(city);
        addressBean.setProvince(province);
        addressBean.setReceiveName(receiveName);
        addressBean.setReceivePhone(receivePhone);
        addressBean.setDef(def);
        addressBean.setVirtualNumFlag(virtualNumFlag);
        ModuleUserApi.modifyAddress(BQJSPUtils.getMemberId(view.getContext()), addressBean, new DialogCallback<BQJResponse<AddAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddAddressResultBean>> response) {
                if(view == null){
                    return;
                }

                // The server message is shown before the code is checked, so both success and
                // failure give the user feedback.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode() == 0){
                    // The bean is rebuilt from the method arguments captured by this callback, not
                    // from the response, and it reuses the caller's addressId.
                    AddressBean addressBean = new AddressBean(
                            addressId,
                            receiveName,
                            receivePhone,
                            province,
                            city,
                            area,
                            address,
                            def,
                            zzSendFlag
                    );
                    view.addOrModifySuccess(addressBean);
                }
            }
        });
    }

    /**
     * Creates a new address. There is no id yet, so the id used on success comes from the server's
     * response.
     */
    public void addNewAddress(String receiveName,
                              String receivePhone,
                              String province,
                              String city,
                              String area,
                              String address,
                              boolean def,
                              boolean virtualNumFlag){
        if(TextUtils.isEmpty(receiveName)){
            ToastUtils.showShortToast(view.getContext(),"请输入收件人姓名");
            return;
        }

        int length = 11;
        if(virtualNumFlag){
            length = 16;
        }
        if(receivePhone.length() != length){
            ToastUtils.showShortToast(view.getContext(),virtualNumFlag ? "请输入16位虚拟手机号码" : "请输入11位手机号码");
            return;
        }

        if(TextUtils.isEmpty(province + city + area)){
            ToastUtils.showShortToast(view.getContext(),"请选择所在地区");
            return;
        }

        if(TextUtils.isEmpty(address)){
            ToastUtils.showShortToast(view.getContext(),"请填写详细地址");
            return;
        }

        // Booleans go into the map as the strings "true" or "false" via String.valueOf.
        HashMap<String ,String> params = new HashMap<>();
        params.put("receiveName",receiveName);
        params.put("receivePhone",receivePhone);
        params.put("province",province);
        params.put("city",city);
        params.put("area",area);
        params.put("address",address);
        params.put("def",String.valueOf(def));
        params.put("virtualNumFlag",String.valueOf(virtualNumFlag));

        ModuleUserApi.addNewAddress(BQJSPUtils.getMemberId(view.getContext()), params, new DialogCallback<BQJResponse<AddAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddAddressResultBean>> response) {
                if(view == null){
                    return;
                }

                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                // Success also needs a non-empty addressId in the response data, because the new
                // AddressBean is keyed by it. A code of 0 with a blank id shows the message but
                // does not notify the view.
                if(response.body().getCode() == 0 && !TextUtils.isEmpty(response.body().getData().getAddressId())){
                    AddressBean addressBean = new AddressBean(
                            response.body().getData().getAddressId(),
                            receiveName,
                            receivePhone,
                            province,
                            city,
                            area,
                            address,
                            def,
                            response.body().getData().isZzSendFlag()
                    );
                    view.addOrModifySuccess(addressBean);
                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
