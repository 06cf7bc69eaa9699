/*
 * Defines the calls between a view and its presenter. The presenter downloads base data, checks
 * for app updates, queries policies and fetches two counts. The view receives the results through
 * its loading, error, timestamp, badge and count callbacks.
 */
package com.ralrovel.insurance.main.fragment.mine;

import android.content.Context;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;

interface MineContract {
    interface View extends BaseView<Presenter> {

        void showLoading();

        void dismissLoading();

        void showError(String errorMsg,String detail);

        void updateLastTime();

        void updateShow(boolean show);

        void showGasCount(int count);

        void showPenCount(int count);

    }

    interface Presenter extends BasePresenter {

        void download();

        void checkUpdate(Context context, boolean isAutoCheck);

        void searchAllPolicy(String userCode);

        void getGasInsCount(String empno);

        void getPenInsCount(String empno);
    }
}
