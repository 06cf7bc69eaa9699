/*
 * Contract between the search screen and its presenter. The presenter loads each address level and
 * runs the house query; the view shows chosen levels, list dialogs, progress and errors, and opens
 * the results. Each level loader takes the levels above it, in order, plus an isShow flag.
 */
package com.ralrovel.insurance.ins.search;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.util.DialogUtils;

import java.util.List;

interface SearchContract {
    interface Presenter extends BasePresenter {
        void loadCity() ;

        /**
         * With isShow true the upper-level arguments may be null. With false they carry the values
         * currently shown.
         */
        void loadStreet(String city,boolean isShow);

        void loadCommunity(String city, String street,boolean isShow);

        void loadBuild(String city, String street, String comm,boolean isShow);

        void loadUnit(String city, String street, String comm, String build,boolean isShow);

        void loadRoom(String city, String street, String comm, String build, String unit,boolean isShow);
        /**
         * Unit, room, name and idNumber may arrive as empty strings; the view checks only the
         * fields it requires.
         */
        void loadHouse(String city, String street, String comm, String build, String unit, String room, String name, String idNumber);
    }
    interface View extends BaseView<Presenter> {

        /**
         * Shows data as a list titled title; callBack receives the selected entry.
         */
        void showResultListDialog(String title,List<String> data, DialogUtils.MetrilListDialogCallBack callBack);

        /**
         * Sets the city, which the view treats as resetting every lower level.
         */
        void showCity(String city);

        void showStreet(String street);

        void showCommunity(String comm);

        void showBuild(String build);

        void showUnit(String unit);

        void showRoom(String room);

        void showError(String msg, String detail);

        void showProgress(String message);

        void hideProgress();

        void jumpToHouse(List<HouseInfo> data);
    }
}
