/*
 * Pairs a screen interface with a presenter interface for looking up a user's policies: the
 * presenter runs the gas or penates search for a user code and reports back through the view's
 * loading, error and data callbacks.
 */
package com.ralrovel.insurance.policy;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;

import java.util.List;

public interface MyPolicyContract {
	interface View extends BaseView<Presenter> {

		void showLoading(String message);

		void dismissLoading();

		void showError(String errorMessage, String detailMessage);

		void showGasData(List<RespPolicyItemApp> assuranceList);

		void showPenData(List<PenatesInfo> penates);
	}

	interface Presenter extends BasePresenter {
		void searchAllGasPolicy(String usercode);

		void searchAllPenPolicy(String usercode);
	}
}
