/*
 * Read-only contract for the reference lists the penates insurance flow needs; no method takes
 * arguments, and each returns one whole list. PenatesRepository and PenatesLocalDataSource both
 * implement it.
 */
package com.ralrovel.insurance.data.source;

import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;

import java.util.List;

public interface PenatesDataSource {
    List<EnsurePlan> getEnsurePlan();

    List<HouseFrame> getHouseFrame();

    List<IDType> getIDType();

    List<InsuredRelation> getInsuredRelation();

    List<ProvinceCityRelation> getProvinceCityRelation();

    List<AssuranceCode> getAssuranceCode();
}
