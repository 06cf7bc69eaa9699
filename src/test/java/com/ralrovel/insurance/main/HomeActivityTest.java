/*
 * Opens HomeActivity the way the login screen does, with stored user keys and an intent action. It
 * checks the start-up download, the link between bottom tabs, pager and title, the network warning
 * bar, and the two-step Back exit. skipsDownload covers the two cases in which no download runs.
 */
package com.ralrovel.insurance.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends AppTestCase {

    /**
     * Stores the user code and name before building the activity. The action decides whether a
     * first-login download may run ("manuallogin") or not ("autologin").
     */
    private static HomeActivity home(String action) {
        SharePreferencesHelper prefs = SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("usercode", "10001001");
        prefs.putString("username", "zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setAction(action);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    // first manual login downloads base data; tabs, pager and title follow each other; net-state bar; Back twice
    @Test
    public void home() {
        final HomeActivity home = home("manuallogin");
        // The download runs in the background, so the test waits until both City rows are saved.
        // The two EnsurePlan rows and the stored time come from the same download.
        waitFor(() -> DataSupport.findAll(City.class).size() == 2);
        assertEquals(2, DataSupport.findAll(EnsurePlan.class).size());
        assertFalse(SharePreferencesHelper.getInstance(home).getString("baseDataLastUpdate").isEmpty());

        BottomNavigationBar tabs = (BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        assertEquals("保险", home.getSupportActionBar().getTitle());
        // Tab positions 0, 1 and 2 carry the titles 保险, 帮助 and 我的. Selecting a tab moves the
        // pager, setting the pager selects the tab, and both update the title.
        tabs.selectTab(2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("我的", home.getSupportActionBar().getTitle());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentSelectedPosition());
        assertEquals("帮助", home.getSupportActionBar().getTitle());
        tabs.selectTab(0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("保险", home.getSupportActionBar().getTitle());

        View warning = home.findViewById(R.id.ll_net_warning);
        assertEquals(View.GONE, warning.getVisibility());
        // The warning bar is shown and hidden by these two broadcast actions, which are handled
        // asynchronously.
        home.sendBroadcast(new Intent("enn.ins.intent.action.netstate.disable"));
        waitFor(() -> warning.getVisibility() == View.VISIBLE);
        home.sendBroadcast(new Intent("enn.ins.intent.action.netstate.enable"));
        waitFor(() -> warning.getVisibility() == View.GONE);

        // The first Back only shows the toast, and the second, right after it, finishes the
        // activity.
        home.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // HomePresenter: no download for "autologin", nor when base data was stored before
    @Test
    public void skipsDownload() {
        home("autologin");
        // No dialog is taken to mean no download started. The final assertion relies on the City
        // table starting empty and staying so after a manual login with a stored update time.
        assertNull(ShadowDialog.getLatestDialog());
        SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("baseDataLastUpdate", "2024-01-01 00:00:00");
        home("manuallogin");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(DataSupport.findAll(City.class).isEmpty());
    }
}
