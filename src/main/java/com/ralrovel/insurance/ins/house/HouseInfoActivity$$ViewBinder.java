/*
 * Binds HouseInfoActivity's RecyclerView for ButterKnife. bind finds the required view by id and
 * assigns it to the target field, failing with an error naming the field if the id is absent, and
 * unbind clears the field.
 */
package com.ralrovel.insurance.ins.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

public class HouseInfoActivity$$ViewBinder<T extends  HouseInfoActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_house, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleview_house, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
