/*
 * A form screen for a home policy. It fills applicant and insured fields from a HouseInfo passed
 * in the intent, lets the user pick dates, a plan, a house structure, ID types and a relation, and
 * submits the policy as a flat key/value map. Picks go out to a PenatesContract.Presenter, which
 * answers through this class's View setters. Every setter, every edit in the six text boxes and
 * every change of the email radio group re-runs validateSubmit, which switches the submit button
 * on or off. On submit, getSubmitData checks ID numbers, phone, names and email, then builds the
 * map of "gscPolicyVo[0].*" entries and hands it to the presenter. jump2Internet opens the
 * returned URL and closes the form.
 */
package com.ralrovel.insurance.ins.cover.penates;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.entity.User;
import com.ralrovel.insurance.util.CommonUtil;
import com.ralrovel.insurance.util.DateUtil;
import com.ralrovel.insurance.util.IDCardUtils;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.google.gson.Gson;
import com.thefinestartist.finestwebview.FinestWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PenatesActivity extends BaseActivity implements PenatesContract.View {
    /**
     * A tag for editStartDate that says the birthday field is being edited, not the cover start
     * date.
     */
    public static final String BIRTHDAY = "birthday";
    /**
     * Set only when the intent extra is not a HouseInfo. Nothing else in this class reads it.
     */
    private PenatesInfo penatesInfo;
    /**
     * Set only when the intent extra is a HouseInfo. initData and getBurks both read it.
     */
    private HouseInfo info;
    /**
     * Null until the PenatesPresenter is built in onCreate. The click listeners read it only when
     * a click happens.
     */
    private PenatesContract.Presenter mPresenter;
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
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.left)
    RadioButton rg_left;
    @Bind(R.id.right)
    RadioButton rg_right;
    @Bind(R.id.submit)
    TextView submit;

    /**
     * INSURED and APPLICANT are passed to getIDType and come back as the tag of setIDType, so one
     * callback can update either side.
     */
    public static final String INSURED = "insured";
    public static final String APPLICANT = "applicant";
    public static final String INSSTARTDATE = "insstartdate";
    /**
     * Holds the presenter's picks for submit. plan has no fallback in getSubmitData. The other
     * four fall back to "0" or "01" when still null.
     */
    private EnsurePlan plan;
    private HouseFrame houseFrame;
    private IDType applicantType;
    private IDType insuredType;
    private InsuredRelation insuredRelation;
    /**
     * One watcher instance is shared by all six edit boxes, because any edit must re-check the
     * whole form.
     */
    private TextWatcher mTextWatcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields must be bound before initData and the listener setup read them.
        ButterKnife.bind(this);
        mTextWatcher = new PenateTextWatcher();
        // A HouseInfo goes into info. Anything else, including a missing extra, is cast to
        // PenatesInfo, and only info is read afterwards.
        Parcelable object = getIntent().getParcelableExtra("houseinfo_penate");
        if (object instanceof HouseInfo) {
            info = (HouseInfo) object;
        } else {
            penatesInfo = (PenatesInfo) object;
        }
        // Fields are filled before the watchers are attached, so these setText calls do not run
        // validateSubmit through the watcher. setStartDate at the end of initData runs it once.
        initData();
        initListener();
        // the presenter hands itself back through setPresenter
        new PenatesPresenter(this, Injection.providePenatesRepository(this));
        ll_cover_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start-date row and the birthday icon call the same presenter method. Only
                // the tag (INSSTARTDATE or BIRTHDAY) tells them apart.
                mPresenter.editStartDate(PenatesActivity.this, INSSTARTDATE);
            }
        });
        img_cover_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.editStartDate(PenatesActivity.this, BIRTHDAY);
            }
        });
        penate_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getEnsurePlan(PenatesActivity.this);
            }
        });
        ll_houseFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getHouseFrame(PenatesActivity.this);
            }
        });
        ll_idtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The insured and applicant ID-type rows share getIDType. The tag decides which
                // side setIDType updates.
                mPresenter.getIDType(PenatesActivity.this, INSURED);
            }
        });
        ll_insurerelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getInsuredRelation(PenatesActivity.this);
            }
        });
        ll_idtype_applicant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getIDType(PenatesActivity.this, APPLICANT);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null means a check failed and a snackbar has already been shown, so nothing is
                // sent.
                Map<String, String> map = getSubmitData();
                if (map != null) mPresenter.submit(getSubmitData());
            }
        });
    }

    //绑定编辑框监听，判断可提交状态
    private void initListener() {
        applicant_name.addTextChangedListener(mTextWatcher);
        applicant_idnum.addTextChangedListener(mTextWatcher);
        insured_name.addTextChangedListener(mTextWatcher);
        insured_idnum.addTextChangedListener(mTextWatcher);
        applicant_phone.addTextChangedListener(mTextWatcher);
        applicant_email.addTextChangedListener(mTextWatcher);
        // Checking "left" empties the email box. Checking "right" copies the email from the "user"
        // JSON stored in SharePreferencesHelper. If that JSON is empty or missing, the box keeps
        // its text. Either setText goes through the watcher, so validateSubmit runs again, and
        // clearing the email switches submit off.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id = radioGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.left:
                        applicant_email.setText("");
                        break;
                    case R.id.right:
                        String json = SharePreferencesHelper.getInstance(PenatesActivity.this).getString("user");
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            User data = gson.fromJson(json, User.class);
                            applicant_email.setText(data.getEmail());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Copies name, ID number and ID type from info into both the applicant and the insured fields,
     * and sets the relation label to "本人" so both sides start equal. The birthday row is hidden
     * for "身份证" because getSubmitData then takes birthday and age from the ID number.
     */
    public void initData() {
        penate_detail_adress.setText(info.getAddress());
        penate_city.setText(info.getCity1());
        tv_insurerelation.setText("本人");
        tv_idtype_applicant.setText(info.getIdype());
        if ("身份证".equals(info.getIdype())) {
            ll_cover_birthday.setVisibility(View.GONE);
        } else {
            ll_cover_birthday.setVisibility(View.VISIBLE);
        }
        applicant_name.setText(info.getName_last());
        applicant_idnum.setText(info.getIdnumber());
        penate_gascode.setText(info.getGasCode());
        insured_name.setText(info.getName_last());
        insured_idnum.setText(info.getIdnumber());
        insured_idtype.setText(info.getIdype());
        //拿到数据后填充界面字段
        try {
            // The cover runs from getLaterDay(1) to getLaterDay(365). If that throws, the stack
            // trace is printed and the start date stays empty, which keeps submit off.
            setStartDate(DateUtil.getLaterDay(1), DateUtil.getLaterDay(365));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_penates_ins;
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.penates);
    }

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
        this.plan = plan;
        tv_penate_ensureplan.setText(plan.getProductName());
        tv_penate_money.setText(plan.getEnsureFee());
        this.ensure_date.setText(plan.getEnsureDate());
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
        if (INSURED.equals(tag)) {
            insured_idtype.setText(idType.getName());
            insuredType = idType;
            if ("本人".equals(idType.getName())) {
                insured_name.setText(applicant_name.getText().toString());
                insured_idnum.setText(applicant_idnum.getText().toString());
            }
        } else if (APPLICANT.equals(tag)) {
            applicantType = idType;
            tv_idtype_applicant.setText(idType.getName());
            if ("身份证".equals(idType.getName())) {
                ll_cover_birthday.setVisibility(View.GONE);
            } else {
                ll_cover_birthday.setVisibility(View.VISIBLE);
            }
        }
        validateSubmit();
    }

    @Override
    public void setInsuredRelation(InsuredRelation insuredRelation) {
        // For "本人", the applicant's name, ID number and ID type (label, code and birthday row) are
        // overwritten from the insured side before the relation is stored.
        if ("本人".equals(insuredRelation.getName())) {
            applicant_name.setText(insured_name.getText().toString());
            applicant_idnum.setText(insured_idnum.getText().toString());
            tv_idtype_applicant.setText(insured_idtype.getText().toString());
            applicantType = insuredType;
            ll_cover_birthday.setVisibility("身份证".equals(insured_idtype.getText().toString()) ? View.GONE : View.VISIBLE);
        }
        // Stored for getSubmitData, which sends its code as "relation", or "01" while no relation
        // has been picked.
        this.insuredRelation = insuredRelation;
        tv_insurerelation.setText(insuredRelation.getName());
        validateSubmit();
    }

    @Override
    public void setProvinceCityRelation(ProvinceCityRelation provinceCityRelation) {

    }

    @Override
    public void showError(String error, String detail) {
        // Every presenter error shows as a snackbar anchored on the insured ID-type view, whatever
        // field caused it.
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
        new FinestWebView.Builder(this)
                .dividerHeight(0)
                .webViewBuiltInZoomControls(true)
                .webViewDisplayZoomControls(true)
                .gradientDivider(false).show(url);
        finish();
    }

    @Override
    public void setPresenter(PenatesContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Checks run in a fixed order, and the first failure shows a snackbar on that field and
     * returns null. ID numbers are checked only when their type label is "身份证". IDCardValidate
     * must return "YES", and any other result is shown after a prefix. Next come phone, the two
     * names and email. The last check applies only to the "本人" relation and requires both names to
     * match.
     */
    private Map<String, String> getSubmitData() {
        Map<String, String> map = null;
        if (insured_idtype.getText().toString().equals("身份证")) {
            String result = IDCardUtils.IDCardValidate(insured_idnum.getText().toString());
            if (!result.equals("YES")) {
                showSnackBar(insured_idnum, "被保险人" + result, "");
                return map;
            }
        }
        if (tv_idtype_applicant.getText().toString().equals("身份证")) {
            String result = IDCardUtils.IDCardValidate(applicant_idnum.getText().toString());
            if (!result.equals("YES")) {
                showSnackBar(applicant_idnum, "保险人" + result, "");
                return map;
            }
        }
        if (!CommonUtil.isMobile(applicant_phone.getText().toString())) {
            showSnackBar(applicant_phone, "请输入正确手机号", "");
            return map;
        }
        if (!CommonUtil.checkString(applicant_name.getText().toString())) {
            showSnackBar(applicant_name, "投保人姓名错误", "");
            return map;
        }
        if (!CommonUtil.checkString(insured_name.getText().toString())) {
            showSnackBar(applicant_name, "被保险人姓名错误", "");
            return map;
        }
        if (!CommonUtil.isEmail(applicant_email.getText().toString())) {
            showSnackBar(applicant_email, "邮箱错误", "");
            return map;
        }
        // With the "本人" relation, names "A" and "B" fail here, while "A" and "A" pass on to
        // building the map.
        if (tv_insurerelation.getText().toString().equals("本人") && !applicant_name.getText().toString().equals(insured_name.getText().toString())) {
            showSnackBar(applicant_name, "被保险人姓名与投保人不一致", "");
            return map;
        }
        map = new HashMap<>();
        // The stored "usercode" is sent as salesplancode and is also part of kunnr below.
        map.put("gscPolicyVo[0].salesplancode", SharePreferencesHelper.getInstance(this).getString("usercode"));
        map.put("gscPolicyVo[0].bukrs", getBurks());
        map.put("gscPolicyVo[0].gasnum", penate_gascode.getText().toString());
        map.put("gscPolicyVo[0].ypcode", plan.getProductCode());
        map.put("gscPolicyVo[0].pcontent", plan.getProductName());
        map.put("gscPolicyVo[0].yyears", plan.getEnsureDate());
        map.put("gscPolicyVo[0].fee", plan.getEnsureFee());
        map.put("gscPolicyVo[0].cuky", "RMB");
        // sdatum and suzeit are both the current time in the "yyyy-MM-dd HH:mm:ss" pattern. Each
        // gets its own new Date, so the two values can differ by a tick.
        map.put("gscPolicyVo[0].sdatum", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        map.put("gscPolicyVo[0].suzeit", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // The chosen dates are widened to whole days: the start gets " 00:00:00" and the end gets
        // " 23:59:59".
        map.put("gscPolicyVo[0].ystadat", tv_penate_startdate.getText().toString() + " 00:00:00");
        map.put("gscPolicyVo[0].yenddat", tv_penate_enddate.getText().toString() + " 23:59:59");
        // The fallbacks for picks never made are "0" for house structure and "01" for both ID
        // types and the relation.
        map.put("gscPolicyVo[0].housestru", houseFrame == null ? "0" : houseFrame.getCode());
        map.put("gscPolicyVo[0].name", applicant_name.getText().toString());
        map.put("gscPolicyVo[0].idype", applicantType == null ? "01" : applicantType.getCode());
        map.put("gscPolicyVo[0].idnumber", applicant_idnum.getText().toString());
        map.put("gscPolicyVo[0].mobile", applicant_phone.getText().toString());
        // With a "身份证" applicant, the presenter derives birthday and age from the ID number.
        // Otherwise the birthday text is sent and the age is worked out from it.
        if ("身份证".equals(tv_idtype_applicant.getText().toString())) {
            map.put("gscPolicyVo[0].birthday", mPresenter.getBirthday(applicant_idnum.getText().toString()));
            map.put("gscPolicyVo[0].age", mPresenter.getAge(applicant_idnum.getText().toString()));
        } else {
            map.put("gscPolicyVo[0].birthday", tv_penate_birthday.getText().toString());
            map.put("gscPolicyVo[0].age", mPresenter.getAgeWithBirthdat(tv_penate_birthday.getText().toString()));
        }
        map.put("gscPolicyVo[0].relation", insuredRelation == null ? "01" : insuredRelation.getCode());
        map.put("gscPolicyVo[0].bname", insured_name.getText().toString());
        map.put("gscPolicyVo[0].bidype", insuredType == null ? "01" : insuredType.getCode());
        map.put("gscPolicyVo[0].bidnumber", insured_idnum.getText().toString());
        // The same detail address is sent as baddress, yaddress and address, and both postcodes
        // are fixed at "000000".
        map.put("gscPolicyVo[0].baddress", penate_detail_adress.getText().toString());
        map.put("gscPolicyVo[0].bpostcode", "000000");
        map.put("gscPolicyVo[0].email", applicant_email.getText().toString());
        // kunnr joins BURKS and usercode with no separator. For example, "A1" and "U9" give
        // "A1U9".
        map.put("gscPolicyVo[0].kunnr", getBurks() + SharePreferencesHelper.getInstance(this).getString("usercode"));
        map.put("gscPolicyVo[0].nature", "3");
        map.put("gscPolicyVo[0].yaddress", penate_detail_adress.getText().toString());
        map.put("gscPolicyVo[0].address", penate_detail_adress.getText().toString());
        map.put("gscPolicyVo[0].postcode", "000000");
        map.put("gscPolicyVo[0].bnature", "3");
        // These keys are always sent, each with an empty value.
        map.put("gscPolicyVo[0].gid", "");
        map.put("gscPolicyVo[0].othserialno", "");
        map.put("gscPolicyVo[0].orderno", "");
        map.put("gscPolicyVo[0].policyno", "");
        map.put("gscPolicyVo[0].message", "");
        map.put("gscPolicyVo[0].isoutflag", "");
        map.put("gscPolicyVo[0].city", "");
        map.put("gscPolicyVo[0].uuid", "");
        return map;
    }

    /**
     * Reads info directly, so it depends on onCreate having received a HouseInfo.
     */
    public String getBurks() {
        return info.getBURKS();
    }

    /**
     * Submit is on only when all eleven checked fields are non-empty after trim. The birthday must
     * also be filled unless the applicant's ID-type label is "身份证". For example, a filled form
     * with an empty email, or a passport applicant with no birthday, leaves the button gray and
     * disabled.
     */
    public void validateSubmit() {
        if (!TextUtils.isEmpty(applicant_name.getText().toString().trim())
                && !TextUtils.isEmpty(applicant_idnum.getText().toString().trim())
                && !TextUtils.isEmpty(tv_houseFrame_value.getText().toString().trim())
                && !TextUtils.isEmpty(tv_idtype_applicant.getText().toString().trim())
                && !TextUtils.isEmpty(tv_penate_ensureplan.getText().toString().trim())
                && !TextUtils.isEmpty(tv_penate_startdate.getText().toString().trim())
                && !TextUtils.isEmpty(insured_idtype.getText().toString().trim())
                && !TextUtils.isEmpty(applicant_phone.getText().toString().trim())
                && !TextUtils.isEmpty(insured_name.getText().toString().trim())
                && !TextUtils.isEmpty(applicant_email.getText().toString().trim())
                && !TextUtils.isEmpty(insured_idnum.getText().toString().trim())) {
            if ("身份证".equals(tv_idtype_applicant.getText().toString())
                    || !TextUtils.isEmpty(tv_penate_birthday.getText().toString().trim())) {
                submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_submit_true));
                submit.setTextColor(getResources().getColor(R.color.white));
                submit.setEnabled(true);
            } else {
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
     * Only afterTextChanged does anything, so validateSubmit runs once per edit, after the text
     * has changed.
     */
    class PenateTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            validateSubmit();
        }
    }
}
