/*
 * Checks the entered itcode and password, sends them to the app service's login call, and turns
 * the response into view updates. On status "1" it stores the user as JSON, the user code, the
 * company code and the typed itcode in shared preferences, then opens the home screen. On any
 * other status it removes the stored keys and sends the status text to the itcode field, the
 * password field or a general error. The constructor passes itself to the view, so the view must
 * accept setPresenter while the presenter is still being built.
 */
package com.ralrovel.insurance.login;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.LoginResponse;
import com.ralrovel.insurance.net.retrofit.response.PdaRetBaseBean;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;

/**
 * 登录的处理逻辑
 */
class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View loginView;

    private Context context;

    /**
     * context is stored without a null check and later feeds the preferences helper; a null mView
     * fails at once with the given message.
     */
    LoginPresenter(@NonNull Context context, @NonNull LoginContract.View mView) {
        this.context = context;
        loginView = Preconditions.checkNotNull(mView, "loginView cannot be null!");
        loginView.setPresenter(this);
    }

    /**
     * 登录之前先校验，用户名和密码不能为空
     *
     * @param itcode   唯一标识用户
     * @param password 密码
     */
    @Override
    public void login(final String itcode, final String password) {
        // When either value is empty nothing is sent and no progress appears; validate has already
        // put error text on the fields.
        if (validate(itcode, password)) {
            loginView.showProgress("正在登录，请稍后...  ");

            Observable<LoginResponse> observable =
                    RetrofitUtil.getInstance().getAppService().login(itcode, password);
            // onError, onNext and onCompleted each call hideProgress, so the dialog is dismissed
            // however the stream ends.
            ObservableDecorator.decorate(observable).subscribe(new Subscriber<LoginResponse>() {
                @Override
                public void onCompleted() {loginView.hideProgress();}

                @Override
                public void onError(Throwable e) {
                    loginView.hideProgress();
                    // The exception's message becomes the snackbar detail; an exception without a
                    // message gives a null detail.
                    loginView.showError("登录失败", e.getMessage());
                }

                @Override
                public void onNext(LoginResponse loginResponse) {
                    loginView.hideProgress();
                    PdaRetBaseBean response = loginResponse.getPdaRetBaseBean();
                    // Only the exact string "1" counts as success; any other status takes the
                    // failure branch.
                    if (response.getStatus().equals("1")) {
                        SharePreferencesHelper.getInstance(context).putString("user", new Gson().toJson(loginResponse.getUser()));
                        SharePreferencesHelper.getInstance(context).putString("usercode", loginResponse.getUser().getUserCode());
                        // The user's company code is stored under the "weaks" key.
                        SharePreferencesHelper.getInstance(context).putString("weaks", loginResponse.getUser().getCompanyCode());
                        //这里的用户名不应该是usercode，应该是手工登录的值
                        SharePreferencesHelper.getInstance(context).putString("username", itcode);
                        loginView.showHomeActivity();
                    } else {
                        SharePreferencesHelper.getInstance(context).removeString("usercode");
                        SharePreferencesHelper.getInstance(context).removeString("weaks");
                        SharePreferencesHelper.getInstance(context).removeString("username");
                        SharePreferencesHelper.getInstance(context).removeString("password");
                        // The failure is routed by substring of the server text: text containing
                        // "用户" goes to the itcode field unchanged, text containing "密码" shows a
                        // fixed "密码错误", and anything else becomes a general error. If both words
                        // appear, the itcode branch wins.
                        if (response.getStatusStr().contains("用户")) {
                            loginView.itcodeError(response.getStatusStr());
                        } else if (response.getStatusStr().contains("密码")) {
                            loginView.passwordError("密码错误");
                        } else {
                            loginView.showError("登录失败", response.getStatusStr());
                        }
                    }
                }
            });
        }
    }

    /**
     * 校验部定义
     *
     * @param itcode   用户标识
     * @param password 用户密码
     * @return 是否合法
     */
    private boolean validate(String itcode, String password) {
        boolean valid = true;
        // isEmpty needs a non-null string; LoginActivity always passes results of toString().
        if (itcode.isEmpty()) {
            loginView.itcodeError("itcode不能为空");
            valid = false;
        } else {
            // Both fields are always checked and each error is set or cleared, so an old error
            // disappears once the field is filled.
            loginView.itcodeError(null);
        }

        if (password.isEmpty()) {
            loginView.passwordError("密码不能为空");
            valid = false;
        } else {
            loginView.passwordError(null);
        }
        return valid;
    }

}
