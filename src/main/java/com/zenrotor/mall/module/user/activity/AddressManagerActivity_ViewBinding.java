/*
 * Connects AddressManagerActivity's annotated fields and its onClick handler to the views of a
 * layout. Each view is looked up by id, and the lookup throws if a view is missing or of the wrong
 * type. The constructor fills four fields and attaches click listeners to the manage button, the
 * check-all box, the delete button and the add button. It keeps those four views so unbind can
 * detach them. unbind clears every field and listener once; a second call throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;
  private View tvManageView;
  private View cbCheckAllView;
  private View tvDeleteView;
  private View tvAddAddressView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
    target.llManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
    // The manage button is both a bound field and a click target, so one lookup serves both
    // through castView.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check-all box is bound and clickable too; onClick reads its checked state after the
    // click has toggled it.
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onClick'");
    target.cbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    cbCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    // Delete and add are click targets only, with no field on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.rcvAddress = null;
    target.llManage = null;
    target.cbCheckAll = null;

    // Detaching the listeners drops their references to the activity.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    cbCheckAllView.setOnClickListener(null);
    cbCheckAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
