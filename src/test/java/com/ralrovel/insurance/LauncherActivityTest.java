/*
 * Checks the launcher's routing. With no stored usercode it forwards to the login screen; once a
 * usercode is stored, it forwards to Home with the "autologin" action. Either way it finishes
 * itself.
 */
package com.ralrovel.insurance;

import android.app.Activity;
import android.content.Intent;

import com.ralrovel.insurance.login.LoginActivity;
import com.ralrovel.insurance.main.HomeActivity;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LauncherActivityTest extends AppTestCase {

    // the launcher opens the login screen, or Home with "autologin" once a usercode is stored
    @Test
    public void opensLoginOrHome() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = nextStarted(launcher);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getAction());
        // A finishing launcher is not in the back stack, so going back does not return to it.
        assertTrue(launcher.isFinishing());

        // Stored through the same singleton the launcher reads; apply() updates memory at once, so
        // the next launcher sees the value without waiting for the disk write.
        SharePreferencesHelper.getInstance(launcher).putString("usercode", "10001001");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        next = nextStarted(launcher);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("autologin", next.getAction());
        assertTrue(launcher.isFinishing());
    }
}
