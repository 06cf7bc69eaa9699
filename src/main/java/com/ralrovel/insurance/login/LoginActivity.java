/*
 * Shows the login form, keeps the login button enabled only while both the itcode and password
 * fields hold text, and sends button taps to a LoginPresenter when the device is online. The
 * presenter answers through the LoginContract.View methods: it shows or hides progress, puts error
 * text on a field, shows a snackbar, or opens HomeActivity. Views must be bound in onCreate before
 * the listeners and the presenter are set up, because both read the bound fields.
 */
package com.ralrovel.insurance.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.main.HomeActivity;
import com.ralrovel.insurance.util.NetUtils;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * 登录的界面，要处理以下情况
 * 1. 账号为空
 * 2. 密码为空
 * 3. 输入正确密码
 * 4. 输入错误密码
 */
public class LoginActivity extends BaseActivity implements LoginContract.View,
        View.OnClickListener {

    /**
     * These fields are package-private so the ViewBinder in this package can assign and clear
     * them.
     */
    @Bind(R.id.input_itcode)
    EditText itcodeText;
    @Bind(R.id.input_password)
    EditText passwordText;
    @Bind(R.id.btn_login)
    TextView loginButton;

    /**
     * Stored twice during onCreate: the LoginPresenter constructor calls setPresenter with itself,
     * and then the assignment on the same line stores the same object.
     */
    private LoginContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because initListener and validate read the bound fields,
        // which stay null until bind runs.
        ButterKnife.bind(this);
        initListener();
        // Passing this twice gives the presenter a Context for its preferences helper and the View
        // it reports to.
        mPresenter = new LoginPresenter(this, this);
        // This only enables the button; if a field starts empty, the button keeps the state the
        // layout gave it until the first text change.
        if(validate()){
            setButtonEnable(true);
        }
    }

    /**
     * The background drawable, text color and enabled flag always change together, so the button
     * looks enabled exactly when it accepts clicks.
     */
    private void setButtonEnable(boolean isEnable){
        if(isEnable){
            loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_login));
            loginButton.setTextColor(getResources().getColor(R.color.white));
            loginButton.setEnabled(true);
        }else {
            loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_login_false));
            loginButton.setTextColor(getResources().getColor(R.color.text_gray));
            loginButton.setEnabled(false);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_login_wx;
    }

    @Override
    public String getToolbarTitle() {
        return "登录";
    }

    // 账号和密码都不为空时才可登录
    private boolean validate() {
        // Strings.isNullOrEmpty treats whitespace as text, so itcode " " with password "a" gives
        // true and enables the button.
        boolean valid = true;

        String itcode = itcodeText.getText().toString();
        String password = passwordText.getText().toString();

        if (Strings.isNullOrEmpty(itcode)
                || Strings.isNullOrEmpty(password)) {
            valid = false;
        }
        return valid;
    }

    private void initListener() {
        loginButton.setOnClickListener(this);
        itcodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit to itcode and re-checks both fields, so clearing either
                // one turns the button off at once.
                if(validate()){
                    setButtonEnable(true);
                }else {
                    setButtonEnable(false);
                }


            }
        });
        passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Sets the same three states as setButtonEnable, written out inline for edits to
                // the password field.
                if (validate()){
                    loginButton.setEnabled(true);
                    loginButton.setTextColor(getResources().getColor(R.color.white));
                    loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_login));
                }else {
                    loginButton.setEnabled(false);
                    loginButton.setTextColor(getResources().getColor(R.color.text_gray));
                    loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_login_false));
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it goes to BaseActivity's exit() instead of the default
        // finish.
        exit();
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void itcodeError(String error) {
        // The presenter passes null after a field passes its check, and EditText.setError(null)
        // removes the shown error.
        itcodeText.setError(error);
    }

    @Override
    public void passwordError(String error) {
        passwordText.setError(error);
    }

    @Override
    public void showError(String msg, String detail) {
        // The snackbar is anchored on the login button.
        showSnackBar(loginButton, msg, detail);
    }

    @Override
    public void showHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // HomePresenter skips its base-data download only for the "autologin" action, so starting
        // with "manuallogin" can trigger the download.
        intent.setAction("manuallogin");
        // This activity is not finished here, so it stays below HomeActivity in the back stack.
        startActivity(intent);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on null, so this path never sets mPresenter to
        // null.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String itcode = itcodeText.getText().toString();
                String password = passwordText.getText().toString();
                // Offline taps never reach the presenter; the snackbar is anchored on the tapped
                // view and has an empty detail.
                if (NetUtils.isConnected(this)) {
                    mPresenter.login(itcode, password);
                }else {
                    showSnackBar(v,"请先连接网络...","");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                exit();
                break;
            default:
                break;
        }
        // Returning true marks every menu item as handled, including items other than home, which
        // do nothing here.
        return true;
    }
}
