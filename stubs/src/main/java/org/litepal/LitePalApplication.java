/*
 * Stand-in for LitePal's LitePalApplication (LitePal is not served by any registry here).
 * Keeps the application Context that the DataSupport stand-in opens its database with.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        // Null before onCreate here; LitePal's getContext throws an exception instead.
        return sContext;
    }
}
