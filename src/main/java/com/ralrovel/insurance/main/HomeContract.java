/*
 * Lists what HomePresenter may ask of the home screen (return to login, show or dismiss loading,
 * show an error) and the one check the screen asks of it.
 */
package com.ralrovel.insurance.main;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.main.fragment.mine.MineFragment;

/**
 * 主页面的逻辑处理
 */
interface HomeContract {
    interface View extends BaseView<Presenter> {
        void return2Login();

        void showLoading(String msg);

        void dismissLoading();

        void showError(String errorMsg, String errorDetail);
    }

    interface Presenter extends BasePresenter {
        void checkLoginType(String action,MineFragment fragment);
    }
}
