/*
 * Contract shared by the base-data repository and its local store: persist a server response,
 * delete base data and read back the stored cities.
 */
package com.ralrovel.insurance.data.source;

import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;

import java.util.List;

public interface BasicDataSource {
    void saveOrUpdate(BasicResponse data);

    void deleteBasicData();

    List<City> getCitys();
}
