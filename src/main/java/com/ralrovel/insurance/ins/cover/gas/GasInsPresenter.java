/*
 * Drives the gas-insurance entry screen: the constructor registers this presenter with the view
 * through setPresenter, and the view then calls into it for each user action and gets results back
 * through its own setters and showError. Insurance codes come from the local PenatesRepository and
 * are offered in a list dialog. The start date comes from a date-picker dialog, and the end date
 * is derived from it by DateUtil. The policy form and the insurance-type lookup go to the
 * GasInsService obtained from RetrofitUtil, so the results of submit and getInsuranceType reach
 * the view from asynchronous callbacks rather than as return values.
 */
package com.ralrovel.insurance.ins.cover.gas;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.source.PenatesRepository;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.SimpleSubscriber;
import com.ralrovel.insurance.net.retrofit.GasInsService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.InsuranceTypeResponse;
import com.ralrovel.insurance.util.DateUtil;
import com.ralrovel.insurance.util.DialogUtils;
import com.ralrovel.insurance.util.DisplayUtil;
import com.google.common.base.Preconditions;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.ThemeManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

public class GasInsPresenter implements GasInsContract.Presenter {
    /**
     * View that receives all output; only the constructor assigns it.
     */
    private GasInsContract.View mView;
    private PenatesRepository mRepository;

    public GasInsPresenter(@NonNull GasInsContract.View gasView,
                           @NonNull PenatesRepository repository) {
        // checkNotNull throws a NullPointerException with the given message, so a presenter is
        // never built around a null view or repository.
        this.mView = Preconditions.checkNotNull(gasView, "gasView cannot be null!");
        this.mRepository = Preconditions.checkNotNull(repository, "PenatesRepository cannot be null!");
        // Registering comes after both fields are set, so the view only ever receives a fully
        // initialised presenter.
        mView.setPresenter(this);
    }

    @Override
    public void getAssuranceCode(Context context) {
        final List<AssuranceCode> assuranceCodeList = mRepository.getAssuranceCode();
        // With no locally stored codes, no dialog opens; the view gets an error asking the user to
        // refresh the base data instead.
        if (assuranceCodeList.isEmpty()) {
            mView.showError("请更新基础数据", "我的-基础数据");
            return;
        }
        // Labels are added in list order, so the index the dialog reports maps straight back to
        // the same AssuranceCode; for example, picking the third label passes
        // assuranceCodeList.get(2).
        List<String> data = new ArrayList<>();
        for (AssuranceCode code : assuranceCodeList) {
            data.add(code.getYintype());
        }

        DialogUtils.showMetrilListDialog(context, data, "险种代码", new DialogUtils.MetrilListDialogCallBack() {
            @Override
            public void selected(int i) {
                mView.setAssuranceCode(assuranceCodeList.get(i));
            }
        }).show();

    }


    @Override
    public void editStartDate(@NonNull final BaseActivity activity) {
        final Dialog.Builder builder;
        // Theme index 0 is treated as the light theme and selects the light date-picker style; any
        // other index uses the default style.
        final boolean isLightTheme = ThemeManager.getInstance().getCurrentTheme() == 0;
        long mintime = 0, maxtime = 0;
        // The earliest selectable day is the one DateUtil.getLaterDay(1) returns, and the latest
        // is a fixed far-future date. If a parse throws, the exception is only printed and any
        // bound not yet set stays 0, so a failure on the first parse leaves both bounds at 0.
        try {
            mintime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(DateUtil.getLaterDay(1)).getTime();
            maxtime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2090-01-01").getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        builder = new DatePickerDialog.Builder(isLightTheme ? R.style.Material_App_Dialog_DatePicker_Light : R.style.Material_App_Dialog_DatePicker)
                .dateRange(mintime, maxtime)
                .date(mintime)
                .positiveAction("好的")
                .negativeAction("取消");
        final Dialog dialog = builder.build(activity);
        // Height is capped at 90% of the screen; for example, a 1800 px tall screen gives a 1620
        // px limit.
        dialog.maxHeight((int) (DisplayUtil.getScreenHeight(activity) * 0.9))
                .positiveActionTextColor(activity.getResources().getColor(R.color.accent))
                .show();
        // The listeners are attached after show(). On confirm, the picked date is formatted as
        // yyyy-MM-dd and the end date is computed from it. Both dates go to the view together, and
        // then the dialog closes.
        dialog.positiveActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate = ((DatePickerDialog) dialog).getFormattedDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                String endDate = DateUtil.getYearLater2(startDate);
                mView.setStartDate(startDate, endDate);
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
    public void submit(Map<String, String> map) {
        // A null map is ignored silently: no progress, no request and no error.
        if (map != null) {
            // Progress is shown before enqueueing and dismissed first in both callbacks, so it is
            // cleared whichever way the call ends.
            mView.showProgress("正在提交保单数据...");
            GasInsService gasInsService = RetrofitUtil.getInstance().getGasService(GasInsService.class);
            Call<ResponseBody> call = gasInsService.gasPolicySubmit(map);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mView.dimissProgress();
                    try {
                        // A 2xx body is read as a string and handed to jump2Internet. Any other
                        // status shows its code and message, for example "404 Not Found". A
                        // failure while reading the body is reported with the exception text.
                        if (response.isSuccessful()) mView.jump2Internet(response.body().string());
                        else mView.showError("提交失败", response.code() + " " + response.message());
                    } catch (IOException e) {
                        e.printStackTrace();
                        mView.showError("提交失败", e.toString());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.dimissProgress();
                    // Transport failures, such as no connection, arrive here instead of in
                    // onResponse.
                    mView.showError("提交失败", t.toString());
                }
            });
        }
    }

    @Override
    public void getInsuranceType(String burks) {
        Observable<InsuranceTypeResponse> observable =
                RetrofitUtil.getInstance().getGasService(GasInsService.class).getInsuranceType(burks);
        // Errors from the decorated observable reach onHandleError, which passes the same message
        // as both arguments of showError.
        ObservableDecorator.decorate(observable)
                .subscribe(new SimpleSubscriber<InsuranceTypeResponse>() {
                    @Override
                    public void onHandleError(String message) {
                        mView.showError(message, message);
                    }

                    @Override
                    public void onNext(InsuranceTypeResponse resp) {
                        // A null response, null data or an empty list counts as failure; only a
                        // non-empty list reaches setInsType.
                        if (resp != null && resp.getData() != null
                                && resp.getData().size() > 0) {

                            List<InsuranceTypeResponse.InsuranceType> list = resp.getData();
                            mView.setInsType(list);

                        } else {
                            mView.showError("获取保险公司信息失败", "");
                        }
                    }
                });
    }

}
