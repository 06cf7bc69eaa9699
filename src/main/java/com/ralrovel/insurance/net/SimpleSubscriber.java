/*
 * Subscriber base that turns every error into one string for onHandleError and ignores completion.
 * Subclasses implement onNext and onHandleError. A throwable without a message falls back to its
 * toString, so a bare NullPointerException yields "java.lang.NullPointerException".
 */
package com.ralrovel.insurance.net;

import rx.Subscriber;

/**
 * 错误统一交给 onHandleError
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    public abstract void onHandleError(String errorInfo);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
