/*
 * Robolectric tests for the market screens: Home for a logged-in user and DefaultActivity
 * otherwise, covering list rows, balance reload, drawer menu, image slider, market taps, the chart
 * link, back handling and the wallet and support buttons. Most tests begin with home(), which logs
 * in and waits until both the market adapter and the balance are set, so later assertions read a
 * fully loaded screen. Rows are addressed by fixed positions in the list the server returns. The
 * balance tests change server state through spend() to prove that refresh and resume re-read the
 * balance rather than reusing the first value.
 */
package com.pelvorix.spgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home and DefaultActivity: markets, refresh, user info, drawer menu, slider, market taps, chart. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {
    /**
     * Row positions of particular markets in the server's list; position 1 is not used by any test
     * here.
     */
    static final int MORNING_STAR = 0, CITY_GOLD = 2, NIGHT_KING = 3;

    /**
     * Shared starting point. The market list and the balance come from separate responses, so both
     * are awaited before the screen is returned.
     */
    static Home home() {
        logIn();
        Home home = start(Home.class, null);
        waitFor(() -> home.marketsList.getAdapter() != null && "5000".contentEquals(home.balanceText.getText()));
        return home;
    }

    /**
     * Reads SwipeRefreshLayout's private listener field by reflection and calls it directly, which
     * runs the screen's refresh handler without simulating a swipe. It throws if the library
     * renames the field or no listener is set.
     */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Spends points on the server behind the app's back, as another device would. */
    static void spend(String points) throws Exception {
        // Places a bid straight through the API using the stored test key, lowering the server
        // balance by the given points. For example, "100" takes 5000 to 4900 while the screen
        // still shows the old value.
        RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).bidMe("NIGHT KING", "open", "Single Digit", "01/01/2030",
                "10:00:00 AM", "5", points, "0", KEY, "Ravi Kumar", "1").execute();
    }

    @Test
    public void homeListsTheMarketsAndShowsTheUser() {
        Home home = home();
        assertEquals(4, home.marketsList.getAdapter().getItemCount());
        View night = row(home.marketsList, NIGHT_KING);
        assertEquals("NIGHT KING", text(night, R.id.name));
        assertEquals("OPEN : 11:58 PM", text(night, R.id.open));
        assertEquals("CLOSE : 11:59 PM", text(night, R.id.close));
        assertEquals("Market Running", text(night, R.id.runOrNotText));
        assertEquals("123-64-789", text(row(home.marketsList, MORNING_STAR), R.id.result));
        assertEquals("Market Closed", text(row(home.marketsList, CITY_GOLD), R.id.runOrNotText));
        assertEquals("Ravi Kumar", home.userNameText.getText().toString());
        assertEquals(MOBILE, home.userMobileText.getText().toString());
        assertEquals("1", GetSharedPref.getPlayerID(home));
        assertEquals("Ravi Kumar", GetSharedPref.getName(home));
    }

    @Test
    public void swipeRefreshAndResumeReloadTheUser() throws Exception {
        logIn();
        // Built with a controller rather than start() so the test can drive pause and resume
        // later.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        waitFor(() -> "5000".contentEquals(home.balanceText.getText()));
        // After this spend the server holds 4900 but the screen still shows 5000; only a reload
        // through the refresh listener can change the text.
        spend("100");
        refresh(home.refreshLayout);
        waitFor(() -> "4900".contentEquals(home.balanceText.getText()));
        // The refresh indicator must be cleared once the reload finishes, otherwise the spinner
        // would stay visible.
        assertFalse(home.refreshLayout.isRefreshing());
        spend("100");
        // The second spend can only be picked up by the pause and resume cycle, so reaching 4800
        // (4900 minus 100) proves that resume reloads the user.
        controller.pause().resume();
        waitFor(() -> "4800".contentEquals(home.balanceText.getText()));
    }

    @Test
    public void drawerMenuOpensEachScreenSharesAndLogsOut() {
        Home home = home();
        // Menu positions 0 to 5 must open these screens in this order; position 6 shares the app
        // and position 7 logs out.
        Class[] screens = {Profile.class, Add.class, Withdr.class, Bids.class, Wins.class, GameRat.class};
        assertEquals("Your Profile", text(row(home.menuList, 0), R.id.name));
        for (int i = 0; i < screens.length; i++) {
            row(home.menuList, i).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        row(home.menuList, 6).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share entry wraps a send intent inside a chooser, so the inner intent is read from
        // the chooser's extras.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        row(home.menuList, 7).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logout is expected to leave both the stored key and the stored password as empty
        // strings.
        assertEquals("", GetSharedPref.getPlayerKey(home));
        assertEquals("", GetSharedPref.getPassword(home));
    }

    @Test
    public void defaultActivityListsTheMarketsAndRefreshes() throws Exception {
        // No login is done first; DefaultActivity loads the markets on its own.
        DefaultActivity screen = start(DefaultActivity.class, null);
        waitFor(() -> screen.marketsList.getAdapter() != null);
        View night = row(screen.marketsList, NIGHT_KING);
        assertEquals("NIGHT KING", text(night, R.id.name));
        assertEquals("CLOSE : 11:59 PM", text(night, R.id.close));
        // Clearing the adapter first makes the later wait prove that the refresh installed a new
        // adapter, rather than finding the one left by the first load.
        screen.marketsList.setAdapter(null);
        refresh(screen.refreshLayout);
        waitFor(() -> screen.marketsList.getAdapter() != null);
        assertEquals(4, screen.marketsList.getAdapter().getItemCount());
    }

    @Test
    public void slidersShowAndCycleTheirImages() {
        Home home = home();
        View first = home.imageSlider.getChildAt(0);
        assertNotNull(first.findViewById(R.id.iv_auto_image_slider));
        // Advancing the main looper by three seconds lets the slider cycle on its own; a different
        // first child shows that it moved to the next image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotSame(first, home.imageSlider.getChildAt(0));
        DefaultActivity screen = start(DefaultActivity.class, null);
        assertNotNull(screen.imageSlider.findViewById(R.id.iv_auto_image_slider));
    }

    @Test
    public void tappingARunningMarketOpensBidTypeAndAClosedOneTheClosedDialog() {
        Home home = home();
        row(home.marketsList, NIGHT_KING).performClick();
        Intent bid = nextStarted();
        assertEquals(BidType.class.getName(), bid.getComponent().getClassName());
        assertEquals("NIGHT KING", bid.getStringExtra("market_name"));
        // The times are passed on in 24-hour form: 11:58 PM on the row becomes "23:58" in the
        // extra.
        assertEquals("23:58", bid.getStringExtra("open"));
        assertEquals("23:59", bid.getStringExtra("close"));
        // Tapping a closed market starts no screen. It shows a dialog, and that dialog's okay
        // button must dismiss it.
        row(home.marketsList, MORNING_STAR).performClick();
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(closed.isShowing());
        closed.findViewById(R.id.okay).performClick();
        assertFalse(closed.isShowing());
    }

    @Test
    public void aDisabledMarketShowsTheClosedDialog() {
        Home home = home();
        // This market's row reads "Market Closed". The tap must only show the dialog, which is
        // checked by no activity having been started.
        row(home.marketsList, CITY_GOLD).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void chartIconOpensTheChartOfThatMarket() {
        Home home = home();
        row(home.marketsList, NIGHT_KING).findViewById(R.id.chart).performClick();
        // The intent captured from the chart icon is used to start Chart, so the test checks the
        // URL built from that intent, with the space in the market name encoded as %20.
        Chart chart = start(Chart.class, nextStarted());
        assertEquals("https://market-charts.example/chart.php?market_name=NIGHT%20KING", shadowOf(chart.webView).getLastLoadedUrl());
        chart.toolbarTitle.performClick();
        assertTrue(chart.isFinishing());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksOnceBeforeLeaving() {
        Home home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is open at once, before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it: no toast is shown and the activity stays.
        home.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        // With the drawer closed, the first back press only warns with a toast and the second one
        // finishes the activity.
        home.onBackPressed();
        assertEquals("Press Back Again To Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void walletButtonsAndSupportOpenTheirScreens() {
        Home home = home();
        View screen = home.getWindow().getDecorView();
        String[][] buttons = {{"Add Points", Add.class.getName()}, {"Wallet", Add.class.getName()}, {"Withdraw", Withdr.class.getName()}};
        for (String[] button : buttons) {
            click(screen, button[0]);
            assertEquals(button[1], nextStarted().getComponent().getClassName());
        }
        // Writes the support number straight into the app's shared preferences under the key
        // GetSharedPref reads, so the Support link can be predicted; the link also carries the
        // stored user id.
        home.getSharedPreferences(home.getPackageName(), 0).edit().putString(GetSharedPref.SUPPORTNUMBER, "919999999999").commit();
        click(screen, "Support");
        assertEquals("https://wa.me/919999999999/?text=Hello Admin My User Id = *1*", nextStarted().getDataString());
    }

    @Test
    public void homeStartsThePushNotifications() {
        home();
        assertEquals(l7.c_2.VERBOSE, p6.d_2.a().logLevel);
        assertNotNull(p6.d_2.a().appId);
    }
}
