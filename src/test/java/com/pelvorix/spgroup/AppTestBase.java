/*
 * Base class for Robolectric tests. Each test gets its own ApiServer, and the system property
 * makes RetrofitInstance rebuild against that server's port. Helpers write the seed login into
 * shared preferences, poll conditions while idling the main looper, and find, lay out and click
 * views.
 */
package com.pelvorix.spgroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: a fresh API stand-in for each test with the app pointed at it, the seed user's
 * login, and waits that run the main looper while the app's calls come back.
 */
public abstract class AppTestBase {
    /** Seed user of stubs/apiserver/data.json: 5000 points. */
    static final String KEY = "5f3ef702dcd9cd27fae3ba28d7fc26ff", MOBILE = "9876543210", PASSWORD = "secret1";

    ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        // The base URL is built from server.port() and keeps its trailing slash; RetrofitInstance
        // sees the new URL and rebuilds on its next call.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void logIn() {
        GetSharedPref.setPlayerKey(RuntimeEnvironment.getApplication(), KEY);
        GetSharedPref.setMobile(RuntimeEnvironment.getApplication(), MOBILE);
        GetSharedPref.setPassword(RuntimeEnvironment.getApplication(), PASSWORD);
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms for up to 10 seconds. The looper is idled before each check so that
        // Retrofit callbacks posted to the main thread have run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    static Intent nextStarted() {
        // The peek leaves the intent queued, so the get that follows can take and return it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 8000 size gives the list room to bind rows;
        // findViewHolderForAdapterPosition finds no holder for a row that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks the shown view whose text is the given one, as a person would. */
    static void click(View root, String label) {
        // Only a shown TextView with exactly this text is clicked. A match stops the search below
        // that view, but the loop goes on through its siblings, so every matching view is clicked.
        if (root.isShown() && root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            click(((android.view.ViewGroup) root).getChildAt(i), label);
        }
    }

    static boolean shown(View view) {
        // Checks only this view's own visibility, unlike isShown, which also needs every parent to
        // be visible.
        return view.getVisibility() == View.VISIBLE;
    }
}
