/*
 * Wires a CityPickerPopupWindow to its layout. The constructor looks up each required child in the
 * source view and stores it in the target's fields. Clicks on the close image and the three tab
 * labels all go to the target's single onClick. Those four clickable views are also kept here, so
 * unbind can detach their listeners after clearing the target's fields. Binding must happen before
 * the fields are read, and unbind may run only once.
 */
package com.zenrotor.mall.view.popupwindow.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class CityPickerPopupWindow_ViewBinding implements Unbinder {
  private CityPickerPopupWindow target;

  private View imgCloseView;
  private View tvProvinceView;
  private View tvCityView;
  private View tvAreaView;

  public CityPickerPopupWindow_ViewBinding(CityPickerPopupWindow target) {
    // Uses the target itself as the view root, so its own children are searched.
    this(target, target);
  }

  public CityPickerPopupWindow_ViewBinding(final CityPickerPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from source, so a layout
    // missing any bound id stops binding at that view.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops clicks that follow each other too quickly, then passes the
    // view to target.onClick, which has to tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so no reference is kept for unbind.
    target.selectedLine = Utils.findRequiredView(source, R.id.selected_line, "field 'selectedLine'");
    target.bqjListView = Utils.findRequiredViewAsType(source, R.id.bqj_list_view, "field 'bqjListView'", BQJListView.class);
  }

  @Override
  public void unbind() {
    CityPickerPopupWindow target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.selectedLine = null;
    target.bqjListView = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
