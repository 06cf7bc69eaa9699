/*
 * Drives a cascading address picker for a house search: city names come synchronously from the
 * repository, while community, building, unit and room lists are fetched through the app's
 * Retrofit service and cached in per-level lists. Each load method either re-shows its cached list
 * (isShow true) or clears that cache and requests it again, handing non-empty results to the view
 * through showListInfo. loadHouse sends the chosen address plus owner details and either opens the
 * result list or reports an error. A server reply counts as success only when its status string is
 * "1"; other statuses and transport errors go to showError.
 */
package com.ralrovel.insurance.ins.search.fuzzy;

import android.support.annotation.NonNull;

import com.ralrovel.insurance.data.source.BasicDataSource;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.SimpleSubscriber;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.ListResponse;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 功能：模糊查询presenter
 */

class FuzzyQueryPresenter implements FuzzyQueryContract.Presenter {
    private List<String> streets = new ArrayList<>();
    /**
     * commnuities, builds, units and rooms are per-level caches filled by the matching load
     * method; each is cleared right before its request and refilled only from a successful,
     * non-empty reply.
     */
    private List<String> commnuities = new ArrayList<>();
    private List<String> builds = new ArrayList<>();
    private List<String> units = new ArrayList<>();
    private List<String> rooms = new ArrayList<>();

    private FuzzyQueryContract.View searchView;
    private BasicDataSource mRepository;
    /**
     * Rejects a null view or repository immediately, then registers itself on the view so the view
     * can call back the load methods.
     */
    public FuzzyQueryPresenter(@NonNull FuzzyQueryContract.View view, @NonNull BasicDataSource repository){
        searchView = Preconditions.checkNotNull(view, "searchView cannot be null!");
        mRepository = Preconditions.checkNotNull(repository, "repository cannot be null!");
        searchView.setPresenter(this);
    }

    @Override
    public void loadCity() {
        // City names are read synchronously from the repository, not the network; an empty result
        // shows nothing and raises no error.
        List<City> cities = mRepository.getCitys();
        if(!cities.isEmpty()) {
            List<String> data = new ArrayList<>();
            for(City city : cities) {
                data.add(city.getName());
            }

            showListInfo("城市", data, 1);
        }
    }

