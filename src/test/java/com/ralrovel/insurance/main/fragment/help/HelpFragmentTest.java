/*
 * Opens the help tab of HomeActivity and checks that its two instruction rows start
 * FinestWebViewActivity with the matching page address in the "url" extra.
 */
package com.ralrovel.insurance.main.fragment.help;

import android.content.Intent;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.main.HomeActivity;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class HelpFragmentTest extends AppTestCase {

    // rl_gas and rl_penates open the gas and home instruction pages in the web view
    @Test
    public void opensInstructions() {
        // "autologin" is used so no base data download starts while the tab is tested. Tab 1 is
        // the help tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setAction("autologin")).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        home.findViewById(R.id.rl_gas).performClick();
        // Both rows open the same activity and differ only in the "url" extra, so the extra is
        // what tells them apart.
        Intent page = nextStarted(home);
        assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://apps.insurer.example/baoxian/instruction/gas_instruction.html", page.getStringExtra("url"));
        home.findViewById(R.id.rl_penates).performClick();
        page = nextStarted(home);
        assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://apps.insurer.example/baoxian/instruction/penates_instruction.html", page.getStringExtra("url"));
    }
}
