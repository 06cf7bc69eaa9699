/*
 * Implements the presenter side of MineContract. Most requests build a Retrofit observable, wrap
 * it with ObservableDecorator and subscribe with a SimpleSubscriber whose callbacks drive the
 * view. The constructor checks its arguments and registers itself with the view, so creating it
 * wires both sides. download saves base data through the repository. checkUpdate either compares a
 * fetched version code in the background or hands off to UpdateUtils. The two count queries update
 * the view only on success and leave the screen unchanged on errors.
 */
package com.ralrovel.insurance.main.fragment.mine;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrovel.insurance.data.source.BasicRepository;
import com.ralrovel.insurance.entity.AppUpdateInfo;
import com.ralrovel.insurance.entity.Assurance;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.SimpleSubscriber;
import com.ralrovel.insurance.net.retrofit.GasInsService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.AllPolicyResponse;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;
import com.ralrovel.insurance.net.retrofit.response.GasCountResponse;
import com.ralrovel.insurance.net.retrofit.response.InsCountResponse;
import com.ralrovel.insurance.net.retrofit.response.PdaRetBaseBean;
import com.ralrovel.insurance.util.AppUtils;
import com.ralrovel.insurance.util.NetUtils;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.ralrovel.insurance.util.UpdateUtils;
import com.google.common.base.Preconditions;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter implements MineContract.Presenter {

    private final BasicRepository mBasicRepository;
    private final MineContract.View mView;
    /**
     * Used by download to read preferences. checkUpdate uses its own context parameter, which
     * hides this field.
     */
    private Context context;

    public MinePresenter(@NonNull BasicRepository basicRepository,
                         @NonNull Context context,
                         @NonNull MineContract.View view) {

        this.context = context;
        this.mBasicRepository = Preconditions.checkNotNull(basicRepository,
                "BasicRepository cannot be null!");
        this.mView = Preconditions.checkNotNull(view, "view cannot be null!");
        // Registration comes last, after every field is set, so the view never holds a presenter
        // with unset fields.
        this.mView.setPresenter(this);
    }

    @Override
    public void download() {
        Observable<BasicResponse> observable = RetrofitUtil.getInstance().getAppService()
                .downloadBasicData(SharePreferencesHelper.getInstance(context).getString("username"));
        // The dialog opens before the subscription, and both callbacks below close it.
        mView.showLoading();
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<BasicResponse>() {
            @Override
            public void onHandleError(String errorInfo) {
                mView.dismissLoading();
                mView.showError("更新基础数据失败，请稍后再试",errorInfo);
            }

            @Override
            public void onNext(BasicResponse baseResponse) {
                // Data is saved before updateLastTime runs, because that method reads the stored
                // timestamp back from preferences.
                mBasicRepository.saveOrUpdate(baseResponse);
                mView.updateLastTime();
                mView.dismissLoading();
            }
        });
    }

    @Override
    public void checkUpdate(Context context, boolean isAutoCheck) {
        if(isAutoCheck){
            // silent check: only toggle the update badge
            if(NetUtils.isConnected(context)){
                Observable.create(new Observable.OnSubscribe<AppUpdateInfo>() {
                    @Override
                    public void call(Subscriber<? super AppUpdateInfo> subscriber) {
                        // Runs inside the io scheduler set below, so fetching update info stays
                        // off the main thread. observeOn then delivers the result on the main
                        // thread, where the view may be touched.
                        AppUpdateInfo appUpdateInfo = UpdateUtils.getAppUpdateInfo();
                        subscriber.onNext(appUpdateInfo);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AppUpdateInfo>() {


                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(AppUpdateInfo appUpdateInfo) {

                                // Responses that are not successful leave the badge unchanged.
                                if(appUpdateInfo.isSuccessed()){
                                    // The version string is parsed as an int and compared with the
                                    // installed version code. For example, a server value of 12
                                    // against installed code 11 shows the badge, while 11 or lower
                                    // hides it.
                                    if(Integer.parseInt(appUpdateInfo.getVersion()) > AppUtils.getAppVersionCode(context)){
                                        mView.updateShow(true);
                                    }else{
                                        mView.updateShow(false);
                                    }
                                }
                            }
                        });
            }
        }else{
            // The manual path sets no badge; UpdateUtils handles the whole check.
            UpdateUtils.checkUpdate(context, true);
        }

    }

    @Override
    public void searchAllPolicy(String userCode) {
        mView.showLoading();
        Observable<AllPolicyResponse> observable = RetrofitUtil.getInstance().getAppService().allPolicyQuery(userCode);
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<AllPolicyResponse>() {
            @Override
            public void onHandleError(String errorInfo) {
                mView.dismissLoading();
                mView.showError("查询保单失败",errorInfo);
            }

            @Override
            public void onNext(AllPolicyResponse allPolicyResponse) {
                PdaRetBaseBean pdaRetBaseBean = allPolicyResponse.getPdaRetBaseBean();
                // Status "0" counts as failure, and its status text is shown as the error detail.
                // Any other status counts as success.
                if(pdaRetBaseBean.getStatus().equals("0")){
                    mView.dismissLoading();
                    mView.showError("查询保单失败",pdaRetBaseBean.getStatusStr());
                }else{
                    mView.dismissLoading();
                    List<Assurance> assuranceList = allPolicyResponse.getAssurancelist();
                    List<PenatesInfo> penatesInfos = allPolicyResponse.getGscPolicyVo();
                    // An error appears only when both lists are null. An empty list, or just one
                    // null list, shows no message.
                    if(assuranceList == null && penatesInfos == null){
                        mView.showError("没有查到相关保单信息","");
                    }
                }
            }
        });
    }


    @Override
    public void getGasInsCount(String empno) {
        // Uses the gas service obtained from getGasService, which is a separate service from the
        // app service used for the pen count.
        Observable<GasCountResponse> observable = RetrofitUtil.getInstance().getGasService(GasInsService.class).
                gasCountQuery(empno);
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<GasCountResponse>() {
            @Override
            public void onHandleError(String errorInfo) {

            }

            @Override
            public void onNext(GasCountResponse gasCountResponse) {
                // Only a successful response updates the count; otherwise the old value stays.
                if(gasCountResponse.isSuccess()){
                    mView.showGasCount(gasCountResponse.getData());
                }
            }
        });
    }

    @Override
    public void getPenInsCount(String empno) {
        Observable<InsCountResponse> observable = RetrofitUtil.getInstance().getAppService().penCountQuery(empno);
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<InsCountResponse>() {
            @Override
            public void onHandleError(String errorInfo) {

            }

            @Override
            public void onNext(InsCountResponse insCountResponse) {
                PdaRetBaseBean pdaRetBaseBean = insCountResponse.getPdaRetBaseBean();
                // A status other than "0" is success, the same rule as in searchAllPolicy. On "0"
                // the displayed count is left as it is.
                if(!pdaRetBaseBean.getStatus().equals("0")){
                    mView.showPenCount(insCountResponse.getCount());
                }
            }
        });
    }
}