    @Override
    public void loadCommunity(String city, boolean isShow) {
        // With isShow true the cached list is shown again without a request; if it is still empty,
        // showListInfo shows nothing, so a fetch with isShow false must have succeeded first.
        if(isShow) {
            showListInfo("小区", commnuities, 2);
        }else {
            // Clearing before the request means a failed or empty reply leaves the cache empty, so
            // a later isShow call shows no stale communities from another city.
            commnuities.clear();
            Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchCommByCity(city);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {
                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取小区信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    // Only status "1" counts as success; an empty data list is reported as an
                    // error instead of being shown.
                    if(stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if(!list.isEmpty()) {
                            commnuities.addAll(list);
                            showListInfo("小区", commnuities, 2);
                        }else {
                            searchView.showError("获取小区信息失败", "此城市下小区为空");
                        }
                    }else {
                        searchView.showError("获取小区信息失败",stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    @Override
    public void loadBuild(String city, String comm, boolean isShow) {
        if(isShow) {
            showListInfo("楼栋", builds, 3);
        }else {
            // The placeholder " 无" (with its leading space) is sent as a single space, e.g. comm "
            // 无" becomes " "; the second query argument is always passed as null.
            if(comm.equals(" 无")) {
                comm = " ";
            }
            builds.clear();
            Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchBuild(city, null, comm);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {
                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取楼栋信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    if(stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if(!list.isEmpty()) {
                            builds.addAll(list);
                            showListInfo("楼栋", builds, 3);
                        }else {
                            searchView.showError("获取楼栋信息失败", "此小区下楼栋为空");
                        }
                    }else {
                        searchView.showError("获取楼栋信息失败",stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    @Override
    public void loadUnit(String city, String comm, String build, boolean isShow) {
        if(isShow) {
            showListInfo("单元", units, 4);
        }else {
            // Community and building placeholders are mapped the same way as in loadBuild before
            // the unit query.
            if(comm.equals(" 无")) {
                comm = " ";
            }

            if(build.equals(" 无")) {
                build = " ";
            }
            units.clear();
            Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchUnit(city, null, comm, build);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {
                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取单元信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    if(stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if(!list.isEmpty()) {
                            units.addAll(list);
                            showListInfo("单元", units, 4);
                        }else {
                            searchView.showError("获取单元信息失败", "此楼栋下单元为空");
                        }
                    }else {
                        searchView.showError("获取单元信息失败",stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    @Override
    public void loadRoom(String city, String comm, String build, String unit, boolean isShow) {
        if(isShow) {
            showListInfo("房间号", rooms, 5);
        }else {
            // All three higher levels go through the same " 无" to " " replacement; city is passed
            // unchanged.
            if(unit.equals(" 无")) {
                unit = " ";
            }

            if(comm.equals(" 无")) {
                comm = " ";
            }

            if(build.equals(" 无")) {
                build = " ";
            }
            // The room cache follows the same clear-then-refill rule as the other levels.
            rooms.clear();
            Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchRoom(city, null, comm, build, unit);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {
                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取房间信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    if(stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if(!list.isEmpty()) {
                            rooms.addAll(list);
                            showListInfo("房间号", rooms, 5);
                        }else {
                            searchView.showError("获取房间信息失败", "此单元下房间为空");
                        }
                    }else {
                        searchView.showError("获取房间信息失败",stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    /**
     * Routes a list to the view setter picked by type: 1 city, 2 community, 3 building, 4 unit, 5
     * room. An empty list, or a type outside 1 to 5, changes nothing on the view. The list object
     * itself is passed, so a later clear() on a cache empties the same list the view received.
     */
    private void showListInfo(String title, List<String> data, int type) {
        if(!data.isEmpty()){
            switch (type) {
                case 1:
                    searchView.setCityList(data);
                    break;
                case 2:
                    searchView.setCommunityList(data);
                    break;
                case 3:
                    searchView.setBuildList(data);
                    break;
                case 4:
                    searchView.setUnitList(data);

                    break;
                case 5:
                    searchView.setRoomList(data);
                    break;
            }
        }
    }

    @Override
    public void loadHouse(String city, String comm, String build, String unit, String room, String name, String idnumber, String partner, String vstelle) {
        // Progress is shown before the request and hidden first in both the error and the reply
        // callbacks, so each path closes it.
        searchView.showProgress("正在查询房产信息，请稍后...");
        // Unit, room, community and building placeholders become a single space; city, name,
        // idnumber, partner and vstelle go out as given.
        if(unit.equals(" 无")) {
            unit = " ";
        }
        if(room.equals(" 无")) {
            room = " ";
        }

        if(comm.equals(" 无")) {
            comm = " ";
        }

        if(build.equals(" 无")) {
            build = " ";
        }
        Observable<ListResponse<HouseInfo>>observable = RetrofitUtil.getInstance().getAppService().searchHouse(city, null, comm, build, unit, room, name, idnumber, partner, vstelle);
        // House results go through ObservableDecorator.decorate, unlike the string lists above,
        // which use decorateString.
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<ListResponse<HouseInfo>>() {
            @Override
            public void onHandleError(String errorInfo) {
                searchView.hideProgress();
                searchView.showError("查询房产信息失败", errorInfo);
            }

            @Override
            public void onNext(ListResponse<HouseInfo> houseResponse) {
                searchView.hideProgress();
                if(houseResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                    // A successful reply with no houses is shown as a not-found error with empty
                    // detail text; otherwise the whole list goes to jumpToHouse.
                    if (houseResponse.getData().size() == 0){
                        searchView.showError("未找到相关信息","");
                    }else {
                        searchView.jumpToHouse(houseResponse.getData());
                    }

                }else {
                    searchView.showError("获取房产信息失败",houseResponse.getPdaRetBaseBean().getStatusStr());
                }
            }
        });
    }
}
