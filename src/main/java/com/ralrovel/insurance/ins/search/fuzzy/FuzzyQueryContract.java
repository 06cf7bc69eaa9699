/*
 * Defines the two sides of a cascading house search: the view receives city, community, building,
 * unit and room lists, progress and error messages, and finally a house list to open, while the
 * presenter loads each level from the values chosen at the levels above it.
 */
package com.ralrovel.insurance.ins.search.fuzzy;

import com.ralrovel.insurance.BasePresenter;
import com.ralrovel.insurance.BaseView;
import com.ralrovel.insurance.entity.HouseInfo;

import java.util.List;

/**
 * 功能：模糊查询
 */

interface FuzzyQueryContract {
    interface View extends BaseView<Presenter> {
        void setCityList(List<String> cities);

        void setCommunityList(List<String> communities);

        void setBuildList(List<String> builds);
        void setUnitList(List<String> units);
        void setRoomList(List<String> rooms);

        void jumpToHouse(List<HouseInfo> list);

        void showProgress(String info);
        void hideProgress();

        void showError(String title, String info);
    }

    interface Presenter extends BasePresenter{
        void loadCity();
        /**
         * In each level loader, isShow true re-shows that level's cached list instead of fetching
         * it again.
         */
        void loadCommunity(String city, boolean isShow);

        void loadBuild(String city, String comm, boolean isShow);
        void loadUnit(String city, String comm, String build, boolean isShow);
        void loadRoom(String city, String comm, String build, String unit, boolean isShow);

        void loadHouse(String city, String comm, String build, String unit, String room, String name, String idnumber, String partner, String vstelle);
    }
}
