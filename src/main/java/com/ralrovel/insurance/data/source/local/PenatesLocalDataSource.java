/*
 * Reads the penates reference tables from LitePal storage, each method returning every row of one
 * entity table. The tables are filled by BasicLocalDataSource.saveOrUpdate, so these reads return
 * no rows until a response with code "00" has been saved, and afterwards reflect only the latest
 * such response.
 */
package com.ralrovel.insurance.data.source.local;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrovel.insurance.data.source.PenatesDataSource;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.google.common.base.Preconditions;

import java.util.List;

import org.litepal.crud.DataSupport;

public class PenatesLocalDataSource implements PenatesDataSource {
    private static PenatesLocalDataSource INSTANCE;

    private Context context;

    private PenatesLocalDataSource(@NonNull Context context){
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Lazily created singleton; the context from the first call is the one kept.
     */
    public static PenatesLocalDataSource getInstance(@NonNull Context context){
        if(INSTANCE == null)
            INSTANCE = new PenatesLocalDataSource(context);

        return INSTANCE;
    }

    @Override
    public List<EnsurePlan> getEnsurePlan() {
        // findAll loads the whole table on the calling thread, so the cost grows with the number
        // of stored rows; the same holds for each getter below.
        return DataSupport.findAll(EnsurePlan.class);
    }

    @Override
    public List<HouseFrame> getHouseFrame() {
        return DataSupport.findAll(HouseFrame.class);
    }

    @Override
    public List<IDType> getIDType() {
        return DataSupport.findAll(IDType.class);
    }

    @Override
    public List<InsuredRelation> getInsuredRelation() {
        return DataSupport.findAll(InsuredRelation.class);
    }

    @Override
    public List<ProvinceCityRelation> getProvinceCityRelation() {
        return DataSupport.findAll(ProvinceCityRelation.class);
    }

    @Override
    public List<AssuranceCode> getAssuranceCode() {
        return DataSupport.findAll(AssuranceCode.class);
    }


}
