/*
 * Shared base for the app's Robolectric tests. Before each test it starts the local server once,
 * points the app's server and HTTP proxy properties at it, and clears the app's singletons by
 * reflection. Static helpers drive and read screens: waitFor pumps the main looper until a
 * condition holds, texts and screen flatten the visible view tree, and pick and refusal work list
 * dialogs and the submit button. serverAnswers swaps in a fixed-reply server until the next test's
 * setup restores the shared one.
 */
package com.ralrovel.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.data.source.BasicRepository;
import com.ralrovel.insurance.data.source.PenatesRepository;
import com.ralrovel.insurance.data.source.local.BasicLocalDataSource;
import com.ralrovel.insurance.data.source.local.PenatesLocalDataSource;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.InsuranceServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server on a free loopback port for the whole run, the app
 * pointed at it, and the app's singletons (which keep the first test's Context) reset per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static, so one server lives for the whole JVM run; the first test starts it lazily and it is
     * never stopped.
     */
    private static InsuranceServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            // Port 0 asks for any free port; getPort then reports the port that was chosen.
            server = InsuranceServer.start(0);
        }
        // Set again before every test because serverAnswers redirects this property to another
        // server.
        System.setProperty("insurance.server", "http://127.0.0.1:" + server.getPort());
        // The standard JVM proxy properties route plain-HTTP requests to this same server from
        // clients that honour them, whatever host those requests name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
        for (Class<?> c : new Class<?>[]{BasicLocalDataSource.class, PenatesLocalDataSource.class,
                BasicRepository.class, PenatesRepository.class, SharePreferencesHelper.class}) {
            // The field names must match: SharePreferencesHelper uses "instance" and the other
            // four use "INSTANCE"; a mismatch throws NoSuchFieldException and fails every test.
            // Clearing the fields makes the next getInstance rebuild with this test's Context.
            java.lang.reflect.Field f = c.getDeclaredField(c == SharePreferencesHelper.class ? "instance" : "INSTANCE");
            f.setAccessible(true);
            f.set(null, null);
        }
        // The support library's snackbar queue outlives a test and would hold back the next one's.
        java.lang.reflect.Field snackbars = Class.forName("android.support.design.widget.SnackbarManager")
                .getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** Runs the main looper until the condition holds; work on Rx's io threads needs real time. */
    public static void waitFor(Callable<Boolean> condition) {
        // A ten-second deadline on the wall clock, because background threads run in real time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling runs everything already posted to the main thread, such as results handed
                // back from background threads, before the condition is tested.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                // fail throws AssertionError, an Error, so it passes through the catch below
                // unchanged; exceptions thrown by the condition itself are wrapped.
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                // The pause gives background threads time to post their results.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Every text a user can read in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // Reading through the transformation method returns what is drawn, so a password field
            // yields its mask characters rather than the typed text.
            CharSequence shown = t.getTransformationMethod() == null ? t.getText()
                    : t.getTransformationMethod().getTransformation(t.getText(), t);
            // An empty field contributes its hint instead, or nothing if it has no hint.
            if (shown.length() > 0) out.add(shown.toString());
            else if (t.getHint() != null) out.add(t.getHint().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static String screen(Activity activity) {
        // Starting from the decor view also takes in snackbars shown over the content; the result
        // has the form "[a, b]".
        return texts(activity.getWindow().getDecorView()).toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void set(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Picks the item from the list dialog just opened; returns the items it offered. */
    public static String pick(String item) {
        // The first pass lets the dialog opened by the previous click appear.
        waitFor(() -> true);
        // The latest dialog must be an AlertDialog built with a list, such as one from
        // DialogUtils.showMetrilListDialog.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i).toString());
        // Clicks by position through the list's item-click path, which is what the dialog's
        // listener answers.
        list.performItemClick(null, items.indexOf(item), 0);
        waitFor(() -> true);
        // Returned in List.toString form, for example "[A, B]", which tests compare as a string.
        return items.toString();
    }

    /** Presses submit and returns what the form then shows, letting its snackbar go before the next. */
    public static String refusal(Activity form) {
        form.findViewById(R.id.submit).performClick();
        // One idle runs the click's handlers, so the refusal is on screen when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = screen(form);
        // Advancing the looper clock five seconds lets the snackbar time out, so the next refusal
        // is shown instead of queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shown;
    }

    /** The first view under view that shows exactly text. */
    public static View find(View view, String text) {
        // Searches depth-first in child order for an exact text match, ignoring visibility;
        // returns null when nothing matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until the screen shows the message (a snackbar's), then lets it go before the next. */
    public static void sees(Activity activity, String message) {
        waitFor(() -> {
            // Each pass also advances the clock 100 ms, so delayed posts such as a snackbar's
            // appearance can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen(activity).contains(message);
        });
        // Four more seconds let the snackbar time out before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Stores the server's base data for zhangsan, with the extra cities, as the app's download does. */
    public static void storeBaseData(String... extraCities) {
        // Downloads through the app's own service in blocking mode, for the user code the server
        // accepts; the response must carry code "00" for saveOrUpdate to store it.
        BasicResponse base = RetrofitUtil.getInstance().getAppService().downloadBasicData("zhangsan").toBlocking().first();
        // The extra cities are added to the response before saving, so they are stored as though
        // the server had sent them.
        base.getCitys().addAll(java.util.Arrays.asList(extraCities));
        Injection.provideBasicRepository(RuntimeEnvironment.getApplication()).saveOrUpdate(base);
    }

    /** Points the app at a loopback server that answers every request with this status and body. */
    public static void serverAnswers(int code, String body) throws java.io.IOException {
        // A separate JDK server on a free loopback port; it keeps running, and the next test's
        // setup points the app back at the shared server.
        com.sun.net.httpserver.HttpServer other = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count; for an empty body, 0
            // makes the JDK server use chunked encoding, which close() then ends.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        System.setProperty("insurance.server", "http://127.0.0.1:" + other.getAddress().getPort());
    }

    public static Intent nextStarted(Activity activity) {
        // Removes the intent it returns, so a second call gives the next started intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String toast() {
        // Text of the latest toast, or null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
