/*
 * Connects AddAddressActivity's annotated fields and its onClick handler to the views of a layout.
 * Each view is looked up by id, and the lookup throws if a view is missing or of the wrong type.
 * The constructor fills the fields and attaches click listeners to the parse link, the region
 * label and the save button. It keeps those three views so unbind can detach them. unbind clears
 * every field and listener once; a second call throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;
  private View tvParseView;
  private View tvRegionView;
  private View btnSaveView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etParseText = Utils.findRequiredViewAsType(source, R.id.et_parse_text, "field 'etParseText'", EditText.class);
    target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etReceiveName'", EditText.class);
    target.etReceivePhone = Utils.findRequiredViewAsType(source, R.id.et_receive_phone, "field 'etReceivePhone'", EditText.class);
    target.cbVirtualNum = Utils.findRequiredViewAsType(source, R.id.cb_virtual_num, "field 'cbVirtualNum'", CheckBox.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_parse, "method 'onClick'");
    tvParseView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the shared onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The region label is both a bound field and a click target, so one lookup serves both through
    // castView.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etParseText = null;
    target.etReceiveName = null;
    target.etReceivePhone = null;
    target.cbVirtualNum = null;
    target.tvRegion = null;
    target.etAddress = null;
    target.cbDefault = null;

    // Detaching the listeners drops their references to the activity.
    tvParseView.setOnClickListener(null);
    tvParseView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
