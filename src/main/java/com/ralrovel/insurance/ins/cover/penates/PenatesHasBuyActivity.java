/*
 * Reopens a bought policy in the form inherited from PenatesActivity, prefilled for renewal.
 * onCreate reads the stored policy and an optional house record from the intent, relabels the
 * submit button and fills the fields from the stored policy. It then turns stored codes into
 * entities through the has-buy presenter before validating the form.
 */
package com.ralrovel.insurance.ins.cover.penates;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.ins.cover.penates.hasbuy.PenatesHasBuyContract;
import com.ralrovel.insurance.ins.cover.penates.hasbuy.PenatesHasBuyPresenter;

public class PenatesHasBuyActivity extends PenatesActivity {

    private PenatesHasBuyContract.Presenter mHasBuyPresenter;

    private PenatesInfo penInfo;
    private HouseInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initPenData, which needs it to map stored codes to entities.
        mHasBuyPresenter = new PenatesHasBuyPresenter(this);
        submit.setText("续保");
        penInfo = getIntent().getParcelableExtra("penates_list");
        info = getIntent().getParcelableExtra("houseinfo");
        // Fields are filled first so that validateSubmit checks the prefilled values.
        initPenData();
        validateSubmit();
    }

    @Override
    public void initData() {
    }

    @Override
    public String getBurks() {
        // With no house record, the code is the first four characters of the stored kunnr, so
        // "ABCD1234" gives "ABCD".
        return info == null ? penInfo.getKunnr().substring(0, 4) : info.getBURKS();
    }

    private void initPenData() {
        tv_penate_startdate.setText(penInfo.getYstadat());
        tv_penate_enddate.setText(penInfo.getYenddat());
        applicant_name.setText(penInfo.getName());
        tv_idtype_applicant.setText(penInfo.getIdype());
        applicant_idnum.setText(penInfo.getIdnumber());
        applicant_phone.setText(penInfo.getMobile());
        applicant_email.setText(penInfo.getEmail());
        penate_detail_adress.setText(penInfo.getBaddress());
        penate_city.setText(penInfo.getAddress());
        insured_name.setText(penInfo.getBname());
        insured_idnum.setText(penInfo.getBidnumber());
        penate_gascode.setText(penInfo.getGasnum());
        tv_penate_birthday.setText(penInfo.getBirthday());

        // Each stored code is mapped to its entity and applied through the same view setter the
        // pickers call; the two ID types are kept apart by tag.
        setEnsurePlan(mHasBuyPresenter.getPlanByCode(penInfo.getYpcode()));
        setHouseFrame(mHasBuyPresenter.getHouseFrameByCode(penInfo.getHousestru()));
        setInsuredRelation(mHasBuyPresenter.getRelationByCode(penInfo.getRelation()));
        setIDType(mHasBuyPresenter.getIdTypeByCode(penInfo.getBidype()), "insured");
        setIDType(mHasBuyPresenter.getIdTypeByCode(penInfo.getIdype()), "applicant");
    }


}
