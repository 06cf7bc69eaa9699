/*
 * Declares the contract between a screen for an already bought home-contents policy and its
 * presenter. The presenter turns stored codes into plan, house structure, ID type and relation
 * records.
 */
package com.ralrovel.insurance.ins.cover.penates.hasbuy;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;

public interface PenatesHasBuyContract {

    interface View extends BaseView<Presenter> {}

    /**
     * Each lookup takes a code and returns the matching locally stored record.
     */
    interface Presenter extends BasePresenter {

        EnsurePlan getPlanByCode(String planid);

        HouseFrame getHouseFrameByCode(String housecode);

        IDType getIdTypeByCode(String code);

        InsuredRelation getRelationByCode(String code);

    }

}
