/*
 * Launches the app the way the system would and prints each screen's text. launch resolves the
 * manifest's launcher, builds it, and then builds whatever activity it started. start can fill in
 * the login form from a system property, click login, and wait for either a new screen or a field
 * error. It then runs launch again, so the second start shows what changed after the login.
 */
package com.ralrovel.insurance;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.ralrovel.insurance.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test of its own (surefire's default run leaves it out): the
 * stand-in server on loopback, then the launcher activity that the manifest declares, under
 * Robolectric, printing what each screen shows. With -Dlogin=itcode:password it logs in on the login
 * screen and starts the app a second time.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        final Activity screen = launch();
        String login = System.getProperty("login");
        if (login != null && screen instanceof LoginActivity) {
            // The limit of 2 keeps any colon inside the password; the value must contain a colon,
            // or parts[1] does not exist.
            String[] parts = login.split(":", 2);
            final EditText itcode = (EditText) screen.findViewById(R.id.input_itcode);
            final EditText password = (EditText) screen.findViewById(R.id.input_password);
            itcode.setText(parts[0]);
            password.setText(parts[1]);
            screen.findViewById(R.id.btn_login).performClick();
            // peek leaves the started intent in place, so nextStarted can take it next.
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null
                    || itcode.getError() != null || password.getError() != null);
            Intent next = nextStarted(screen);
            System.out.println("== After the login: " + (next == null ? "itcode error " + itcode.getError()
                    + ", password error " + password.getError() : "opened " + next.getComponent().getClassName()));
            System.out.println("== The app started again:");
            // A second launch shows which screen the launcher chooses now that the login has run.
            launch();
        }
    }

    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolution goes through the manifest's MAIN/LAUNCHER filter, so the launcher can change
        // there without changing this code.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity launcher = Robolectric.buildActivity(activityClass(info.activityInfo.name), main).setup().get();
        Intent next = nextStarted(launcher);
        // The launcher's started intent is built into the activity that gets printed; the launcher
        // must have started one, or next is null.
        Activity screen = Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next).setup().get();
        // One pass of the main looper lets work posted during setup finish before the screen is
        // read.
        waitFor(() -> true);
        print(info.activityInfo.name + " opened " + screen.getClass().getSimpleName(), screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void print(String what, Activity screen) {
        System.out.println("== " + what + ": " + screen(screen));
    }
}
