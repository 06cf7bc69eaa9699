/*
 * Shows a gas insurance policy that was already bought, read-only, in the activity_gas_ins layout.
 * onCreate binds the views and reads a RespPolicyItemApp from the intent extra. initData then
 * disables the input fields, hides the submit button and copies the policy's values into the
 * fields. Nothing is sent or saved, so the screen only displays data.
 */
package com.ralrovel.insurance.ins.cover.gas.hasbuy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;
import com.ralrovel.insurance.util.DateUtil;

public class GasInsHasBuyActivity extends BaseActivity {
    @Bind(R.id.submit)
    TextView submit;

    @Bind(R.id.gas_name)
    EditText name;//雇员
    @Bind(R.id.gas_adress)
    TextView adress;//地址
    @Bind(R.id.gas_code)
    TextView gas_code;//企业编号
    @Bind(R.id.gas_ins_code)
    TextView gas_ins_code;//险种代码
    @Bind(R.id.gas_ins_coding)
    TextView gas_ins_coding;//险种代码编号
    @Bind(R.id.gas_money)
    TextView money;//金额
    @Bind(R.id.gas_note)
    EditText note;//备注
    @Bind(R.id.gas_length)
    TextView length;//期限
    @Bind(R.id.gas_type)
    TextView type;//类型
    @Bind(R.id.gas_startdate)
    TextView startDate;//起始日期
    @Bind(R.id.gas_enddate)
    TextView endDate;//终止日期
    @Bind(R.id.gas_ins_companycode)
    TextView gas_ins_companycode;//保险公司代码

    @Bind(R.id.gas_applicant)
    EditText applicant_name;//投保人姓名
    @Bind(R.id.gas_telphone)
    EditText phone;//投保人电话
    @Bind(R.id.gas_buy_date)
    TextView buyDate;//投保日期

    @Bind(R.id.gas_inscardnum)
    EditText insCardNum;//投保人证件号码

    @Bind(R.id.gas_itcode)
    TextView itcode;//IT代码
    @Bind(R.id.ll_idtype)
    LinearLayout ll_idtype;
    @Bind(R.id.insured_idtype)
    TextView insured_idtype;//证件类型
    @Bind(R.id.insured_idnum)
    EditText insured_idnum;//证件号码
    /**
     * Policy being displayed; it is read once in onCreate and initData uses it with no null check,
     * so the starting intent must carry it under the key used there.
     */
    private RespPolicyItemApp assurance;

    @Override
    public int getLayout() {
        return R.layout.activity_gas_ins;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before initData, otherwise every view field is still null when it is
        // written to.
        ButterKnife.bind(this);
        assurance = getIntent().getParcelableExtra("gasinslistactivity.class");
        initData();
    }

    private void initData() {
        // Hiding submit and disabling the EditTexts turns the entry form into a display of the
        // saved policy.
        submit.setVisibility(View.GONE);
        name.setEnabled(false);//雇员
        applicant_name.setEnabled(false);
        phone.setEnabled(false);
        insured_idtype.setEnabled(false);//证件类型
        insured_idnum.setEnabled(false);//证件号码
        insCardNum.setEnabled(false);
        note.setEnabled(false);
        // Clearing the hint keeps an empty remark blank instead of showing the layout's hint text.
        note.setHint("");


        // The employee field here and the applicant name below are both filled from getUserName.
        name.setText(assurance.getUserName());//雇员
        adress.setText(assurance.getGasUserAddress());//地址
        gas_code.setText(assurance.getGasUserId());//企业编号
        gas_ins_code.setText(assurance.getInsrncCode());//险种代码
        gas_ins_coding.setText(assurance.getPlan());//险种代码编号
        money.setText(assurance.getInsureMoney());//金额
        length.setText(assurance.getYear());//期限
        gas_ins_companycode.setText(assurance.getInsrncComp());//保险公司代码
        startDate.setText(assurance.getBeginDate());//起始日期
        endDate.setText(assurance.getEndDate());//终止日期

        applicant_name.setText(assurance.getUserName());//投保人姓名
        phone.setText(assurance.getUserTel());//投保人电话
        insured_idnum.setText(assurance.getIdNo());
        insCardNum.setText(assurance.getCardNo());
        // The apply date goes through DateUtil.getFormatTimeBymillisecond, unlike the begin and
        // end dates, which are shown as returned.
        buyDate.setText(DateUtil.getFormatTimeBymillisecond(assurance.getApplyDate()));//投保日期

        note.setText(assurance.getRemark());//备注

        itcode.setText(assurance.getCreatorId());//IT代码
    }

    @Override
    public String getToolbarTitle() {
        return "燃气险";
    }


}
