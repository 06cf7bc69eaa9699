package com.ralrovel.insurance.ins.search;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.util.DialogUtils;

import java.util.List;

/**
 * Presenter loads the options for each address level and runs the search. View shows the chosen
 * values, errors and results.
 */
interface SearchContract {
    interface Presenter extends BasePresenter {
        void loadCity() ;

        /**
         * With isNew true the upper-level arguments may be null. With false they carry the values
         * currently shown.
         */
        void loadStreet(String city,boolean isNew);

        void loadCommunity(String city, String street,boolean isNew);

        void loadBuild(String city, String street, String comm,boolean isNew);

        void loadUnit(String city, String street, String comm, String build,boolean isNew);

        void loadRoom(String city, String street, String comm, String build, String unit,boolean isNew);
        void loadHouse(String city, String street, String comm, String build, String unit, String room, String name, String idNumber);
    }
    interface View extends BaseView<Presenter> {

        void showResultListDialog(String title,List<String> data, DialogUtils.MetrilListDialogCallBack callBack);

        void showCity(String city);

        void showStreet(String street);

        void showCommunity(String comm);

        void showBuild(String build);

        void showUnit(String unit);

        void showRoom(String room);

        /**
         * The implementation calls the second parameter title.
         */
        void showError(String content, String type);

        void showProgress(String message);

        void hideProgress();

        void jumpToHouse(List<HouseInfo> data);
    }
}
