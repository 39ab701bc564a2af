/*
 * Bottom sheet for picking a province, then a city, then a district from a region tree loaded once
 * from the server on creation. One list view serves all three levels by swapping its adapter. The
 * tabs above it show each level's current choice, with an underline moved under the active tab.
 * Picking an item builds the next level's adapter from that item's child list. The listener gets
 * the choice when a district is picked or the picked item has no children, and then the sheet
 * closes. The close icon reports a cancel instead.
 */
package com.zenrotor.mall.view.popupwindow.picker;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.view.popupwindow.picker.adapter.AreaAdapter;
import com.zenrotor.mall.view.popupwindow.picker.adapter.ProvinceAdapter;
import com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean;
import com.zenrotor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 省市区选择：省、市、区三级依次选择，选到没有下一级时回调 onSelected
 */
public class CityPickerPopupWindow extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.selected_line)
    View selectedLine;
    @BindView(R.id.bqj_list_view)
    BQJListView bqjListView;

    private final OnCityItemClickListener listener;
    /**
     * Filled in place by the area request. The province adapter wraps this same list, so
     * notifyDataSetChanged is enough to show new data.
     */
    private final List<AddressBean> provinceList = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    /**
     * Null until a province is picked; every province pick replaces it with a fresh adapter.
     */
    private AreaAdapter cityAdapter;
    /**
     * Null until a city is picked, and reset to null whenever the province changes, so a district
     * from an earlier province is never reported.
     */
    private AreaAdapter areaAdapter;

    public CityPickerPopupWindow(Context context, OnCityItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_city_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler from this
        // view's children; every step below relies on them.
        ButterKnife.bind(this);
        provinceAdapter = new ProvinceAdapter(getContext(), provinceList);
        // The province level shows first and stays empty until the request below fills
        // provinceList.
        showLevel(tvProvince, provinceAdapter);
        bqjListView.setOnItemClickListener((parent, view, position, id) -> onItemChoose(position));
        ModuleUserApi.getAreaList(new JsonCallback<BQJResponse<List<AddressBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<AddressBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    provinceList.addAll(response.body().getData());
                    provinceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void onItemChoose(int position) {
        ListAdapter adapter = bqjListView.getAdapter();
        // The adapter currently in the list tells which level was tapped. Identity comparison
        // works because each level has its own instance.
        if (adapter == provinceAdapter) {
            provinceAdapter.updateSelectedPosition(position);
            tvProvince.setText(provinceAdapter.getItem(position).getFullname());
            cityAdapter = new AreaAdapter(getContext(), nextList(provinceAdapter.getItem(position)));
            // Changing the province drops any earlier district choice and hides the district tab
            // until a city is picked.
            areaAdapter = null;
            tvCity.setText("请选择");
            tvArea.setVisibility(View.GONE);
            showLevel(tvCity, cityAdapter);
        } else if (adapter == cityAdapter) {
            cityAdapter.updateSelectedPosition(position);
            tvCity.setText(cityAdapter.getItem(position).getFullname());
            areaAdapter = new AreaAdapter(getContext(), nextList(cityAdapter.getItem(position)));
            tvArea.setText("请选择");
            showLevel(tvArea, areaAdapter);
        } else {
            areaAdapter.updateSelectedPosition(position);
        }
        // 选中的一级没有下一级（或选完了区）即完成
        if (adapter == areaAdapter || bqjListView.getAdapter().getCount() == 0) {
            listener.onSelected(provinceAdapter.getItem(provinceAdapter.getSelectedPosition()),
                    selected(cityAdapter), selected(areaAdapter));
            dismiss();
        }
    }

    /**
     * Turns a null child list into an empty one, so AreaAdapter always gets a list and the count
     * check in onItemChoose sees 0.
     */
    private static List<AddressBean> nextList(AddressBean bean) {
        return bean.getNextList() == null ? new ArrayList<>() : bean.getNextList();
    }

    /**
     * Gives null for a level that was never opened or has a negative selected position, so the
     * listener may receive a null city or district.
     */
    private static AddressBean selected(AreaAdapter adapter) {
        return adapter == null || adapter.getSelectedPosition() < 0 ? null : adapter.getItem(adapter.getSelectedPosition());
    }

    /**
     * Marks the tab visible, moves the underline to its left edge and puts that level's adapter in
     * the shared list.
     */
    private void showLevel(TextView tab, BaseAdapter adapter) {
        tab.setVisibility(View.VISIBLE);
        selectedLine.setTranslationX(tab.getLeft());
        bqjListView.setAdapter(adapter);
    }

    @OnClick({R.id.img_close, R.id.tv_province, R.id.tv_city, R.id.tv_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_province:
                showLevel(tvProvince, provinceAdapter);
                break;
            case R.id.tv_city:
                // Before a province is picked cityAdapter is null, and setAdapter(null) then shows
                // an empty list.
                showLevel(tvCity, cityAdapter);
                break;
            case R.id.tv_area:
                showLevel(tvArea, areaAdapter);
                break;
        }
    }
}
