/*
 * Process-wide singleton that forwards base-data calls to one BasicDataSource, the local store in
 * the shown wiring, so callers depend on the interface rather than on the storage.
 */
package com.ralrovel.insurance.data.source;

import android.support.annotation.NonNull;

import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;
import com.google.common.base.Preconditions;

import java.util.List;

public class BasicRepository implements BasicDataSource {
    private static BasicRepository INSTANCE = null;

    private final BasicDataSource mBasicLocalDataSource;

    private BasicRepository(@NonNull BasicDataSource basicLocalDataSource){
        mBasicLocalDataSource = Preconditions.checkNotNull(basicLocalDataSource);
    }

    /**
     * The argument is used only when no instance exists; afterwards it is ignored, even if it
     * differs, until destroyInstance clears the field.
     */
    public static BasicRepository getInstance(BasicDataSource basicLocalDataSource){
        if(INSTANCE == null){
            INSTANCE = new BasicRepository(basicLocalDataSource);
        }

        return INSTANCE;
    }

    /**
     * After this, the next getInstance builds a new repository around whatever data source it is
     * given.
     */
    public static void destroyInstance(){
        INSTANCE = null;
    }

    @Override
    public void saveOrUpdate(BasicResponse data) {
        mBasicLocalDataSource.saveOrUpdate(data);
    }

    @Override
    public void deleteBasicData() {

    }

    @Override
    public List<City> getCitys() {
        return mBasicLocalDataSource.getCitys();
    }
}
