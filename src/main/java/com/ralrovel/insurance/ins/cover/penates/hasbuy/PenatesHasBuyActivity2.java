/*
 * An activity for an insurance policy form that is filled in, checked and turned into a flat map
 * of form fields for a submit, with the submit button relabelled 续保 (renew). onCreate binds the
 * views, creates the presenters and reads a PenatesInfo from the intent, then wires click
 * listeners that pass each picker to the PenatesContract presenter. Picked values come back
 * through the PenatesContract.View setters, each of which stores the pick, shows its text and
 * calls validateSubmit to enable or grey out the button. On a click, getSubmitData checks the
 * typed values and, only when all of them pass, builds the map handed to the presenter's submit.
 */
package com.ralrovel.insurance.ins.cover.penates.hasbuy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.ins.cover.penates.PenatesContract;
import com.ralrovel.insurance.ins.cover.penates.PenatesPresenter;
import com.ralrovel.insurance.util.CommonUtil;
import com.ralrovel.insurance.util.IDCardUtils;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PenatesHasBuyActivity2 extends BaseActivity implements PenatesContract.View {
    @Bind(R.id.img_cover_birthday)
    ImageView img_cover_birthday;
    @Bind(R.id.penate_ensure)
    LinearLayout penate_ensure;
    @Bind(R.id.ll_cover_startdate)
    LinearLayout ll_cover_startdate;
    @Bind(R.id.tv_penate_startdate)
    TextView tv_penate_startdate;
    @Bind(R.id.tv_penate_enddate)
    TextView tv_penate_enddate;
    @Bind(R.id.tv_penate_ensureplan)
    TextView tv_penate_ensureplan;
    @Bind(R.id.tv_penate_money)
    TextView tv_penate_money;
    @Bind(R.id.ensure_date)
    TextView ensure_date;
    @Bind(R.id.tv_houseFrame_value)
    TextView tv_houseFrame_value;
    @Bind(R.id.ll_houseFrame)
    LinearLayout ll_houseFrame;
    @Bind(R.id.ll_idtype)
    LinearLayout ll_idtype;
    @Bind(R.id.ll_insurerelation)
    LinearLayout ll_insurerelation;
    @Bind(R.id.ll_cover_birthday)
    LinearLayout ll_cover_birthday;
    @Bind(R.id.tv_insurerelation)
    TextView tv_insurerelation;
    @Bind(R.id.applicant_name)
    EditText applicant_name;
    @Bind(R.id.ll_idtype_applicant)
    LinearLayout ll_idtype_applicant;
    @Bind(R.id.tv_idtype_applicant)
    TextView tv_idtype_applicant;
    @Bind(R.id.applicant_idnum)
    EditText applicant_idnum;
    @Bind(R.id.applicant_phone)
    EditText applicant_phone;
    @Bind(R.id.applicant_email)
    EditText applicant_email;
    @Bind(R.id.penate_detail_adress)
    TextView penate_detail_adress;
    @Bind(R.id.penate_city)
    TextView penate_city;
    @Bind(R.id.insured_name)
    EditText insured_name;
    @Bind(R.id.insured_idnum)
    EditText insured_idnum;
    @Bind(R.id.insured_idtype)
    TextView insured_idtype;
    @Bind(R.id.penate_gascode)
    TextView penate_gascode;
    @Bind(R.id.tv_penate_birthday)
    TextView tv_penate_birthday;



    @Bind(R.id.submit)
    TextView submit;
    private PenatesHasBuyContract.Presenter mHasBuyPresenter;
    /**
     * Assigned only in setPresenter; every listener and getSubmitData call it, so it must be set
     * before the first click.
     */
    private PenatesContract.Presenter mPresenter;
    /**
     * houseFrame, insuredType, applicantType and insuredRelation hold the last pick from each
     * picker and stay null until one is made; getSubmitData then uses fixed codes instead ("0" for
     * the frame, "01" for the others).
     */
    private HouseFrame houseFrame;
    private IDType insuredType;
    private IDType applicantType;
    private EnsurePlan plan;
    private InsuredRelation insuredRelation;
    /**
     * Tags passed to editStartDate and getIDType so that one presenter call serves two rows;
     * setIDType compares the tag it receives with APPLICANT and INSURED to decide which row to
     * fill.
     */
    public final static String APPLICANT = "applicant";
    public final static String INSURED = "insured";
    public final static String INSSTARTDATE = "insstartdate";
    public final static String BIRTHDAY = "birthday";
    /**
     * Read from the intent extra "penates_list" in onCreate; getSubmitData uses only its bukrs
     * value, as the prefix of the customer code.
     */
    private PenatesInfo info;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because the next line touches submit and the listeners set up
        // below dereference the bound fields.
        ButterKnife.bind(this);
        submit.setText("续保");
        // This presenter instance is not stored here; mPresenter is filled only through
        // setPresenter.
        new PenatesPresenter(this, Injection.providePenatesRepository(this));
        mHasBuyPresenter = new PenatesHasBuyPresenter(this);
        info = getIntent().getParcelableExtra("penates_list");
        initData();
        initListenre();
    }

    private void initListenre() {

        // Both date triggers call editStartDate and differ only by tag: INSSTARTDATE for the
        // policy start and BIRTHDAY for the applicant birthday, the two values this screen shows
        // through setStartDate and setBirthday.
        ll_cover_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.editStartDate(PenatesHasBuyActivity2.this, INSSTARTDATE);
            }
        });

        img_cover_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.editStartDate(PenatesHasBuyActivity2.this, BIRTHDAY);
            }
        });

        penate_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getEnsurePlan(PenatesHasBuyActivity2.this);
            }
        });
        ll_houseFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getHouseFrame(PenatesHasBuyActivity2.this);
            }
        });
        // The two ID-type rows share getIDType and differ only by tag, which setIDType uses to
        // route the chosen type to the insured or the applicant row.
        ll_idtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getIDType(PenatesHasBuyActivity2.this, INSURED);
            }
        });
        ll_insurerelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getInsuredRelation(PenatesHasBuyActivity2.this);
            }
        });
        ll_idtype_applicant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getIDType(PenatesHasBuyActivity2.this, APPLICANT);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSubmitData returns null after showing a snackbar when a check fails, and in
                // that case nothing is submitted.
                if(getSubmitData() != null)
                    mPresenter.submit(getSubmitData());

            }
        });
    }

    private void initData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_penates_ins;
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.penates);
    }

    /**
     * Enables submit only when ten required values are non-empty after trimming and a birthday can
     * be had: either the applicant ID type text is 身份证 (ID card), whose number carries the
     * birthday, or tv_penate_birthday is filled. For example, with all ten values set, an
     * applicant type other than ID card and no birthday, the button stays grey and disabled.
     * Email, address, city, gas code and relation are not required here.
     */
    private void validateSubmit() {
        if (!TextUtils.isEmpty(applicant_name.getText().toString().trim())
                && !TextUtils.isEmpty(applicant_idnum.getText().toString().trim())
                && !TextUtils.isEmpty(tv_houseFrame_value.getText().toString().trim())
                && !TextUtils.isEmpty(tv_idtype_applicant.getText().toString().trim())
                && !TextUtils.isEmpty(tv_penate_ensureplan.getText().toString().trim())
                && !TextUtils.isEmpty(tv_penate_startdate.getText().toString().trim())
                && !TextUtils.isEmpty(insured_idtype.getText().toString().trim())
                && !TextUtils.isEmpty(applicant_phone.getText().toString().trim())
                && !TextUtils.isEmpty(insured_name.getText().toString().trim())
                && !TextUtils.isEmpty(insured_idnum.getText().toString().trim())) {
                if("身份证".equals(tv_idtype_applicant.getText().toString())
                        || !TextUtils.isEmpty(tv_penate_birthday.getText().toString().trim())){
                    submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_submit_true));
                    submit.setTextColor(getResources().getColor(R.color.white));
                    submit.setEnabled(true);
                }else{
                    submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_submit_false));
                    submit.setTextColor(getResources().getColor(R.color.text_gray));
                    submit.setEnabled(false);
                }

        } else {
            submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_submit_false));
            submit.setTextColor(getResources().getColor(R.color.text_gray));
            submit.setEnabled(false);
        }
    }

    /**
     * Every setter below follows one pattern: store the pick when it is an object, show its text,
     * then rerun validateSubmit so the button state tracks the form.
     */
    @Override
    public void setStartDate(String startDate, String enDdate) {
        tv_penate_startdate.setText(startDate);
        tv_penate_enddate.setText(enDdate);
        validateSubmit();
    }

    @Override
    public void setBirthday(String bir) {
        tv_penate_birthday.setText(bir);
        validateSubmit();
    }

    @Override
    public void setEnsurePlan(EnsurePlan plan) {
        // plan feeds four map fields in getSubmitData (code, name, period and fee); validateSubmit
        // needs the shown plan name to be non-empty before submit is enabled.
        this.plan = plan;
        tv_penate_ensureplan.setText(plan.getProductName());
        tv_penate_money.setText(plan.getEnsureFee());
        ensure_date.setText(plan.getEnsureDate());
        validateSubmit();

    }

    @Override
    public void setHouseFrame(HouseFrame houseFrame) {
        this.houseFrame = houseFrame;
        tv_houseFrame_value.setText(houseFrame.getName());
        validateSubmit();
    }

    @Override
    public void setIDType(IDType idType, String tag) {
        // A tag other than INSURED or APPLICANT changes no row but still reruns validateSubmit.
        if(INSURED.equals(tag)){
            this.insured_idtype.setText(idType.getName());
            insuredType = idType;
        }else if(APPLICANT.equals(tag)){
            applicantType = idType;
            tv_idtype_applicant.setText(idType.getName());
            // An applicant ID card hides the birthday row, because getSubmitData then derives
            // birthday and age from the ID number; any other type shows the row so that a birthday
            // can be picked.
            if("身份证".equals(idType.getName())){
                ll_cover_birthday.setVisibility(View.GONE);
            }else{
                ll_cover_birthday.setVisibility(View.VISIBLE);
            }

        }

        validateSubmit();
    }

    @Override
    public void setInsuredRelation(InsuredRelation insuredRelation) {
        this.insuredRelation = insuredRelation;
        tv_insurerelation.setText(insuredRelation.getName());
        validateSubmit();
    }

    @Override
    public void setProvinceCityRelation(ProvinceCityRelation provinceCityRelation) {

    }

    /**
     * insured_idtype serves only as the view the snackbar is attached to.
     */
    @Override
    public void showError(String error, String detail) {
        showSnackBar(insured_idtype, error, detail);
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void jump2Internet(String url) {
    }

    @Override
    public void setPresenter(PenatesContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Returns null as soon as one check fails, after a snackbar names the problem; otherwise
     * returns a new map of gscPolicyVo[0].* keys. The checks run in order. First the insured and
     * then the applicant ID number, each only when that party's type text is 身份证; IDCardUtils
     * answers "YES" when the number is valid and otherwise gives a message that is shown after a
     * party prefix. Then come the phone, the applicant name, the insured name and, when the
     * relation is 本人 (self), a check that the two names match.
     */
    private Map<String,String> getSubmitData() {
        Map<String,String> map = null;

        if(insured_idtype.getText().toString().equals("身份证")){
            String result= IDCardUtils.IDCardValidate(insured_idnum.getText().toString());
            if(!result.equals("YES")){
                showSnackBar(insured_idnum,"被保险人"+result,"");
                return map;
            }
        }
        if(tv_idtype_applicant.getText().toString().equals("身份证")){
            String result= IDCardUtils.IDCardValidate(applicant_idnum.getText().toString());
            if(!result.equals("YES")){
                showSnackBar(applicant_idnum,"保险人"+result,"");
                return map;
            }
        }

        // The else-if chain reports only the first failing check, and map is built only in the
        // final else, so it stays null for every earlier branch.
        if(!CommonUtil.isMobile(applicant_phone.getText().toString())){
            showSnackBar(applicant_phone,"请输入正确手机号","");
        }else if(!CommonUtil.checkString(applicant_name.getText().toString())){
            showSnackBar(applicant_name,"投保人姓名错误","");
        }else if(!CommonUtil.checkString(insured_name.getText().toString())){
            showSnackBar(applicant_name,"被保险人姓名错误","");
        }else if(tv_insurerelation.getText().toString().equals("本人")
                && !applicant_name.getText().toString().equals(insured_name.getText().toString())){
            showSnackBar(applicant_name,"被保险人姓名与投保人不一致","");
        }else{
            map = new HashMap<>();
            map.put("gscPolicyVo[0].salesplancode", SharePreferencesHelper.getInstance(this).getString("usercode"));
            map.put("gscPolicyVo[0].bukrs", SharePreferencesHelper.getInstance(this).getString("weaks"));
            map.put("gscPolicyVo[0].gasnum", penate_gascode.getText().toString());
            map.put("gscPolicyVo[0].ypcode", plan.getProductCode());
            map.put("gscPolicyVo[0].pcontent", plan.getProductName());
            map.put("gscPolicyVo[0].yyears", plan.getEnsureDate());
            map.put("gscPolicyVo[0].fee", plan.getEnsureFee());
            map.put("gscPolicyVo[0].cuky", "RMB");
            // sdatum and suzeit both record the time of the submit, formatted with a 24-hour
            // clock.
            map.put("gscPolicyVo[0].sdatum", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            map.put("gscPolicyVo[0].suzeit", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            // The shown dates become full timestamps, so the cover runs from the first second of
            // the start day to the last second of the end day.
            map.put("gscPolicyVo[0].ystadat", tv_penate_startdate.getText().toString()+" 00:00:00");
            map.put("gscPolicyVo[0].yenddat", tv_penate_enddate.getText().toString()+" 23:59:59");
            // A selection that was never made gives its fixed fallback code, as noted at the
            // fields.
            map.put("gscPolicyVo[0].housestru", houseFrame==null?"0":houseFrame.getCode());
            map.put("gscPolicyVo[0].name", applicant_name.getText().toString());
            map.put("gscPolicyVo[0].idype", applicantType==null?"01":applicantType.getCode());
            map.put("gscPolicyVo[0].idnumber", applicant_idnum.getText().toString());
            map.put("gscPolicyVo[0].mobile", applicant_phone.getText().toString());

            // Same rule as in validateSubmit: with an ID card the presenter derives birthday and
            // age from the number; otherwise the picked birthday text is sent and the age is
            // computed from it.
            if("身份证".equals(tv_idtype_applicant.getText().toString())){
                map.put("gscPolicyVo[0].birthday", mPresenter.getBirthday(applicant_idnum.getText().toString()));
                map.put("gscPolicyVo[0].age", mPresenter.getAge(applicant_idnum.getText().toString()));
            }else{
                map.put("gscPolicyVo[0].birthday", tv_penate_birthday.getText().toString());
                map.put("gscPolicyVo[0].age", mPresenter.getAgeWithBirthdat(tv_penate_birthday.getText().toString()));
            }
            map.put("gscPolicyVo[0].relation", insuredRelation==null?"01":insuredRelation.getCode());
            map.put("gscPolicyVo[0].bname", insured_name.getText().toString());
            map.put("gscPolicyVo[0].bidype", insuredType==null?"01":insuredType.getCode());
            map.put("gscPolicyVo[0].bidnumber", insured_idnum.getText().toString());
            map.put("gscPolicyVo[0].baddress", penate_detail_adress.getText().toString());
            map.put("gscPolicyVo[0].bpostcode", "000000");
            map.put("gscPolicyVo[0].email", applicant_email.getText().toString());
            // The customer code is the bukrs of the PenatesInfo from the intent followed by the
            // stored usercode, which also fills salesplancode above.
            map.put("gscPolicyVo[0].kunnr", info.getBukrs()+SharePreferencesHelper.getInstance(this).getString
                    ("usercode"));
            // Both nature fields are fixed at "3" and both postcodes at "000000", and the trailing
            // keys are sent as empty strings.
            map.put("gscPolicyVo[0].nature", "3");
            map.put("gscPolicyVo[0].yaddress", penate_city.getText().toString());
            map.put("gscPolicyVo[0].address",  penate_city.getText().toString());
            map.put("gscPolicyVo[0].postcode","000000");
            map.put("gscPolicyVo[0].bnature", "3");
            map.put("gscPolicyVo[0].gid", "");
            map.put("gscPolicyVo[0].othserialno","");
            map.put("gscPolicyVo[0].orderno", "");
            map.put("gscPolicyVo[0].policyno", "");
            map.put("gscPolicyVo[0].message","");
            map.put("gscPolicyVo[0].isoutflag","");
            map.put("gscPolicyVo[0].city", "");
            map.put("gscPolicyVo[0].uuid","");
        }


        return map;

    }


}
