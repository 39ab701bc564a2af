/*
 * Looks up IntegralTaskShortVideoActivity's video list and countdown view by id and stores them in
 * its fields; unbind nulls them again. No click handlers are bound, so there are no listeners to
 * release.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.IntegralBuyGoodsAnimView;

public class IntegralTaskShortVideoActivity_ViewBinding implements Unbinder {
  private IntegralTaskShortVideoActivity target;

  /**
   * Uses the decor view as the root, so the content layout must be set before this is constructed.
   */
  public IntegralTaskShortVideoActivity_ViewBinding(IntegralTaskShortVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralTaskShortVideoActivity_ViewBinding(IntegralTaskShortVideoActivity target, View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.viewIntegralAnim = Utils.findRequiredViewAsType(source, R.id.view_integral_anim, "field 'viewIntegralAnim'", IntegralBuyGoodsAnimView.class);
  }

  @Override
  public void unbind() {
    IntegralTaskShortVideoActivity target = this.target;
    // A second unbind throws, since target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.viewIntegralAnim = null;
  }
}
