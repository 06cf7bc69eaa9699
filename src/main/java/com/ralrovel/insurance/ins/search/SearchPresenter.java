/*
 * Drives a cascading address picker for finding house records, ordered city, street, community,
 * building, unit, room. Cities come straight from the repository. The street-through-room loaders
 * each run in two modes: with isShow false they clear a cached list and refill it from the remote
 * service, and with isShow true they open that cached list in a selection dialog. showListInfo
 * routes the chosen entry back to the view setter for that level. loadHouse sends the whole
 * selection with the user name and certificate id, and passes any results to the view.
 */
package com.ralrovel.insurance.ins.search;

import android.support.annotation.NonNull;

import com.ralrovel.insurance.data.source.BasicDataSource;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.net.ObservableDecorator;
import com.ralrovel.insurance.net.SimpleSubscriber;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.ListResponse;
import com.ralrovel.insurance.util.DialogUtils;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Presenter for the search screen; it holds no UI itself and reports every outcome through
 * searchView.
 */
class SearchPresenter implements SearchContract.Presenter {

    @NonNull
    private SearchContract.View searchView;

    private BasicDataSource mRepository;

    /**
     * Per-level caches shared between the fetch and show modes of each loader; only the onNext
     * callbacks fill them, and each new fetch empties its own list first.
     */
    private List<String> streets = new ArrayList<>();
    private List<String> commnuities = new ArrayList<>();
    private List<String> builds = new ArrayList<>();
    private List<String> units = new ArrayList<>();
    private List<String> rooms = new ArrayList<>();

    /**
     * checkNotNull throws a NullPointerException with the given message, so a presenter is never
     * built with a null view or repository.
     */
    public SearchPresenter(@NonNull SearchContract.View view, @NonNull BasicDataSource repository) {
        this.searchView = Preconditions.checkNotNull(view, "searchView cannot be null!");
        mRepository = Preconditions.checkNotNull(repository, "repository cannot be null!");

        // Registration comes last, so by the time the view can call back, both fields are already
        // assigned.
        searchView.setPresenter(this);
    }

    @Override
    public void loadCity() {
        // Read synchronously from the repository, unlike the other levels; an empty result opens
        // no dialog and shows no error.
        List<City> cities = mRepository.getCitys();
        if (!cities.isEmpty()) {
            List<String> data = new ArrayList<>();
            for (City city : cities) {
                data.add(city.getName());
            }
            // The dialog is titled "城市" (city), and type 1 sends the selected name to showCity.
            showListInfo("城市", data, 1);
        }
    }

