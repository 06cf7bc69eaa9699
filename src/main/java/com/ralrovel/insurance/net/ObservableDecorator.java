/*
 * Runs the subscription work on the io scheduler and delivers results on the Android main thread.
 * decorateString only fixes the generic type for string list responses.
 */
package com.ralrovel.insurance.net;

import com.ralrovel.insurance.net.retrofit.response.ListResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程
 */
public class ObservableDecorator {

    public static <T> Observable<T> decorate(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ListResponse<String>> decorateString(Observable<ListResponse<String>> observable) {
        return decorate(observable);
    }
}
