/*
 * Pairs the login screen's view callbacks with the presenter's single login entry point, so
 * LoginPresenter drives LoginActivity only through these methods.
 */
package com.ralrovel.insurance.login;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;

/**
 * 定义一个登录的契约
 */
interface LoginContract {

    interface View extends BaseView<Presenter> {
        void showProgress(String msg);

        void hideProgress();

        /**
         * Callers pass null to clear the field's error.
         */
        void itcodeError(String error);

        void passwordError(String error);

        void showError(String msg, String detail);

        void showHomeActivity();
    }

    interface Presenter extends BasePresenter {
        void login(String itcode, String password);
    }
}
