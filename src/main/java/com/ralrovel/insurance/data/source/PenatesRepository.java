/*
 * Process-wide singleton that passes every reference-list read straight to one PenatesDataSource,
 * the LitePal-backed local store in the shown wiring. It adds no caching or filtering, so each
 * call reaches the underlying source and returns exactly its list.
 */
package com.ralrovel.insurance.data.source;

import android.support.annotation.NonNull;

import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.google.common.base.Preconditions;

import java.util.List;

public class PenatesRepository implements PenatesDataSource {
    private static PenatesRepository INSTANCE = null;

    private final PenatesDataSource mPenatesDataSource;

    private PenatesRepository(@NonNull PenatesDataSource penatesDataSource){
        mPenatesDataSource = Preconditions.checkNotNull(penatesDataSource);
    }

    /**
     * The argument is used only on the first call; later arguments are ignored. Unlike
     * BasicRepository there is no destroyInstance, so the first data source stays for the life of
     * the process.
     */
    public static PenatesRepository getInstance(PenatesDataSource penatesDataSource){
        if(INSTANCE == null){
            INSTANCE = new PenatesRepository(penatesDataSource);
        }
        return INSTANCE;
    }

    /**
     * Every getter below is a plain pass-through; any change in what a list contains has to be
     * made in the data source.
     */
    @Override
    public List<EnsurePlan> getEnsurePlan() {
        return mPenatesDataSource.getEnsurePlan();
    }

    @Override
    public List<HouseFrame> getHouseFrame() {
        return mPenatesDataSource.getHouseFrame();
    }

    @Override
    public List<IDType> getIDType() {
        return mPenatesDataSource.getIDType();
    }

    @Override
    public List<InsuredRelation> getInsuredRelation() {
        return mPenatesDataSource.getInsuredRelation();
    }

    @Override
    public List<ProvinceCityRelation> getProvinceCityRelation() {
        return mPenatesDataSource.getProvinceCityRelation();
    }

    @Override
    public List<AssuranceCode> getAssuranceCode() {
        return mPenatesDataSource.getAssuranceCode();
    }
}
