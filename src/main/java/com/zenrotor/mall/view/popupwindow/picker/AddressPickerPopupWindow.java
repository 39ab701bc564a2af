/*
 * Bottom sheet that loads the member's saved addresses when created and lets the user pick one. A
 * row is checked only when its id equals the caller's address id, and check boxes are switched on
 * after the data arrives. Tapping a row's check box posts an AddressChangedEvent with that row to
 * the default EventBus and closes the sheet. The result therefore reaches subscribers rather than
 * a callback.
 */
package com.zenrotor.mall.view.popupwindow.picker;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.adapter.AddressAdapter;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

/**
 * 在已保存的收货地址中选择，当前地址打勾；选中后发出 AddressChangedEvent
 */
public class AddressPickerPopupWindow extends BottomPopupView {
    private final String addressId;
    /**
     * Created with the popup, so the click listener and the network callback work on one shared
     * adapter.
     */
    private final AddressAdapter addressAdapter = new AddressAdapter();

    public AddressPickerPopupWindow(Context context, String addressId) {
        super(context);
        this.addressId = addressId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_address_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        RecyclerView rcvAddress = findViewById(R.id.rcv_address);
        rcvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.aditem_check) {
                EventBus.getDefault().post(new AddressChangedEvent(addressAdapter.getItem(position)));
                dismiss();
            }
        });
        ModuleUserApi.getAddressList(BQJSPUtils.getMemberId(getContext()), "", 1, new JsonCallback<BQJResponse<AddressBean>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddressBean>> response) {
                // On a non-zero code or missing data the list stays empty and nothing is shown to
                // the user here.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    addressAdapter.setNewData(response.body().getData().getRows());
                    for (AddressBean.RowsBean row : addressAdapter.getData()) {
                        // TextUtils.equals never throws and treats two nulls as equal, so a null
                        // addressId checks only rows that have no id.
                        row.setCheck(TextUtils.equals(addressId, row.getAddressId()));
                    }
                    // Check boxes are switched on only after every row's flag is set, so they
                    // appear with their final marks.
                    addressAdapter.showItemCheckBox(true);
                }
            }
        });
    }
}
