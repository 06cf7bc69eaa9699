/*
 * Turns codes into locally stored entity records through LitePal queries, one lookup per entity
 * type, each returning the first row that matches.
 */
package com.ralrovel.insurance.ins.cover.penates.hasbuy;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;

import org.litepal.crud.DataSupport;

import java.util.List;

public class PenatesHasBuyPresenter implements PenatesHasBuyContract.Presenter {

    private Context context;

    public PenatesHasBuyPresenter(@NonNull Context context){
        this.context = context;
    }

    @Override
    public EnsurePlan getPlanByCode(String planid) {
        // Plans match on the productCode column, while the other lookups match on code; the
        // placeholder binds the argument as a query parameter. When no row matches, get(0) throws
        // IndexOutOfBoundsException, so every lookup here expects the code to exist locally, and
        // when rows are duplicated only the first one returned is used.
        List<EnsurePlan> planList = DataSupport.where("productCode = ?", planid).find(EnsurePlan.class);
        return planList.get(0);
    }

    @Override
    public HouseFrame getHouseFrameByCode(String housecode) {
        List<HouseFrame> frameList = DataSupport.where("code = ?", housecode).find(HouseFrame.class);
        return frameList.get(0);
    }

    @Override
    public IDType getIdTypeByCode(String code) {
        List<IDType> idTypes = DataSupport.where("code = ?", code).find(IDType.class);
        return idTypes.get(0);
    }


    @Override
    public InsuredRelation getRelationByCode(String code) {
        List<InsuredRelation> relationList = DataSupport.where("code = ?", code).find(InsuredRelation.class);
        return relationList.get(0);
    }
}
