/*
 * Stores the base reference data delivered by the server in LitePal tables and reads cities back.
 * saveOrUpdate replaces all seven tables at once when the response code is "00", then records the
 * update time in shared preferences. PenatesLocalDataSource reads the same tables, so it sees new
 * data only after such a save.
 */
package com.ralrovel.insurance.data.source.local;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrovel.insurance.cons.Contans;
import com.ralrovel.insurance.data.source.BasicDataSource;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.google.common.base.Preconditions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;

public class BasicLocalDataSource implements BasicDataSource {
    private static BasicLocalDataSource INSTANCE;

    /**
     * In the shown code the context is used only to reach SharePreferencesHelper when recording
     * the update time.
     */
    private Context context;

    private BasicLocalDataSource(@NonNull Context context){
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Lazily created singleton; the context from the first call is the one kept for all later
     * ones.
     */
    public static BasicLocalDataSource getInstance(@NonNull Context context){
        if(INSTANCE == null)
            INSTANCE = new BasicLocalDataSource(context);

        return INSTANCE;
    }

    @Override
    public void saveOrUpdate(BasicResponse data) {
        // Only code "00" triggers a replacement; "01" and any other code leave stored data
        // untouched. For example "01" fails the outer test and "02" passes it but fails the inner
        // one, so both return without writing. A null code throws a NullPointerException.
        if(!data.getCode().equals("01")){
            if(data.getCode().equals("00")){
                // Every table is cleared before saving, so rows from an earlier response never mix
                // with the new set.
                DataSupport.deleteAll(EnsurePlan.class);
                DataSupport.deleteAll(HouseFrame.class);
                DataSupport.deleteAll(IDType.class);
                DataSupport.deleteAll(ProvinceCityRelation.class);
                DataSupport.deleteAll(InsuredRelation.class);
                DataSupport.deleteAll(City.class);
                DataSupport.deleteAll(AssuranceCode.class);

                DataSupport.saveAll(data.getGscEnsurePlan());
                DataSupport.saveAll(data.getGscHouseFrame());
                DataSupport.saveAll(data.getGscCertificateStyle());
                DataSupport.saveAll(data.getGscProvinceCityCode());
                DataSupport.saveAll(data.getGscBearing());
                DataSupport.saveAll(data.getAssuranceCode());

                //省/市数据
                List<City> cities = new ArrayList<>();
                for (String s:data.getCitys()){
                    City city = new City(s);
                    cities.add(city);
                }
                DataSupport.saveAll(cities);

                //更新记录
                SharePreferencesHelper helper = SharePreferencesHelper.getInstance(context);
                // Written only after all tables are saved, so the timestamp marks a completed
                // replacement.
                helper.putString(Contans.BASEDATALASTUPDATE,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(new Date()));
            }
        }
    }

    @Override
    public void deleteBasicData() {

    }

    @Override
    public List<City> getCitys() {
        return DataSupport.findAll(City.class);
    }
}
