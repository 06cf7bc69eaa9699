/*
 * Butter Knife binder for the penates policy screen: bind looks up the required view with id
 * recycleview_house, casts it and stores it in the activity's recyclerView field; unbind sets that
 * field back to null.
 */
package com.ralrovel.insurance.policy.pen;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

public class MyPenPolicyActivity$$ViewBinder<T extends com.ralrovel.insurance.policy.pen.MyPenPolicyActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_house, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview_house, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
