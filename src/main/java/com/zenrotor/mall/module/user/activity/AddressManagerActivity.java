/*
 * Lists the user's shipping addresses and handles editing, selecting, setting the default,
 * copying, bulk deletion and adding. The presenter loads page 1 at start, on every restart and
 * after a default change. It hands the rows to bindAddressListDataTOUI, which also reapplies the
 * current manage mode. Item taps are routed by child view id. When opened with type "1", a tap on
 * an item's check area posts that row as an AddressChangedEvent and closes. Deletion sends one
 * request per checked row and removes each row locally as its success arrives.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.user.adapter.AddressAdapter;
import com.zenrotor.mall.module.user.contact.AddressManagerView;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.module.user.presenter.AddressManagerPresenter;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.utils.ToastUtils;

import org.simple.eventbus.EventBus;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 收货地址管理；type 为 "1"（从确认订单进入）时点地址即选中该地址
 */
public class AddressManagerActivity extends KBaseActivity<AddressManagerPresenter> implements AddressManagerView {

    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;

    private final AddressAdapter addressAdapter = new AddressAdapter();
    /**
     * Manage mode. It is toggled by the manage button and reapplied after every reload, so
     * refreshed rows keep the right checkbox visibility.
     */
    private boolean manage;

    /**
     * Type "1" makes a tap on an item's check area select that address and close. Any other value,
     * including a missing extra, leaves those taps with no effect.
     */
    public static void jumpAddressManagerActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView() {
        initToolBar(true, "收货地址");
        rcvAddress.setLayoutManager(new LinearLayoutManager(this));
        rcvAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressBean.RowsBean item = addressAdapter.getItem(position);
            switch (view.getId()) {
                // Both ids open the editor with a PutAddressBean copied field by field from the
                // row. The copied address id is what AddAddressActivity checks to choose edit
                // mode.
                case R.id.ll_edit:
                case R.id.aditem_bianjitv:
                    PutAddressBean putAddressBean = new PutAddressBean();
                    putAddressBean.setAddressId(item.getAddressId());
                    putAddressBean.setReceiveName(item.getReceiveName());
                    putAddressBean.setReceivePhone(item.getReceivePhone());
                    putAddressBean.setProvince(item.getProvince());
                    putAddressBean.setCity(item.getCity());
                    putAddressBean.setArea(item.getArea());
                    putAddressBean.setAddress(item.getAddress());
                    putAddressBean.setDef(item.getDef());
                    putAddressBean.setVirtualNumFlag(item.isVirtualNumFlag());
                    putAddressBean.setZzSendFlag(item.isZzSendFlag());
                    AddAddressActivity.jumpAddAddressActivity(this, putAddressBean);
                    break;
                case R.id.aditem_check:
                    if ("1".equals(getIntent().getStringExtra("type"))) {
                        EventBus.getDefault().post(new AddressChangedEvent(item));
                        finish();
                    }
                    break;
                case R.id.ll_setting_default:
                    // Sends the opposite of the row's current default flag, so each tap toggles
                    // it. setDefaultAddressSuccess then reloads the list.
                    presenter.setDefaultAddress(item.getAddressId(), !item.getDef());
                    break;
                case R.id.ll_copy:
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Joins name, phone and full address with spaces. replace strips the text
                    // "null" that concatenation produces for a missing part such as a null street.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", item.getReceiveName() + " " + item.getReceivePhone() + " "
                            + (item.getProvince() + item.getCity() + item.getArea() + item.getStreet() + item.getAddress()).replace("null", "")));
                    ToastUtils.showShortToast(this, "复制成功");
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // Requests page 1 with an empty first argument; the rows arrive in
        // bindAddressListDataTOUI.
        presenter.getAddressList("", 1);
    }

    /**
     * 从新增 / 编辑地址页返回时刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getAddressList("", 1);
    }

    @Override
    public AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter(this);
    }

    @OnClick({R.id.tv_manage, R.id.cb_check_all, R.id.tv_delete, R.id.tv_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                // Entering or leaving manage mode switches the button text, the bottom action bar
                // and the item checkboxes together.
                manage = !manage;
                tvManage.setText(manage ? "完成" : "管理");
                llManage.setVisibility(manage ? View.VISIBLE : View.GONE);
                addressAdapter.showItemCheckBox(manage);
                break;
            case R.id.cb_check_all:
                // Reads the checkbox after its own toggle, so every row takes the box's new state.
                addressAdapter.checkedAll(cbCheckAll.isChecked());
                break;
            case R.id.tv_delete:
                // Sends one delete request for each checked row. Each success removes its row
                // through deleteAddressSuccess, so the list shrinks as responses arrive.
                for (AddressBean.RowsBean row : addressAdapter.getData()) {
                    if (row.isCheck()) {
                        presenter.deleteAddress(row.getAddressId());
                    }
                }
                break;
            case R.id.tv_add_address:
                AddAddressActivity.jumpAddAddressActivity(this, null);
                break;
        }
    }

    @Override
    public void bindAddressListDataTOUI(List<AddressBean.RowsBean> rows) {
        addressAdapter.setNewData(rows);
        // setNewData replaces the rows, so manage mode must be applied again to show or hide the
        // new items' checkboxes.
        addressAdapter.showItemCheckBox(manage);
    }

    @Override
    public void setDefaultAddressSuccess() {
        presenter.getAddressList("", 1);
    }

    @Override
    public void deleteAddressSuccess(String addressId) {
        // Removes only the first row whose id matches, then stops. An id that is not in the list
        // changes nothing.
        for (int i = 0; i < addressAdapter.getData().size(); i++) {
            if (addressId.equals(addressAdapter.getData().get(i).getAddressId())) {
                addressAdapter.remove(i);
                return;
            }
        }
    }
}
