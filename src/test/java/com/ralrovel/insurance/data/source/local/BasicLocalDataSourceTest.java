/*
 * Downloads base data from the local server for an accepted user and a refused user. It feeds both
 * responses to BasicLocalDataSource.saveOrUpdate, then checks the seven tables' row counts and the
 * stored update time after each save.
 */
package com.ralrovel.insurance.data.source.local;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.net.retrofit.AppService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BasicLocalDataSourceTest extends AppTestCase {

    /**
     * Row counts in this fixed table order, formatted as "[a, b, ...]"; the expected strings below
     * depend on that order.
     */
    private static String rows() {
        List<Integer> counts = new ArrayList<>();
        for (Class<?> table : new Class<?>[]{EnsurePlan.class, HouseFrame.class, IDType.class, ProvinceCityRelation.class,
                InsuredRelation.class, AssuranceCode.class, City.class}) {
            counts.add(DataSupport.findAll(table).size());
        }
        return counts.toString();
    }

    // saveOrUpdate: code "01" stores nothing; "00" replaces all seven tables (no doubling) and writes the time
    @Test
    public void storesOnlyCode00() {
        AppService service = RetrofitUtil.getInstance().getAppService();
        BasicResponse ok = service.downloadBasicData("zhangsan").toBlocking().first();
        BasicResponse refused = service.downloadBasicData("wangwu").toBlocking().first();
        // The server refuses the second user's download with code "01".
        assertEquals("01", refused.getCode());
        BasicLocalDataSource source = BasicLocalDataSource.getInstance(RuntimeEnvironment.getApplication());
        SharePreferencesHelper prefs = SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication());

        source.saveOrUpdate(refused);
        // Each Robolectric test starts with fresh app data, so the tables begin empty and the
        // refused save leaves them that way.
        assertEquals("[0, 0, 0, 0, 0, 0, 0]", rows());
        assertEquals("", prefs.getString("baseDataLastUpdate"));

        source.saveOrUpdate(ok);
        // Saving the same response twice gives the same counts as saving it once, which shows the
        // tables are replaced rather than appended to.
        source.saveOrUpdate(ok);
        assertEquals("[2, 3, 4, 2, 4, 2, 2]", rows());
        String time = prefs.getString("baseDataLastUpdate");
        // The stored time uses the same yyyy-MM-dd HH:mm:ss pattern as
        // DateUtil.getFormatTimeBymillisecond.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // A fixed marker value makes any rewrite by the refused save detectable.
        prefs.putString("baseDataLastUpdate", "2024-01-01 00:00:00");
        source.saveOrUpdate(refused);
        assertEquals("[2, 3, 4, 2, 4, 2, 2]", rows());
        assertEquals("2024-01-01 00:00:00", prefs.getString("baseDataLastUpdate"));
    }
}
