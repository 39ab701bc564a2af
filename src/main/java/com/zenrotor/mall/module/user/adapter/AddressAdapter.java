/*
 * Binds address rows to item_address and lets a screen show a checkbox on every row for bulk
 * selection. The two bulk methods write flags onto every bean in the data list and then redraw the
 * whole list. convert reads those flags back when each row is drawn, so the beans, not the views,
 * hold the selection. Taps on edit, default, check and copy are only registered as child clicks
 * here; the owning screen handles them.
 */
package com.zenrotor.mall.module.user.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * <pre>
 * 　　　　 　 　　▂　　　▂
 * 　　　　　　　▉▉▉▉▉▉▉
 * 　　　　　　　▉▉▉▉▉▉▉
 * 　　　　　   ◥█████◣
 * 　　　██         ◥██◣
 * 　　   ▊▋        █ █◣
 * 　    ▊▋▋▋     █ █　◣
 * 　　   ▊▋▋        █◤
 * 　　　██        ◢◤
 * 　　　 ███▅▅▅▅██◤
 * 　　　　　　　◥   ◥
 *
 *    功能描述：地址适配器
 *
 * </pre>
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean.RowsBean, BaseViewHolder> {
    public AddressAdapter() {
        // Starts from an empty ArrayList, so getData() has a list to loop over before any data is
        // set.
        super(R.layout.item_address, new ArrayList<>());
    }

    /**
     * An empty list is skipped without a refresh. Otherwise every bean's showCheck flag is set,
     * and notifyDataSetChanged redraws all rows so convert can apply the new visibility.
     */
    public void showItemCheckBox(boolean showItemCheckBox) {
        if (getData() != null && getData().size() > 0) {
            for (AddressBean.RowsBean rowsBean : getData()) {
                rowsBean.setShowCheck(showItemCheckBox);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Works like showItemCheckBox, but sets each bean's check flag. Rebinding then ticks or clears
     * every visible box.
     */
    public void checkedAll(boolean checked) {
        if (getData() != null && getData().size() > 0) {
            for (AddressBean.RowsBean rowsBean : getData()) {
                rowsBean.setCheck(checked);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.RowsBean item) {
        helper.setText(R.id.tv_address_name, item.getReceiveName());
        helper.setText(R.id.tv_address_phone, item.getReceivePhone());
        // Joining String fields that are null produces the text "null", and replace removes it.
        // For example, a null street gives province + city + area + address with nothing in
        // between.
        helper.setText(R.id.tv_address_info, (item.getProvince() + item.getCity() + item.getArea() + item.getStreet() + item.getAddress()).replace("null", ""));
        if (item.getDef()) {
            helper.setText(R.id.tv_setting_default, "默认地址");
            helper.setImageResource(R.id.img_setting_default, R.mipmap.ic_address_checked);

        } else {
            helper.setText(R.id.tv_setting_default, "设置为默认地址");
            helper.setImageResource(R.id.img_setting_default, R.mipmap.ic_address_unchcked);
        }

        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.aditem_bianjitv);
        helper.addOnClickListener(R.id.aditem_check);
        helper.addOnClickListener(R.id.ll_setting_default);
        helper.addOnClickListener(R.id.ll_copy);
        CheckBox cbItemCheck = helper.getView(R.id.cb_item_check);
        // GONE hides the checkbox without leaving empty space in the row.
        cbItemCheck.setVisibility(item.isShowCheck() ? View.VISIBLE : View.GONE);
        // The row's earlier address must not hear the check being set for this one.
        cbItemCheck.setOnCheckedChangeListener(null);
        helper.setChecked(R.id.cb_item_check, item.isCheck());
        // Writes the user's tick straight into the bean, so checkedAll and later rebinds see the
        // same state.
        cbItemCheck.setOnCheckedChangeListener((buttonView, isChecked) -> item.setCheck(isChecked));

    }
}
