/*
 * Binds SearchActivity's view fields to the views in its layout and releases them again. bind
 * looks up each id in source through the ButterKnife Finder, and castView converts the result to
 * the declared type of the matching field. unbind sets the same twenty fields back to null. Both
 * methods write the activity's package-private fields directly, so this class must stay in the
 * activity's package.
 */
package com.ralrovel.insurance.ins.search;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

/**
 * The type bound T lets the same binder serve SearchActivity or any subclass, because every field
 * written here is declared on SearchActivity.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is only needed until it is cast
        // and stored.
        View view;
        view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city'");
        target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
        view = finder.findRequiredView(source, R.id.ll_street, "field 'll_street'");
        target.ll_street = finder.castView(view, R.id.ll_street, "field 'll_street'");
        view = finder.findRequiredView(source, R.id.ii_search_building, "field 'ii_search_building'");
        target.ii_search_building = finder.castView(view, R.id.ii_search_building, "field 'ii_search_building'");
        view = finder.findRequiredView(source, R.id.ll_community, "field 'll_community'");
        target.ll_community = finder.castView(view, R.id.ll_community, "field 'll_community'");
        view = finder.findRequiredView(source, R.id.city, "field 'city'");
        target.city = finder.castView(view, R.id.city, "field 'city'");
        view = finder.findRequiredView(source, R.id.street, "field 'street'");
        target.street = finder.castView(view, R.id.street, "field 'street'");
        view = finder.findRequiredView(source, R.id.community, "field 'community'");
        target.community = finder.castView(view, R.id.community, "field 'community'");
        // The layout id and the field name differ here: id building fills field build, and the
        // description names the field, so errors point at build.
        view = finder.findRequiredView(source, R.id.building, "field 'build'");
        target.build = finder.castView(view, R.id.building, "field 'build'");
        view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
        target.unit = finder.castView(view, R.id.unit, "field 'unit'");
        view = finder.findRequiredView(source, R.id.room, "field 'room'");
        target.room = finder.castView(view, R.id.room, "field 'room'");
        view = finder.findRequiredView(source, R.id.et_city, "field 'et_city'");
        target.et_city = finder.castView(view, R.id.et_city, "field 'et_city'");
        view = finder.findRequiredView(source, R.id.et_street, "field 'et_street'");
        target.et_street = finder.castView(view, R.id.et_street, "field 'et_street'");
        view = finder.findRequiredView(source, R.id.et_community, "field 'et_community'");
        target.et_community = finder.castView(view, R.id.et_community, "field 'et_community'");
        // Same naming split as above: id et_building fills field et_build.
        view = finder.findRequiredView(source, R.id.et_building, "field 'et_build'");
        target.et_build = finder.castView(view, R.id.et_building, "field 'et_build'");
        view = finder.findRequiredView(source, R.id.et_unit, "field 'et_unit'");
        target.et_unit = finder.castView(view, R.id.et_unit, "field 'et_unit'");
        view = finder.findRequiredView(source, R.id.et_room, "field 'et_room'");
        target.et_room = finder.castView(view, R.id.et_room, "field 'et_room'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_idnum, "field 'et_idnum'");
        target.et_idnum = finder.castView(view, R.id.et_idnum, "field 'et_idnum'");
        // The id btn_search is stored in the field search, whose declared type ButtonRectangle is
        // the cast target.
        view = finder.findRequiredView(source, R.id.btn_search, "field 'search'");
        target.search = finder.castView(view, R.id.btn_search, "field 'search'");
        view = finder.findRequiredView(source, R.id.search_scroll, "field 'search_scroll'");
        target.search_scroll = finder.castView(view, R.id.search_scroll, "field 'search_scroll'");
    }

    @Override
    public void unbind(T target) {
        target.ll_city = null;
        target.ll_street = null;
        target.ii_search_building = null;
        target.ll_community = null;
        target.city = null;
        target.street = null;
        target.community = null;
        target.build = null;
        target.unit = null;
        target.room = null;
        target.et_city = null;
        target.et_street = null;
        target.et_community = null;
        target.et_build = null;
        target.et_unit = null;
        target.et_room = null;
        target.et_name = null;
        target.et_idnum = null;
        target.search = null;
        target.search_scroll = null;
    }
}
