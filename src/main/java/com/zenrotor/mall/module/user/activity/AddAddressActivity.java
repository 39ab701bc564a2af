/*
 * Lets the user type a shipping address, fill it from pasted free text, or edit an existing one,
 * then saves it through the presenter. The PutAddressBean extra sets the mode: a bean with a
 * non-empty address id means edit, anything else means add, and any non-null bean prefills the
 * form. The chosen region lives in three string fields that setRegion keeps in step with the
 * region label, and both save paths read those fields, not the label. After a successful save the
 * saved address is posted as an AddressChangedEvent and the page closes.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.contact.AddAddressView;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;
import com.zenrotor.mall.module.user.presenter.AddAddressPresenter;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.view.popupwindow.picker.CityPickerPopupWindow;
import com.zenrotor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;
import com.lxj.xpopup.XPopup;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增 / 编辑收货地址；入参带 addressId 时为编辑
 */
public class AddAddressActivity extends KBaseActivity<AddAddressPresenter> implements AddAddressView {

    @BindView(R.id.et_parse_text)
    EditText etParseText;
    @BindView(R.id.et_receive_name)
    EditText etReceiveName;
    @BindView(R.id.et_receive_phone)
    EditText etReceivePhone;
    @BindView(R.id.cb_virtual_num)
    CheckBox cbVirtualNum;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Read from the intent in initView; null when opened to add an address. In edit mode it also
     * supplies the address id and the zz send flag sent on save.
     */
    private PutAddressBean addressBean;
    /**
     * Region parts sent on save. They start empty and setRegion never leaves them null, so a save
     * without a chosen region sends empty strings.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    /**
     * Passing null opens the page in add mode. The bean travels as a Serializable extra under the
     * key that initView reads.
     */
    public static void jumpAddAddressActivity(Activity activity, PutAddressBean addressBean) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("addressBean", addressBean);
        activity.startActivity(intent);
    }

    /**
     * True only when a bean was passed and its address id is non-empty. A bean without an id still
     * prefills the form but saves as a new address.
     */
    private boolean isModify() {
        return addressBean != null && !TextUtils.isEmpty(addressBean.getAddressId());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // Must run before initToolBar, because the title depends on isModify.
        addressBean = (PutAddressBean) getIntent().getSerializableExtra("addressBean");
        initToolBar(true, isModify() ? "编辑收货地址" : "新增收货地址");
        if (addressBean != null) {
            etReceiveName.setText(addressBean.getReceiveName());
            etReceivePhone.setText(addressBean.getReceivePhone());
            cbVirtualNum.setChecked(addressBean.isVirtualNumFlag());
            setRegion(addressBean.getProvince(), addressBean.getCity(), addressBean.getArea());
            etAddress.setText(addressBean.getAddress());
            cbDefault.setChecked(addressBean.getDef());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public AddAddressPresenter initPresenter() {
        return new AddAddressPresenter(this);
    }

    /**
     * Each null part is replaced by "" before the label is built, so the label never shows "null".
     * For example, ("A", "B", null) shows "AB" and sends area as "".
     */
    private void setRegion(String province, String city, String area) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.area = area == null ? "" : area;
        tvRegion.setText(this.province + this.city + this.area);
    }

    @OnClick({R.id.tv_parse, R.id.tv_region, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_parse:
                // Sends the raw pasted text; the parsed fields come back through
                // bindAddressParseAddressResult.
                presenter.oneKeyAddressParse(etParseText.getText().toString());
                break;
            case R.id.tv_region:
                // The picker returns its own AddressBean type, which differs from the order
                // AddressBean imported here, hence the fully qualified names.
                new XPopup.Builder(this).asCustom(new CityPickerPopupWindow(this, new OnCityItemClickListener() {
                    @Override
                    public void onSelected(com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean proBean,
                                           com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean cityBean,
                                           com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean areaBean) {
                        // Province is read directly, while city and area may be null. A pick that
                        // stops early leaves those parts empty.
                        setRegion(proBean.getFullname(), cityBean == null ? "" : cityBean.getFullname(), areaBean == null ? "" : areaBean.getFullname());
                    }
                })).show();
                break;
            case R.id.btn_save:
                // Edit saves also pass the original address id and the zz send flag from the bean,
                // since the form has no field for either.
                if (isModify()) {
                    presenter.modifyAddress(etReceiveName.getText().toString(), addressBean.getAddressId(), etReceivePhone.getText().toString(),
                            province, city, area, etAddress.getText().toString(), cbDefault.isChecked(), addressBean.isZzSendFlag(), cbVirtualNum.isChecked());
                } else {
                    presenter.addNewAddress(etReceiveName.getText().toString(), etReceivePhone.getText().toString(),
                            province, city, area, etAddress.getText().toString(), cbDefault.isChecked(), cbVirtualNum.isChecked());
                }
                break;
        }
    }

    @Override
    public void bindAddressParseAddressResult(OneKeyAddressBean data) {
        // Overwrites name, phone, region and street address only; the virtual number and default
        // checkboxes keep their current state.
        etReceiveName.setText(data.getReceiveName());
        etReceivePhone.setText(data.getReceivePhone());
        setRegion(data.getProvince(), data.getCity(), data.getArea());
        etAddress.setText(data.getAddress());
    }

    @Override
    public void addOrModifySuccess(AddressBean addressBean) {
        // Posts on the default EventBus before finishing, so subscribers receive the address
        // returned by the save.
        EventBus.getDefault().post(new AddressChangedEvent(addressBean));
        finish();
    }
}
