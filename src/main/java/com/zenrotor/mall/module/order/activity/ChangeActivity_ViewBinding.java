/*
 * Binds ChangeActivity's picture list and remark field from the layout and routes tv_submit clicks
 * to onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and it throws if called twice.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  private View tvSubmitView;

  public ChangeActivity_ViewBinding(ChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    // rcvAddPicture is not declared in ChangeActivity itself, so this fills the field it inherits
    // from AfterSalesApplyActivity for the photo grid.
    target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAddPicture = null;
    target.edtRemark = null;

    // Removing the listener drops the submit view's reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