    @Override
    public void loadStreet(String cityCode, boolean isShow) {
        // Show mode makes no request; it displays whatever the last fetch stored, and nothing if
        // that list is still empty.
        if (isShow) {
            showListInfo("街道", streets, 2);
        } else {
            // Clearing before the request drops the previous city's streets, so a show call made
            // before the reply arrives finds an empty list and opens nothing.
            streets.clear();
            final Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchStreet(cityCode);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {

                @Override
                public void onHandleError(String errorInfo) {
                    // Transport or decoding failures arrive here, and the list stays empty.
                    searchView.showError("获取街道信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    // Only status "1" counts as success here; any other status shows the service's
                    // own status text.
                    if (stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        // A successful reply with no entries is still reported as an error, and
                        // the cache stays empty.
                        if (!list.isEmpty()) {
                            streets.addAll(list);
                        } else {
                            searchView.showError("获取街道信息失败", "此城市下街道为空");
                        }
                    } else {
                        searchView.showError("获取街道信息失败", stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    @Override
    public void loadCommunity(String cityId, String streetId, boolean isShow) {
        if (isShow) {
            showListInfo("小区", commnuities, 3);
        } else {
            // " 无" stands for "none"; the service expects a blank instead
            String street = streetId;
            // The match is exact, leading space included: " 无" is sent as " ", while "无" without
            // the space would be sent unchanged.
            if (streetId.equals(" 无")) {
                street = " ";
            }
            // This happens after the placeholder mapping but before the request, following the
            // same clear-then-refill order as the street loader.
            commnuities.clear();
            final Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchComm(cityId, street);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {

                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取小区信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    if (stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if (!list.isEmpty()) {
                            // The fetched names are appended to the cleared list, which the next
                            // loadCommunity call with isShow true displays under "小区".
                            commnuities.addAll(list);
                        } else {
                            searchView.showError("获取小区信息失败", "此街道下小区为空");
                        }
                    } else {
                        searchView.showError("获取小区信息失败", stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    @Override
    public void loadBuild(String cityId, String streetId, String communityId, boolean isShow) {
        if (isShow) {
            showListInfo("楼栋", builds, 4);
        } else {
            // Every ancestor level gets the same placeholder mapping on its own, while cityId is
            // always passed through untouched.
            String street = streetId;
            if (streetId.equals(" 无")) {
                street = " ";
            }
            String comm = communityId;
            if (communityId.equals(" 无")) {
                comm = " ";
            }
            // The list is emptied even if the request later fails, so a stale building list never
            // survives a refetch.
            builds.clear();
            final Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchBuild(cityId, street, comm);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {

                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取楼栋信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    if (stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if (!list.isEmpty()) {
                            builds.addAll(list);
                        } else {
                            searchView.showError("获取楼栋信息失败", "此小区下楼栋为空");
                        }
                    } else {
                        searchView.showError("获取楼栋信息失败", stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    /**
     * Follows the same two-mode pattern one level down, now mapping three ancestor ids before
     * querying units.
     */
    @Override
    public void loadUnit(String cityId, String streetId, String communityId, String buildId, boolean isShow) {
        if (isShow) {
            showListInfo("单元", units, 5);
        } else {
            String street = streetId;
            if (streetId.equals(" 无")) {
                street = " ";
            }
            String comm = communityId;
            if (communityId.equals(" 无")) {
                comm = " ";
            }
            String build = buildId;
            if (buildId.equals(" 无")) {
                build = " ";
            }
            // The list is emptied before the request, as on the levels above.
            units.clear();
            final Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchUnit(cityId, street, comm, build);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {

                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取单元信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    if (stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if (!list.isEmpty()) {
                            units.addAll(list);
                        } else {
                            searchView.showError("获取单元信息失败", "此楼栋下单元为空");
                        }
                    } else {
                        searchView.showError("获取单元信息失败", stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    @Override
    public void loadRoom(String cityId, String streetId, String communityId, String buildId, String unitId, boolean isShow) {
        if (isShow) {
            showListInfo("房间号", rooms, 6);
        } else {
            // Each id is mapped on its own, so the order of these blocks has no effect on the
            // request.
            String unit = unitId;
            if (unitId.equals(" 无")) {
                unit = " ";
            }
            String street = streetId;
            if (streetId.equals(" 无")) {
                street = " ";
            }
            String comm = communityId;
            if (communityId.equals(" 无")) {
                comm = " ";
            }
            String build = buildId;
            if (buildId.equals(" 无")) {
                build = " ";
            }
            // The list is emptied before the request, so a show call during the wait finds nothing
            // to display.
            rooms.clear();
            // searchRoom takes its ids from the top down as city, street, community, build, unit.
            final Observable<ListResponse<String>> observable = RetrofitUtil.getInstance().getAppService().searchRoom(cityId, street, comm, build, unit);
            ObservableDecorator.decorateString(observable).subscribe(new SimpleSubscriber<ListResponse<String>>() {

                @Override
                public void onHandleError(String errorInfo) {
                    searchView.showError("获取房间信息失败", errorInfo);
                }

                @Override
                public void onNext(ListResponse<String> stringListResponse) {
                    if (stringListResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                        List<String> list = stringListResponse.getData();
                        if (!list.isEmpty()) {
                            rooms.addAll(list);
                        } else {
                            // If the unit exists but has no rooms, the user sees this message
                            // instead of a dialog.
                            searchView.showError("获取房间信息失败", "此单元下房间为空");
                        }
                    } else {
                        searchView.showError("获取房间信息失败", stringListResponse.getPdaRetBaseBean().getStatusStr());
                    }
                }
            });
        }
    }

    // type: 1 city, 2 street, 3 community, 4 build, 5 unit, 6 room
    private void showListInfo(String entitled, final List<String> data, final int type) {
        // An empty list yields no dialog and no message, which is why a show call after a failed
        // or empty fetch does nothing visible.
        if (!data.isEmpty()) {
            searchView.showResultListDialog(entitled, data, new DialogUtils.MetrilListDialogCallBack() {
                @Override
                public void selected(int which) {
                    // which is an index into the same list that was displayed; for example,
                    // picking the third street with type 2 calls showStreet(data.get(2)).
                    switch (type) {
                        case 1:
                            searchView.showCity(data.get(which));
                            break;
                        case 2:
                            searchView.showStreet(data.get(which));
                            break;
                        case 3:
                            searchView.showCommunity(data.get(which));
                            break;
                        case 4:
                            searchView.showBuild(data.get(which));
                            break;
                        case 5:
                            searchView.showUnit(data.get(which));
                            break;
                        case 6:
                            searchView.showRoom(data.get(which));
                            break;
                        // The loaders only ever pass 1 through 6, so no selection from the shown
                        // callers reaches this branch.
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void loadHouse(final String cityId, String streetId, String communityId, String buildId, String unitId, String roomId,
                          String userName, String certificateId) {
        // The progress indicator opens before any work, and both callbacks below close it, on
        // success and on error alike.
        searchView.showProgress("正在查询房产信息，请稍后...");
        String unit = unitId;
        if (unitId.equals(" 无")) {
            unit = " ";
        }
        // The room id is mapped too, because loadHouse sends the full selection down to room
        // level.
        String room = roomId;
        if (roomId.equals(" 无")) {
            room = " ";
        }
        String street = streetId;
        if (streetId.equals(" 无")) {
            street = " ";
        }
        String comm = communityId;
        if (communityId.equals(" 无")) {
            comm = " ";
        }
        String build = buildId;
        if (buildId.equals(" 无")) {
            build = " ";
        }
        // Arguments run city, street, community, build, unit, room, then user name and certificate
        // id.
        final Observable<ListResponse<HouseInfo>> observable = RetrofitUtil.getInstance().getAppService().searchHouse(cityId, street, comm, build,
                unit, room, userName, certificateId, null, null);
        // Unlike the list loaders, this uses decorate instead of decorateString, and its reply
        // carries HouseInfo items.
        ObservableDecorator.decorate(observable).subscribe(new SimpleSubscriber<ListResponse<HouseInfo>>() {

            @Override
            public void onHandleError(String errorInfo) {
                // The progress indicator is hidden before the error appears, so it never stays
                // open after a failed query.
                searchView.hideProgress();
                searchView.showError("查询房产信息失败", errorInfo);
            }

            @Override
            public void onNext(ListResponse<HouseInfo> houseResponse) {
                searchView.hideProgress();
                if (houseResponse.getPdaRetBaseBean().getStatus().equals("1")) {
                    // A successful query with no matches shows "未找到相关信息" (no matching information)
                    // with an empty detail.
                    if (houseResponse.getData().size() == 0) {
                        searchView.showError("未找到相关信息", "");
                    } else {
                        // All matches are passed to the view together, with no filtering or
                        // reordering here.
                        searchView.jumpToHouse(houseResponse.getData());
                    }
                } else {
                    // A non-"1" status reports the service's own status text under the
                    // lookup-failed title.
                    searchView.showError("获取房产信息失败", houseResponse.getPdaRetBaseBean().getStatusStr());

                }
            }

        });
    }

}
