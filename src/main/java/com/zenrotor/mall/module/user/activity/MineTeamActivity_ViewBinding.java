/*
 * Connects MineTeamActivity to its layout. It stores the two tab labels and the ViewPager in the
 * activity's fields. It also forwards taps on both labels and on the search view to the activity's
 * onClick. The three click views are kept in fields here so unbind can remove their listeners
 * after clearing the activity's fields. unbind works once; a second call throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  private MineTeamActivity target;
  private View tvFirstTeamView;
  private View tvSecondTeamView;
  private View tvSearchView;

  /**
   * Lookups start at the decor view, so the activity's layout must be set before this runs.
   */
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    // The label is fetched once as a View and then cast, so the same object serves as both the
    // field and the click source. The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_first_team, "field 'tvFirstTeam' and method 'onClick'");
    target.tvFirstTeam = Utils.castView(view, R.id.tv_first_team, "field 'tvFirstTeam'", TextView.class);
    tvFirstTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_team, "field 'tvSecondTeam' and method 'onClick'");
    target.tvSecondTeam = Utils.castView(view, R.id.tv_second_team, "field 'tvSecondTeam'", TextView.class);
    tvSecondTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound only as a field, so it gets no listener and has none to remove.
    target.vpTeam = Utils.findRequiredViewAsType(source, R.id.vp_team, "field 'vpTeam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // Search has no activity field; its View is held here only so its listener can be removed in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineTeamActivity target = this.target;
    // target is nulled before anything is released, so it also marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstTeam = null;
    target.tvSecondTeam = null;
    target.vpTeam = null;

    tvFirstTeamView.setOnClickListener(null);
    tvFirstTeamView = null;
    tvSecondTeamView.setOnClickListener(null);
    tvSecondTeamView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
