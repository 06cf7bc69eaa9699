/*
 * Binds the views of PenatesListActivity for ButterKnife. bind looks up the RecyclerView and the
 * cover TextView by id in the source and assigns them to the target's fields, and unbind sets both
 * fields back to null.
 */
package com.ralrovel.insurance.ins.cover.penates.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

public class PenatesListActivity$$ViewBinder<T extends  PenatesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id.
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
