/*
 * Queries the server for policies already held on a house and routes the outcome to the view. Each
 * query shows a loading message, subscribes to a Retrofit observable wrapped by
 * ObservableDecorator, and in both handlers dismisses loading before navigating or showing an
 * error. Home-contents and gas policies come from different services with different success
 * checks.
 */
package com.ralrovel.insurance.ins.house;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.SimpleSubscriber;
import com.ralrovel.insurance.net.retrofit.GasInsService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.GasPolicyQueryResponse;
import com.ralrovel.insurance.net.retrofit.response.ListResponse;
import com.ralrovel.insurance.net.retrofit.response.PdaRetBaseBean;

import rx.Observable;

public class HouseInfoPresenter implements HouseInfoContract.Presenter {

    private Context context;
    private HouseInfoContract.View mView;

    public HouseInfoPresenter(@NonNull HouseInfoContract.View view, @NonNull Context context){
        mView = view;
        this.context = context;
        // Registers with the view as soon as it is built; HouseInfoActivity ignores the call and
        // keeps its own reference.
        mView.setPresenter(this);
    }

    @Override
    public void getPenatesList(String gasCode) {
        // The dialog opens before subscribing, and both the error and the reply handler close it
        // first.
        mView.showLoading("正在查询，请稍后...");

        Observable<ListResponse<PenatesInfo>> observable = RetrofitUtil.getInstance().getAppService().policyQuery(gasCode);
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<ListResponse<PenatesInfo>>() {

            @Override
            public void onHandleError(String errorInfo) {
                mView.dismissLoading();
                mView.showError("查询家财险房产数据失败", errorInfo);
            }

            @Override
            public void onNext(ListResponse<PenatesInfo> listResponse) {
                mView.dismissLoading();
                PdaRetBaseBean pdaRetBaseBean = listResponse.getPdaRetBaseBean();
                // Status 1 marks success. A null and an empty data list are both turned into null,
                // so the view has one case meaning no policies and opens the purchase screen. Any
                // other status shows its status text.
                if(pdaRetBaseBean.getStatus().equals("1")){
                    if(listResponse.getData() == null || listResponse.getData().isEmpty()){
                        mView.jump2Penates(null);
                    }else {
                        mView.jump2Penates(listResponse.getData());
                    }
                }else {
                    mView.showError("查询家财险房产数据失败", pdaRetBaseBean.getStatusStr());
                }
            }
        });

    }

    @Override
    public void getGasInsList(String gasCode) {
        mView.showLoading("正在查询，请稍后...");

        Observable<GasPolicyQueryResponse> observable = RetrofitUtil.getInstance().getGasService(GasInsService.class)
                .gasPolicyQuery("", gasCode);
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<GasPolicyQueryResponse>() {

            @Override
            public void onHandleError(String errorInfo) {
                mView.dismissLoading();
                mView.showError("查询燃气险房产数据失败", errorInfo);
            }

            @Override
            public void onNext(GasPolicyQueryResponse gasPolicyQueryResponse) {
                mView.dismissLoading();
                // Success is read from isSuccess here, not from a status field. A missing or empty
                // list maps to null as in getPenatesList, and failure shows getErrMsg.
                if(gasPolicyQueryResponse.isSuccess()){
                    if(gasPolicyQueryResponse.getData() == null || gasPolicyQueryResponse.getData().size() <= 0){
                        mView.jump2GasIns(null);
                    } else {
                        mView.jump2GasIns(gasPolicyQueryResponse.getData());
                    }
                } else {
                    mView.showError("查询燃气险房产数据失败", gasPolicyQueryResponse.getErrMsg());
                }
            }
        });
    }
}
