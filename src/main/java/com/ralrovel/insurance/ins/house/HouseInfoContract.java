/*
 * Declares the house screen's view and presenter. The presenter runs the gas or home-contents
 * policy query for a house, and the view shows or closes a loading dialog, reports errors and
 * navigates on the result.
 */
package com.ralrovel.insurance.ins.house;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;

import java.util.List;

interface HouseInfoContract {

    interface View extends BaseView<Presenter> {

        void dismissLoading();

        void jump2GasIns(List<RespPolicyItemApp> list);

        void jump2Penates(List<PenatesInfo> penatesInfoList);

        void showError(String error, String detail);

        void showLoading(String msg);
    }

    interface Presenter extends BasePresenter{

        void getPenatesList(String gasCode);

        void getGasInsList(String gasCode);

    }

}
