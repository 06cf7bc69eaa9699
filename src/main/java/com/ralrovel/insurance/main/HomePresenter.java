/*
 * Downloads base data once after a non-automatic login. When the start action is anything but
 * "autologin" and no "baseDataLastUpdate" value is saved, it requests base data for the stored
 * "username". It saves the response into the BasicRepository and shows a loading dialog while it
 * waits. On failure it closes the dialog and shows the error text in a snackbar.
 */
package com.ralrovel.insurance.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralrovel.insurance.data.source.BasicRepository;
import com.ralrovel.insurance.main.fragment.mine.MineFragment;
import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.SimpleSubscriber;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import rx.Observable;

/**
 * 主页面逻辑控制
 */
public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mView;
    private final BasicRepository mBasicRepository;
    private Context context;

    @Override
    public void checkLoginType(String action,MineFragment fragment) {
        // The comparison is made on the literal, so a null action also counts as not "autologin".
        if(!"autologin".equals(action)){
            String updateTime = SharePreferencesHelper.getInstance(context).getString("baseDataLastUpdate");
            // 尚未下载过基础数据时才下载
            if (TextUtils.isEmpty(updateTime)) {
                Observable<BasicResponse> observable = RetrofitUtil.getInstance().getAppService()
                        .downloadBasicData(SharePreferencesHelper.getInstance(context).getString("username"));
                mView.showLoading("正在初始化基础数据");
                ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<BasicResponse>() {
                    @Override
                    public void onHandleError(String errorInfo) {
                        mView.dismissLoading();
                        mView.showError("初始化基础数据失败", errorInfo);
                    }
                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        // The response is saved before the dialog is dismissed.
                        mBasicRepository.saveOrUpdate(basicResponse);
                        mView.dismissLoading();
                    }
                });
            }
        }

    }

    /**
     * Unlike LoginPresenter, this constructor does not call setPresenter on the view and does not
     * null-check its arguments.
     */
    public HomePresenter(@NonNull BasicRepository basicRepository, @NonNull Context context, @NonNull HomeContract.View mView) {
        mBasicRepository = basicRepository;
        this.context = context;
        this.mView = mView;
    }


}
