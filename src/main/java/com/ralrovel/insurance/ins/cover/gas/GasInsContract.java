/*
 * Pairs the gas insurance screen with its presenter. The View methods are how the presenter
 * reports progress, errors, dates, product data and results back to the screen. The Presenter
 * methods are the requests the screen can make, such as loading insurance types for a department
 * code.
 */
package com.ralrovel.insurance.ins.cover.gas;

import android.content.Context;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.net.retrofit.response.InsuranceTypeResponse;

import java.util.List;
import java.util.Map;

interface GasInsContract {
    interface View extends BaseView<Presenter>{
        void showProgress(String msg);
        void dimissProgress();
        void setAssuranceCode(AssuranceCode code);
        void showError(String error,String detail);
        void setStartDate(String start,String end);
        void submitSucccess();
        void jump2Internet(String htmlData);
        void setInsType(List<InsuranceTypeResponse.InsuranceType> list);
    }
    interface Presenter extends BasePresenter{
        void getAssuranceCode(Context context);
        void editStartDate(BaseActivity activity);
        void submit(Map<String,String> map);
        void getInsuranceType(String dptCode);
    }
}
