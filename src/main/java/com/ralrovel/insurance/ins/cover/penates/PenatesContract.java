/*
 * Declares the two sides of the policy form. The presenter loads pick lists, shows a date picker,
 * derives birthday and age from ID data and submits the policy. It answers through the view's
 * setters with the chosen values, or through its progress and error calls. The view receives its
 * presenter through BaseView.
 */
package com.ralrovel.insurance.ins.cover.penates;

import android.content.Context;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;

import java.util.Map;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PenatesContract {

    interface View extends BaseView<Presenter> {

        void setEnsurePlan(EnsurePlan ensurePlan);

        void setHouseFrame(HouseFrame houseFrame);

        void setInsuredRelation(InsuredRelation insuredRelation);

        /**
         * tag tells the view which field the ID type is for, such as "insured" or "applicant".
         */
        void setIDType(IDType idType, String tag);

        void setProvinceCityRelation(ProvinceCityRelation provinceCityRelation);

        void setBirthday(String date);

        void setStartDate(String startDate, String endDate);

        void jump2Internet(String url);

        void showProgress(String msg);

        void dismissProgress();

        void showError(String title, String msg);
    }

    interface Presenter extends BasePresenter {

        /**
         * A tag of "birthday" sends the picked date to setBirthday; any other tag sends it to
         * setStartDate.
         */
        void editStartDate(BaseActivity activity, String tag);

        void getEnsurePlan(Context context);

        void getHouseFrame(Context context);

        void getIDType(Context context, String tag);

        void getInsuredRelation(Context context);

        void getProvinceCityRelation(Context context);

        String getBirthday(String idCard);

        String getAge(String idCard);

        String getAgeWithBirthdat(String birthday);

        /**
         * map holds the form fields as sent in the submit request.
         */
        void submit(Map<String, String> map);
    }
}
