/*
 * Finds the home screen's bottom navigation bar, view pager and two linear layouts by id in
 * source, casts each to its field's type on a HomeActivity and stores it there. unbind sets the
 * same four fields back to null so the activity no longer refers to the views.
 */
package com.ralrovel.insurance.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
    target.bottomNavigationBar = finder.castView(view, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.ll_ecej, "field 'll_ecej'");
    target.ll_ecej = finder.castView(view, R.id.ll_ecej, "field 'll_ecej'");
    view = finder.findRequiredView(source, R.id.ll_net_warning, "field 'll_net_warning'");
    target.ll_net_warning = finder.castView(view, R.id.ll_net_warning, "field 'll_net_warning'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.bottomNavigationBar = null;
    target.mViewpager = null;
    target.ll_ecej = null;
    target.ll_net_warning = null;
  }
}
