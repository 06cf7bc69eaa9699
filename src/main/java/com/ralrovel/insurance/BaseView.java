/*
 * A view receives its presenter of type T through setPresenter.
 */
package com.ralrovel.insurance;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
