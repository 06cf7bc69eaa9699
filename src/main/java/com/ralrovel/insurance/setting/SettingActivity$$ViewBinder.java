/*
 * Looks up the two settings rows in the source by id, casts them into the activity's
 * RelativeLayout fields, and clears both fields on unbind; a missing id makes findRequiredView
 * fail with the quoted field name in its message.
 */
package com.ralrovel.insurance.setting;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_aboutins, "field 'rl_aboutins'");
        target.rl_aboutins = finder.castView(view, R.id.rl_aboutins, "field 'rl_aboutins'");
        view = finder.findRequiredView(source, R.id.rl_exit, "field 'rl_exit'");
        target.rl_exit = finder.castView(view, R.id.rl_exit, "field 'rl_exit'");
    }

    @Override public void unbind(T target) {
        target.rl_aboutins = null;
        target.rl_exit = null;
    }
}
