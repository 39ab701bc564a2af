/*
 * ButterKnife binding for GoodsClassActivity. It finds the goods RecyclerView in the activity's
 * decor view and assigns rcvGoods; unbind clears the field and can run only once, because a second
 * call finds target already null and throws.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class GoodsClassActivity_ViewBinding implements Unbinder {
  private GoodsClassActivity target;

  public GoodsClassActivity_ViewBinding(GoodsClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsClassActivity_ViewBinding(GoodsClassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rcv_goods is absent or is not a RecyclerView.
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoods = null;
  }
}
