/*
 * Drives the policy form. Each picker method reads a list from the repository, shows its names in
 * a list dialog and hands the chosen entity back to the view, or asks for a base-data update when
 * the list is empty. editStartDate shows a bounded date picker and routes the result by tag to the
 * birthday or to the start and end dates. Helpers derive birthday and age from ID numbers or
 * yyyy-MM-dd strings. submit posts the form map and either opens the returned payment URL or
 * reports the error.
 */
package com.ralrovel.insurance.ins.cover.penates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.source.PenatesRepository;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.SimpleSubscriber;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.PolicyResponse;
import com.ralrovel.insurance.util.DateUtil;
import com.ralrovel.insurance.util.DialogUtils;
import com.ralrovel.insurance.util.DisplayUtil;
import com.ralrovel.insurance.util.IDCardUtils;
import com.google.common.base.Preconditions;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.ThemeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */
public class PenatesPresenter implements PenatesContract.Presenter {

    /**
     * Receives every result; set once in the constructor and never replaced.
     */
    private PenatesContract.View mView;

    private PenatesRepository mRepository;

    /**
     * Both arguments are null-checked, then the presenter registers itself with the view so the
     * view can call it.
     */
    public PenatesPresenter(@NonNull PenatesContract.View view, @NonNull PenatesRepository repository) {
        mView = Preconditions.checkNotNull(view, "PenatesView cannot be null!");
        mRepository = Preconditions.checkNotNull(repository, "PenatesRepository cannot be null!");
        mView.setPresenter(this);
    }

