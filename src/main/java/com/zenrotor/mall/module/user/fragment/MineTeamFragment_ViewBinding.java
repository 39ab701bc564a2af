/*
 * Links MineTeamFragment to its view and unlinks it. The constructor finds rcv_list in the given
 * root and fails if it is missing or not a RecyclerView; unbind clears the field and the target.
 */
package com.zenrotor.mall.module.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class MineTeamFragment_ViewBinding implements Unbinder {
  private MineTeamFragment target;

  public MineTeamFragment_ViewBinding(MineTeamFragment target, View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineTeamFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
  }
}
