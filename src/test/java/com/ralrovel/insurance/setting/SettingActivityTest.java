/*
 * Checks that the exit row of SettingActivity logs out: it starts LoginActivity, finishes itself,
 * clears the stored login keys and the base data time, and empties every base data table.
 */
package com.ralrovel.insurance.setting;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.source.local.BasicLocalDataSource;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.login.LoginActivity;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestCase {

    // rl_exit removes the stored login and base data and opens the login screen
    @Test
    public void logsOut() {
        // The tables are filled from the server's base data for the seed user, and each stored key
        // is set to "x". The empty results after the click then show that log out cleared them.
        BasicLocalDataSource.getInstance(RuntimeEnvironment.getApplication()).saveOrUpdate(
                RetrofitUtil.getInstance().getAppService().downloadBasicData("zhangsan").toBlocking().first());
        SharePreferencesHelper prefs = SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        String[] keys = {"usercode", "weaks", "username", "password", "baseDataLastUpdate"};
        for (String key : keys) prefs.putString(key, "x");
        // Checking that City has rows makes the emptiness assertions below meaningful, because an
        // empty seed would pass them without any clearing.
        assertFalse(DataSupport.findAll(City.class).isEmpty());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_exit).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // A cleared key reads back as the empty string. The key name is the failure message, so a
        // failing check names its key.
        for (String key : keys) assertEquals(key, "", prefs.getString(key));
        for (Class<?> table : new Class<?>[]{EnsurePlan.class, HouseFrame.class, IDType.class, ProvinceCityRelation.class,
                InsuredRelation.class, City.class, AssuranceCode.class}) {
            assertTrue(table.getSimpleName(), DataSupport.findAll(table).isEmpty());
        }
    }
}
