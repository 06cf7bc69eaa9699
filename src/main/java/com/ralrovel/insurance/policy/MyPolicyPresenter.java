/*
 * Runs policy searches for a user code and turns each reply into calls on the view. Each search
 * first shows a loading dialog and sends the request through ObservableDecorator. In both
 * callbacks, error or reply, the dialog is dismissed before an error is shown or the list is
 * handed to the view.
 */
package com.ralrovel.insurance.policy;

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

import java.util.List;

import rx.Observable;

public class MyPolicyPresenter implements MyPolicyContract.Presenter {
	private MyPolicyContract.View mView;
	private Context context;

	public MyPolicyPresenter(@NonNull MyPolicyContract.View mView, @NonNull Context context) {
		this.mView = mView;
		this.context = context;
	}

	@Override
	public void searchAllGasPolicy(String usercode) {
		mView.showLoading("正在查询，请稍后...");

		Observable<GasPolicyQueryResponse> observable = RetrofitUtil.getInstance().getGasService(GasInsService.class).gasPolicyQuery(usercode, "");
		// Each callback below dismisses the loading dialog before anything else, so the dialog
		// never outlives the reply or failure it was waiting for.
		ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<GasPolicyQueryResponse>() {
			@Override
			public void onHandleError(String errorMessage) {
				mView.dismissLoading();
				mView.showError("查询保单失败", errorMessage);
			}

			@Override
			public void onNext(GasPolicyQueryResponse gasPolicyQueryResponse) {
				mView.dismissLoading();
				if (gasPolicyQueryResponse.isSuccess()) {
					// A null or empty list counts as no policies found, so showGasData only ever
					// receives a non-empty list.
					if (gasPolicyQueryResponse.getData() != null && gasPolicyQueryResponse.getData().size() > 0) {
						mView.showGasData(gasPolicyQueryResponse.getData());
					} else {
						mView.showError("没有查到相关保单信息", "");
					}
				} else {
					mView.showError("查询燃气险房产数据失败", gasPolicyQueryResponse.getErrMsg());
				}
			}
		});
	}

	@Override
	public void searchAllPenPolicy(String usercode) {
		mView.showLoading("正在查询，请稍后...");

		Observable<ListResponse<PenatesInfo>> observable = RetrofitUtil.getInstance().getAppService().minePasPolicyQuery(usercode);
		ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<ListResponse<PenatesInfo>>() {
			@Override
			public void onHandleError(String errorMessage) {
				mView.dismissLoading();
				mView.showError("查询保单失败", errorMessage);
			}

			@Override
			public void onNext(ListResponse<PenatesInfo> listResponse) {
				mView.dismissLoading();
				PdaRetBaseBean info = listResponse.getPdaRetBaseBean();
				// A status of "0" means the query failed, and the status text becomes the detail
				// message; any other status is taken as success.
				if (info.getStatus().equals("0")) {
					mView.showError("查询保单失败", info.getStatusStr());
				} else {
					List<PenatesInfo> data = listResponse.getData();
					// Unlike the gas search, only null data counts as nothing found; an empty list
					// is passed to showPenData and simply renders no rows.
					if (data == null) {
						mView.showError("没有查到相关保单信息", "");
					} else {
						mView.showPenData(data);
					}
				}
			}
		});
	}
}
