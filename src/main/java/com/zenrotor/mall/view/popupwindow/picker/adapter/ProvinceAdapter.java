/*
 * Backs the province column of the picker with a BaseAdapter over AddressBean provinces, drawing
 * each name with a tick beside the chosen one. updateSelectedPosition stores the chosen index,
 * where -1 means none. getView compares every row against the bean at that index. Changing the
 * index does not redraw rows by itself.
 */
package com.zenrotor.mall.view.popupwindow.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

    /**
     * Must be -1 or within mProList while rows are drawn, because getView calls mProList.get on
     * it.
     */
    private int provinceIndex = -1;
    Context context;
    List<AddressBean> mProList;

    public ProvinceAdapter(Context ctx, List<AddressBean> proList) {
        context = ctx;
        this.mProList = proList;
    }

    public void updateSelectedPosition(int selectedPosition){
        provinceIndex = selectedPosition;
    }

    public int getSelectedPosition(){
        return provinceIndex;
    }

    @Override
    public int getCount() {
        return mProList.size();
    }

    @Override
    public AddressBean getItem(int i) {
        return mProList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Relies on each id being a decimal long string; any other text throws
        // NumberFormatException.
        return Long.parseLong(mProList.get(i).getId());
    }

    @Override
    public View getView(int i, View cView, ViewGroup viewGroup) {
        if (cView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            cView = inflater.inflate(R.layout.item_city_picker, viewGroup, false);
            Holder holder = new Holder();
            holder.name = cView.findViewById(R.id.tv_name);
            holder.selectImg = cView.findViewById(R.id.img_select);
            cView.setTag(holder);
        }

        // Recycled views already carry the Holder set in the inflate branch above.
        Holder holder = (Holder) cView.getTag();
        AddressBean addressBean = getItem(i);
        holder.name.setText(addressBean.getFullname());
        // A row counts as selected when its full name equals the selected province's. For example,
        // with index 2, row 2 and any other row with the same name get disabled text and a visible
        // tick.
        boolean isSelected = (provinceIndex != -1
                && mProList.get(provinceIndex).getFullname()
                .equals(addressBean.getFullname()));
        holder.name.setEnabled(!isSelected);
        holder.selectImg.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        return cView;
    }

    class Holder {
        TextView name;
        ImageView selectImg;
    }
}
