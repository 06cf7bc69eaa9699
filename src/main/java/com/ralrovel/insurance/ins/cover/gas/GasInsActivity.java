/*
 * Runs the gas insurance purchase form. It prefills fields from a HouseInfo passed in the intent,
 * asks the presenter for the available insurance types, and lets the user pick a company, then one
 * of that company's product codes, a start date and an ID type. typeList and insCodeList hold the
 * shared picker state: the presenter supplies typeList through setInsType, and the company picker
 * rebuilds insCodeList from it. Edits to the watched text fields and results from the code and
 * date pickers rerun validateSubmit, which enables or disables submit. Submitting validates ID and
 * phone, turns the form into query parameters, opens a payment page with them in a web view, and
 * closes the activity.
 */
package com.ralrovel.insurance.ins.cover.gas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.net.retrofit.response.InsuranceTypeResponse;
import com.ralrovel.insurance.util.CommonUtil;
import com.ralrovel.insurance.util.DateUtil;
import com.ralrovel.insurance.util.DialogUtils;
import com.ralrovel.insurance.util.IDCardUtils;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.thefinestartist.finestwebview.FinestWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GasInsActivity extends BaseActivity implements GasInsContract.View {
    @Bind(R.id.gas_name) EditText name;
    @Bind(R.id.gas_adress) TextView adress;
    @Bind(R.id.gas_code) TextView gas_code;
    @Bind(R.id.gas_ins_code) TextView gas_ins_code;
    @Bind(R.id.gas_ins_coding) TextView gas_ins_coding;
    @Bind(R.id.gas_money) TextView money;
    @Bind(R.id.gas_length) TextView length;
    @Bind(R.id.gas_type) TextView type;
    @Bind(R.id.gas_startdate) TextView startDate;
    @Bind(R.id.gas_enddate) TextView endDate;
    @Bind(R.id.gas_applicant) EditText applicant_name;
    @Bind(R.id.gas_telphone) EditText phone;
    @Bind(R.id.gas_inscardnum) EditText insCardNum;
    @Bind(R.id.gas_buy_date) TextView buyDate;
    @Bind(R.id.gas_note) EditText note;
    @Bind(R.id.ll_gas_ins_code) LinearLayout ll_gas_ins_code;
    @Bind(R.id.ll_gas_ins_companycode) LinearLayout ll_gas_ins_companycode;
    @Bind(R.id.ll_gas_startdate) LinearLayout ll_gas_startdate;
    @Bind(R.id.gas_itcode) TextView gas_itcode;
    @Bind(R.id.gas_ins_companycode) TextView gas_ins_companycode;

    @Bind(R.id.ll_idtype) LinearLayout ll_idtype;
    @Bind(R.id.insured_idtype) TextView insured_idtype;
    @Bind(R.id.insured_idnum) EditText insured_idnum;

    @Bind(R.id.submit) TextView submit;

    /**
     * Only setPresenter assigns this. onCreate calls getInsuranceType right after creating
     * GasInsPresenter, so that creation has to end in setPresenter or the call throws a
     * NullPointerException.
     */
    private GasInsContract.Presenter mPresenter;
    /**
     * Read from the "houseinfo_gas" extra and used by initData and getBurks without a null check,
     * so the activity needs that extra to start.
     */
    private HouseInfo info;

    /**
     * Codes offered by the product picker. It is created empty in initData and refilled with
     * distinct codes for whichever company is chosen.
     */
    private List<String> insCodeList;      //险种代码列表
    /**
     * Null until setInsType runs; the company picker returns early while it is null or empty.
     */
    private List<InsuranceTypeResponse.InsuranceType> typeList;   //保险类型列表
    /**
     * A single watcher instance is shared by all five editable fields.
     */
    private TextWatcher mTextWatcher;

    @Override public int getLayout() {
        return R.layout.activity_gas_ins;
    }

    /**
     * The order matters. Views are bound before the watcher and listeners use them, and initData
     * creates insCodeList and fills fields before validateSubmit reads them. The type request goes
     * last because getBurks depends on info.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTextWatcher = new GasTextWatcher();
        new GasInsPresenter(this, Injection.providePenatesRepository(this));
        info = getIntent().getParcelableExtra("houseinfo_gas");
        initData();
        initListener();
        // Needed once here because initData sets its text before the watcher is attached, so no
        // change event has validated the prefilled fields yet.
        validateSubmit();
        mPresenter.getInsuranceType(getBurks());
    }

    /**
     * The house record's BURKS value serves as the department code both for the type request and
     * for dptCode on submit.
     */
    public String getBurks() {
        return info.getBURKS();
    }

    private void initListener() {
        //保险公司选择
        ll_gas_ins_companycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company list is rebuilt from typeList on each tap, with names deduplicated
                // so that two products of one company show that company only once. data is final
                // because the dialog callback indexes into it.
                final List<String> data = new ArrayList<String>();
                if (typeList == null || typeList.isEmpty()){
                    return;
                }
                for (InsuranceTypeResponse.InsuranceType type:typeList){
                    if (!data.contains(type.getCompName())){
                        data.add(type.getCompName());
                    }
                }
                DialogUtils.showMetrilListDialog(GasInsActivity.this, data, "保险公司", new DialogUtils.MetrilListDialogCallBack() {
                    @Override
                    public void selected(int index) {
                        // index refers to a position in data, the same list the dialog displayed.
                        String companyName = data.get(index);
                        String previousCompany = gas_ins_companycode.getText().toString();
                        gas_ins_companycode.setText(companyName);
                        //更换保险公司时清空已选险种
                        if (!previousCompany.equals(companyName)){
                            gas_ins_code.setText("");
                            gas_ins_coding.setText("");
                            money.setText("");
                            length.setText("");
                            insCodeList.clear();
                            validateSubmit();
                        }
                        // This runs on every selection. When the same company is picked again the
                        // contains check adds nothing, and a new company fills the list that was
                        // just cleared.
                        for (InsuranceTypeResponse.InsuranceType type:typeList){
                            if (type.getCompName().equals(companyName)){
                                // The list holds the picked company's codes, each added only
                                // once.
                                if(!insCodeList.contains(type.getCode())){
                                    insCodeList.add(type.getCode());
                                }
                            }
                        }
                    }
                }).show();
            }
        });

        //险种代码选择
        ll_gas_ins_code.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Nothing opens until a company has been chosen, since only the company picker
                // fills insCodeList.
                if (!insCodeList.isEmpty()) {
                    DialogUtils.showMetrilListDialog(GasInsActivity.this, insCodeList, "险种代码", new DialogUtils.MetrilListDialogCallBack() {
                        @Override
                        public void selected(int index) {
                            // Finds the chosen code in typeList to fill plan, amount and years. If
                            // several entries share that code, each match overwrites the fields
                            // and the last match remains.
                            for(InsuranceTypeResponse.InsuranceType type:typeList) {
                                if (type.getCode().equals(insCodeList.get(index))) {
                                    gas_ins_code.setText(insCodeList.get(index));
                                    gas_ins_coding.setText(type.getPlan());
                                    money.setText(type.getMoney());
                                    // Concatenating with an empty string turns the year into text,
                                    // whatever its numeric type.
                                    length.setText(""+type.getYear());
                                    validateSubmit();
                                }
                            }
                        }
                    }).show();
                }
            }
        });

        //起保日期
        ll_gas_startdate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // setStartDate is the view method that writes both date fields and revalidates.
                mPresenter.editStartDate(GasInsActivity.this);
            }
        });

        //提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                getSubmitData();
            }
        });

        //证件类型选择
        ll_idtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIdTypeDialog();
            }
        });
        // Only the editable fields are watched, because the pickers call validateSubmit
        // themselves. note is left out because validateSubmit does not require it.
        name.addTextChangedListener(mTextWatcher);
        applicant_name.addTextChangedListener(mTextWatcher);
        insured_idnum.addTextChangedListener(mTextWatcher);
        phone.addTextChangedListener(mTextWatcher);
        insCardNum.addTextChangedListener(mTextWatcher);
    }

    private void initData() {
        // Created here before any picker can run, since both pickers and the company callback use
        // it without null checks.
        insCodeList = new ArrayList<>();
        name.setText(info.getName_last());
        adress.setText(info.getAddress());
        gas_code.setText(info.getGasCode());
        type.setText("首次投保");
        applicant_name.setText(info.getName_last());
        String tempPhone = info.getTel_number();
        // Strips a leading +86 so the number can pass the mobile check at submit; for example, +86
        // followed by eleven digits leaves just those eleven digits.
        if (!TextUtils.isEmpty(tempPhone) && tempPhone.startsWith("+86")){
            tempPhone = tempPhone.substring(3,tempPhone.length());
        }
        phone.setText(tempPhone);
        insured_idnum.setText(info.getIdnumber());
        buyDate.setText(DateUtil.now());

        //设置itcode
        String curIitcode = SharePreferencesHelper.getInstance(this).getString("usercode");
        // When no user code is stored, the field keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(curIitcode)){
            gas_itcode.setText(curIitcode);
        }

        //设置起保日期为系统第二天
        try {
            startDate.setText(DateUtil.getLaterDay(1));
            endDate.setText(DateUtil.getYearLater2(DateUtil.getLaterDay(1)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override public String getToolbarTitle() {
        return "燃气险";
    }

    @Override public void setPresenter(GasInsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Fills the product fields from an AssuranceCode and revalidates, the same fields the code
     * picker fills from typeList.
     */
    @Override public void setAssuranceCode(AssuranceCode code) {
        gas_ins_code.setText(code.getYintype());
        gas_ins_coding.setText(code.getYincode());
        money.setText(code.getYzzjbf());
        length.setText("" + code.getYyear());
        validateSubmit();
    }

    @Override public void showError(String error, String detail) {
        // The snackbar is anchored on the note field.
        showSnackBar(note, error, detail);
    }

    @Override public void setStartDate(String startDate, String endDate) {
        this.startDate.setText(startDate);
        this.endDate.setText(endDate);
        validateSubmit();
    }

    @Override public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override public void dimissProgress() {
        dismissProgressDialog();
    }

    @Override public void submitSucccess() {
        showToast("提交成功");
        finish();
    }

    /**
     * Loads the given HTML text itself rather than a URL, declared as UTF-8 HTML.
     */
    @Override public void jump2Internet(String htmlData) {
        new FinestWebView.Builder(this)
                .dividerHeight(0)
                .webViewBuiltInZoomControls(true)
                .webViewDisplayZoomControls(true)
                .gradientDivider(false)
                .load(htmlData, "text/html; charset=UTF-8", null);
    }

    /**
     * Stores the list by reference; the pickers read it on each tap, so it affects only taps after
     * this call.
     */
    @Override public void setInsType(List<InsuranceTypeResponse.InsuranceType> list) {
        typeList = list;
    }

    /**
     * Checks run in order and stop at the first failure: the ID number is validated only when the
     * ID type is 身份证, then the phone, then the applicant name. On success every field goes into a
     * map, which is URL-encoded into a query string and opened in a web view, and then the
     * activity finishes.
     */
    private Map<String, String> getSubmitData() {
        if (insured_idtype.getText().toString().equals("身份证")){
            String result = IDCardUtils.IDCardValidate(insured_idnum.getText().toString());
            // IDCardValidate signals success with the exact string "YES"; any other text is shown
            // as the error message.
            if (!result.equals("YES")){
                showSnackBar(insured_idnum,result,"");
                return null;
            }
        }
        // These messages are anchored on insured_idnum, like the ID error.
        if (!CommonUtil.isMobile(phone.getText().toString())){
            showSnackBar(insured_idnum,"请输入正确手机号","");
        }else if (!CommonUtil.checkString(applicant_name.getText().toString())){
            showSnackBar(insured_idnum,"投保人姓名错误","");
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("creatorId", SharePreferencesHelper.getInstance(this).getString("usercode"));   //工号
            map.put("endDate", endDate.getText().toString());      //结束日期
            map.put("beginDate", startDate.getText().toString());   //起保日期
            map.put("insureMoney", money.getText().toString());    //保险金额
            map.put("gasUserId", gas_code.getText().toString());    //燃气编号
            map.put("gasUserAddress", adress.getText().toString());   //用气地址
            map.put("idNo", insured_idnum.getText().toString());     //证件号
            // Sends the numeric code from getType, not the label shown to the user.
            map.put("idType", getType(insured_idtype.getText().toString().trim()));
            map.put("dptCode", getBurks());
            map.put("insrncCode", gas_ins_code.getText().toString());    //险种代码
            map.put("cardNo", insCardNum.getText().toString());        //保险卡号
            map.put("plan", gas_ins_coding.getText().toString());        //险种方案
            map.put("userName", applicant_name.getText().toString());    //投保人姓名
            map.put("userTel", phone.getText().toString());            //电话
            map.put("year", length.getText().toString());      //年限
            map.put("remark", note.getText().toString());        //备注
            map.put("insrncCompName",gas_ins_companycode.getText().toString());
            //遍历获取保险公司代码
            String company = gas_ins_companycode.getText().toString();
            // If several entries share the company name, the last match's code is kept; if none
            // match, insrncComp is left out of the map.
            for(InsuranceTypeResponse.InsuranceType insType:typeList){
                if (insType.getCompName().equals(company)){
                    map.put("insrncComp",insType.getCompCode());
                }
            }
            String baseUrl = "https://insurance.example/ins/page/app/huatai/pay?";
            StringBuilder sb = new StringBuilder();
            // HashMap iteration has no fixed order, so the parameter order in the URL can vary.
            // Only values are encoded, because the keys are plain ASCII.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey())
                        .append("=")
                        .append(encodeParam(entry.getValue()))
                        .append("&");
            }
            String param = sb.toString();
            // Drops the trailing "&"; the map always holds entries at this point, so param is
            // never empty.
            param = param.substring(0,param.length()-1);
            String url = baseUrl+param;
            new FinestWebView.Builder(this)
                    .dividerHeight(0)
                    .webViewBuiltInZoomControls(true)
                    .webViewDisplayZoomControls(true)
                    .gradientDivider(false)
                    .show(url);
            // Closes the form once the web view has been launched.
            finish();
        }
        return null ;
    }

    /**
     * 对参数值进行URL编码
     */
    private String encodeParam(String value) {
        // A null value is sent as the literal text null in the query.
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this fallback that sends the raw value is not
            // expected to run.
            return value;
        }
    }

    /**
     * 验证提交按钮状态
     *
     */
    private void validateSubmit() {
        // All fourteen checked fields must be non-blank after trimming; note, buyDate, endDate,
        // gas_itcode and gas_ins_coding are not checked.
        if (TextUtils.isEmpty(name.getText().toString().trim()) ||
                TextUtils.isEmpty(gas_ins_companycode.getText().toString().trim()) ||
                TextUtils.isEmpty(adress.getText().toString().trim()) ||
                TextUtils.isEmpty(gas_code.getText().toString().trim()) ||
                TextUtils.isEmpty(gas_ins_code.getText().toString().trim()) ||
                TextUtils.isEmpty(money.getText().toString().trim()) ||
                TextUtils.isEmpty(length.getText().toString().trim()) ||
                TextUtils.isEmpty(type.getText().toString().trim()) ||
                TextUtils.isEmpty(applicant_name.getText().toString().trim()) ||
                TextUtils.isEmpty(phone.getText().toString().trim()) ||
                TextUtils.isEmpty(insured_idnum.getText().toString().trim()) ||
                TextUtils.isEmpty(insCardNum.getText().toString().trim()) ||
                TextUtils.isEmpty(insured_idtype.getText().toString().trim()) ||
                TextUtils.isEmpty(startDate.getText().toString().trim())){
            // The grey look and setEnabled(false) are applied together, so taps do nothing while
            // the form is incomplete.
            submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_submit_false));
            submit.setTextColor(getResources().getColor(R.color.text_gray));
            submit.setEnabled(false);
        }else {
            submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_submit_true));
            submit.setTextColor(getResources().getColor(R.color.white));
            submit.setEnabled(true);
        }
    }
    /**
     * 选择证件类型
     */
    private void showIdTypeDialog() {
        // These labels must match the cases in getType exactly, or the sent type falls back to 99.
        final List<String> data = new ArrayList<>();
        data.add("身份证");
        data.add("军官证");
        data.add("护照");
        data.add("驾驶执照");
        data.add("返乡证");
        data.add("其它");
        DialogUtils.showMetrilListDialog(this, data, "证件类型", new DialogUtils.MetrilListDialogCallBack() {
            @Override
            public void selected(int index) {
                // Picking an ID type does not call validateSubmit; the next watched edit or picker
                // result does.
                insured_idtype.setText(data.get(index));
            }
        }).show();
    }

    /**
     * Maps an ID type label to its two-digit code; any unknown label, including an empty one,
     * gives 99, the same as 其它.
     */
    private String getType(String typeName){
        String result = "99";
        switch (typeName) {
            case "身份证":
                result = "01";
                break;
            case "军官证":
                result = "02";
                break;
            case "护照":
                result = "03";
                break;
            case "驾驶执照":
                result = "04";
                break;
            case "返乡证":
                result = "05";
                break;
            case "其它":
                result = "99";
                break;
        }
        return result;
    }

    /**
     * Only afterTextChanged does anything; the other two callbacks are empty.
     */
    class GasTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Revalidates after each change to any watched field, so submit follows the form as
            // the user types.
            validateSubmit();
        }
    }
}
