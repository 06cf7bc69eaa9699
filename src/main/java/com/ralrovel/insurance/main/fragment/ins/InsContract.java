/*
 * Pairs an empty view interface, typed on its presenter, with an empty presenter interface built
 * on the base contracts.
 */
package com.ralrovel.insurance.main.fragment.ins;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;

interface InsContract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }
}
