/*
 * Pairs an empty view interface, typed on its presenter, with an empty presenter interface built
 * on the base contracts.
 */
package com.ralrovel.insurance.main.fragment.help;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;

interface HelpContract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }
}
