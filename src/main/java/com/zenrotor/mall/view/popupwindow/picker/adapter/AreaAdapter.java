/*
 * Adapts a list of district AddressBeans to list rows, each showing the full name and a tick
 * image. A single selected index, with -1 meaning none, is written by updateSelectedPosition and
 * read by getSelectedPosition. getView uses that index to disable the chosen row's text and show
 * its tick.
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

public class AreaAdapter extends BaseAdapter {

    /**
     * Must be -1 or a valid index into mDistrictList whenever rows are drawn, since getView looks
     * it up.
     */
    private int districtIndex = -1;
    Context context;

    List<AddressBean> mDistrictList;

    public AreaAdapter(Context ctx, List<AddressBean> districtList) {
        context = ctx;
        this.mDistrictList = districtList;

    }

    public int getSelectedPosition(){
        return districtIndex;
    }

    public void updateSelectedPosition(int selectedPosition){
        districtIndex = selectedPosition;
    }

    @Override
    public int getCount() {
        return mDistrictList.size();
    }

    @Override
    public AddressBean getItem(int i) {
        return mDistrictList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are parsed as numbers, so a non-numeric id throws NumberFormatException.
        return Long.parseLong(mDistrictList.get(i).getId());
    }

    @Override
    public View getView(int i, View cView, ViewGroup viewGroup) {
        if (cView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            cView = inflater.inflate(R.layout.item_city_picker, viewGroup, false);
            Holder holder = new Holder();
            holder.name = cView.findViewById(R.id.tv_name);
            holder.selectImg = cView.findViewById(R.id.img_select);
            // The Holder stored as the tag lets recycled rows skip findViewById.
            cView.setTag(holder);
        }

        Holder holder = (Holder) cView.getTag();
        AddressBean addressBean = getItem(i);
        holder.name.setText(addressBean.getFullname());
        // Matching is by full name, not position, so every row sharing the selected district's
        // name is drawn as selected.
        boolean isSelected = (districtIndex != -1
                    && mDistrictList.get(districtIndex).getFullname()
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
