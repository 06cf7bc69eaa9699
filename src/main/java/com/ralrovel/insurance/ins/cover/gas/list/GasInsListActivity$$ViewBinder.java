/*
 * Looks up the list view and the cover text view in the given source by id and assigns them to the
 * activity's fields, then clears both on unbind. A missing view fails inside findRequiredView,
 * which is given the quoted field name.
 */
package com.ralrovel.insurance.ins.cover.gas.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

// Generated code from Butter Knife. Do not modify!
public class GasInsListActivity$$ViewBinder<T extends GasInsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_house, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview_house, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.cover = null;
  }
}
