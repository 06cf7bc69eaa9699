/*
 * Wires the login screen's views into a LoginActivity: bind finds each required view by id in
 * source, casts it to the field's type and stores it on target, and unbind clears the same three
 * fields so the activity stops holding them.
 */
package com.ralrovel.insurance.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field's description, which ButterKnife puts in its error if the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.input_itcode, "field 'itcodeText'");
    target.itcodeText = finder.castView(view, R.id.input_itcode, "field 'itcodeText'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordText'");
    target.passwordText = finder.castView(view, R.id.input_password, "field 'passwordText'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.btn_login, "field 'loginButton'");
  }

  @Override public void unbind(T target) {
    target.itcodeText = null;
    target.passwordText = null;
    target.loginButton = null;
  }
}