    @Override
    public void editStartDate(BaseActivity activity, final String tag) {
        // Theme index 0 picks the light picker style; any other index picks the dark one.
        boolean light = ThemeManager.getInstance().getCurrentTheme() == 0;
        long minDateTime = 0;
        long maxDateTime = 0;

        // Both bounds come from fixed strings; if parsing threw, they stay 0 and that pair reaches
        // dateRange.
        try {
            minDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("1900-01-01").getTime();
            maxDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2090-01-01").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Dialog.Builder builder = new DatePickerDialog.Builder(light ? R.style.Material_App_Dialog_DatePicker_Light : R.style.Material_App_Dialog_DatePicker)
                .dateRange(minDateTime, maxDateTime)
                .positiveAction("好的")
                .negativeAction("取消");
        final Dialog dialog = builder.build(activity);
        // Height is capped at 90% of the screen, so a 2000-pixel screen gives 1800.
        dialog.maxHeight((int) (DisplayUtil.getScreenHeight(activity) * 0.9)).positiveActionTextColor(activity.getResources().getColor(R.color.accent)).show();
        dialog.positiveActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = ((DatePickerDialog) dialog);
                // The picked date is formatted as yyyy-MM-dd, the same shape getBirthday returns
                // and getAgeWithBirthdat reads.
                String startDate = dpd.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                if ("birthday".equals(tag)) {
                    mView.setBirthday(startDate);
                } else {
                    // Any tag other than "birthday" counts as a policy start; the end date comes
                    // from DateUtil.getYearLater and both reach the view in one call.
                    String endDate = DateUtil.getYearLater(startDate);
                    mView.setStartDate(startDate, endDate);
                }
                dialog.dismiss();
            }
        }).negativeActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getEnsurePlan(Context context) {
        final List<EnsurePlan> ensurePlanList = mRepository.getEnsurePlan();
        // An empty list shows an error asking the user to update base data under "我的-基础数据" instead
        // of opening an empty picker; the other picker methods do the same.
        if (ensurePlanList.isEmpty()) {
            mView.showError("请更新基础数据", "我的-基础数据");
        } else {
            // Names are added in list order, so the index the dialog returns selects the same
            // entity from ensurePlanList.
            List<String> strings = new ArrayList<>();
            for (EnsurePlan repoEntity : ensurePlanList) {
                strings.add(repoEntity.getProductName());
            }
            DialogUtils.showMetrilListDialog(context, strings, "保障方案", new DialogUtils.MetrilListDialogCallBack() {
                @Override
                public void selected(int index) {
                    mView.setEnsurePlan(ensurePlanList.get(index));
                }
            }).show();

        }
    }

    @Override
    public void getHouseFrame(Context context) {
        final List<HouseFrame> houseFrameList = mRepository.getHouseFrame();
        if (houseFrameList.isEmpty()) {
            mView.showError("请更新基础数据", "我的-基础数据");
        } else {
            List<String> strings = new ArrayList<>();
            for (HouseFrame repoEntity : houseFrameList) {
                strings.add(repoEntity.getName());
            }
            DialogUtils.showMetrilListDialog(context, strings, "房屋构造", new DialogUtils.MetrilListDialogCallBack() {
                @Override
                public void selected(int index) {
                    mView.setHouseFrame(houseFrameList.get(index));
                }
            }).show();
        }
    }

    @Override
    public void getIDType(Context context, final String tag) {
        final List<IDType> idTypeList = mRepository.getIDType();
        if (idTypeList.isEmpty()) {
            mView.showError("请更新基础数据", "我的-基础数据");
        } else {
            List<String> strings = new ArrayList<>();
            for (IDType repoEntity : idTypeList) {
                strings.add(repoEntity.getName());
            }
            DialogUtils.showMetrilListDialog(context, strings, "证件类型", new DialogUtils.MetrilListDialogCallBack() {
                @Override
                public void selected(int index) {
                    // tag is captured so the chosen type goes back to the field that asked for it.
                    mView.setIDType(idTypeList.get(index), tag);
                }
            }).show();
        }
    }

    @Override
    public void getInsuredRelation(Context context) {
        final List<InsuredRelation> insuredRelationList = mRepository.getInsuredRelation();
        if (insuredRelationList.isEmpty()) {
            mView.showError("请更新基础数据", "我的-基础数据");
        } else {
            List<String> strings = new ArrayList<>();
            for (InsuredRelation repoEntity : insuredRelationList) {
                strings.add(repoEntity.getName());
            }
            DialogUtils.showMetrilListDialog(context, strings, "与被保险人关系", new DialogUtils.MetrilListDialogCallBack() {
                @Override
                public void selected(int index) {
                    mView.setInsuredRelation(insuredRelationList.get(index));
                }
            }).show();
        }
    }

    @Override
    public void getProvinceCityRelation(Context context) {
        final List<ProvinceCityRelation> provinceCityRelationList = mRepository.getProvinceCityRelation();
        if (provinceCityRelationList.isEmpty()) {
            mView.showError("请更新基础数据", "我的-基础数据");
        } else {
            List<String> strings = new ArrayList<>();
            for (ProvinceCityRelation repoEntity : provinceCityRelationList) {
                // The picker shows city names, but the whole ProvinceCityRelation at that index is
                // returned.
                strings.add(repoEntity.getGscCityName());
            }
            DialogUtils.showMetrilListDialog(context, strings, "省市关系", new DialogUtils.MetrilListDialogCallBack() {
                @Override
                public void selected(int index) {
                    mView.setProvinceCityRelation(provinceCityRelationList.get(index));
                }
            }).show();
        }
    }

    @Override
    public String getBirthday(String idCard) {
        String birthDay = IDCardUtils.IDCardValidateYMD(idCard);
        // Characters 0–3, 4–5 and 6–7 become year, month and day joined by dashes, so an
        // eight-character yyyyMMdd string becomes yyyy-MM-dd; shorter input throws.
        return birthDay.substring(0, 4) + "-" + birthDay.substring(4, 6) + "-" + birthDay.substring(6, 8);
    }

    @Override
    public String getAge(String idCard) {
        String birthYear = IDCardUtils.getBirthYear(idCard);
        String now = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date()).substring(0, 4);
        // Age is the current year minus the birth year; month and day are ignored, so everyone
        // counts one year older from January 1.
        return String.valueOf(Integer.parseInt(now) - Integer.parseInt(birthYear));
    }

    @Override
    public String getAgeWithBirthdat(String birthday) {
        String now = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date()).substring(0, 4);
        // The first four characters after trimming are the year, matching the yyyy-MM-dd strings
        // editStartDate produces.
        String year = birthday.trim().substring(0, 4);
        return String.valueOf(Integer.parseInt(now) - Integer.parseInt(year));
    }

    @Override
    public void submit(Map<String, String> map) {
        // Progress is shown before the request, and both outcomes below dismiss it.
        mView.showProgress("正在提交保单数据");
        Observable<PolicyResponse> observable = RetrofitUtil.getInstance().getAppService().policySubmit(map);
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<PolicyResponse>() {
            @Override
            public void onHandleError(String errorInfo) {
                // Request or handling failures show the message, then remove the progress
                // indicator.
                mView.showError("提交失败", errorInfo);
                mView.dismissProgress();
            }

            @Override
            public void onNext(PolicyResponse policyResponse) {
                mView.dismissProgress();
                // "00" means success and opens the returned payment URL; comparing from the
                // constant side sends a null code to the error branch.
                if ("00".equals(policyResponse.getResponseCode())) {
                    mView.jump2Internet(policyResponse.getPayUrl());
                } else {
                    mView.showError("提交失败", policyResponse.getErrorMessage());
                }
            }
        });
    }
}
