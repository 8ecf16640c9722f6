/*
 * Robolectric tests that open the bids, wins, game-rate and profile screens after a login and
 * check what each one renders from the server's data. Each test waits on a condition that holds
 * only once the asynchronous responses have filled both the list or content view and the balance
 * field. It then asserts the shown text and checks that clicking the title or back view finishes
 * the screen. assertSeedWin is shared by the bids and wins tests because both expect the same
 * single winning bid as their first row.
 */
package com.pelvorix.spgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bids history, wins history, game rates and the profile of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestBase {
    /**
     * Checks every field of a list row against the one winning bid the logged-in account is
     * expected to have. The status colour is compared as a resolved colour int, so changing the
     * green resource changes the expected value too.
     */
    static void assertSeedWin(View listed) {
        assertEquals("15/01/2024 09:15 AM", text(listed, R.id.date));
        assertEquals("100 Points", text(listed, R.id.points));
        assertEquals("Digit : 6", text(listed, R.id.biddigit));
        assertEquals("Win", text(listed, R.id.bidstatus));
        assertEquals(listed.getResources().getColor(R.color.green), ((TextView) listed.findViewById(R.id.bidstatus)).getCurrentTextColor());
        assertEquals("Session : Open", text(listed, R.id.session));
        assertEquals("MORNING STAR (Single Digit)", text(listed, R.id.playtype));
    }

    @Test
    public void bidsListsTheUsersBidsAndBalance() {
        logIn();
        Bids bids = start(Bids.class, null);
        // Both conditions are awaited because the adapter and the balance are set by separate
        // responses that can arrive in either order.
        waitFor(() -> bids.bidList.getAdapter() != null && "5000".contentEquals(bids.coinBalance.getText()));
        // Exactly one row is expected, so an extra bid in the server's data fails here before the
        // row itself is checked.
        assertEquals(1, bids.bidList.getAdapter().getItemCount());
        assertSeedWin(row(bids.bidList, 0));
        assertFalse(shown(bids.progressBar));
        bids.toolbarTitle.performClick();
        assertTrue(bids.isFinishing());
    }

    @Test
    public void bidsSaysSoWhenTheUserHasNone() throws Exception {
        // Registers a fresh account straight through the API client, so this user has a player key
        // but no bids at all.
        String key = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class)
                .registerUser("Asha", "9000000002", "pass1", "device").execute().body().get("player_key").getAsString();
        // Storing the new key makes the Bids screen request the fresh account's history instead of
        // the logged-in one.
        GetSharedPref.setPlayerKey(RuntimeEnvironment.getApplication(), key);
        Bids bids = start(Bids.class, null);
        // An empty history is signalled by the no-history view, not by an empty list; the list
        // itself must stay hidden.
        waitFor(() -> shown(bids.findViewById(R.id.nohistory)));
        assertFalse(shown(bids.progressBar));
        assertFalse(shown(bids.bidList));
    }

    @Test
    public void winsListsTheWonBidsAndBalance() {
        logIn();
        Wins wins = start(Wins.class, null);
        waitFor(() -> wins.recyclerView.getAdapter() != null && "5000".contentEquals(wins.coinBalanceView.getText()));
        assertSeedWin(row(wins.recyclerView, 0));
        wins.titletool.performClick();
        assertTrue(wins.isFinishing());
    }

    @Test
    public void gameRatesShowsTheSevenRatesAndBalance() {
        logIn();
        GameRat rates = start(GameRat.class, null);
        // The content layout is awaited rather than an adapter because the rates are plain text
        // views that are revealed together once loaded.
        waitFor(() -> shown(rates.contentLayout) && "5000".contentEquals(rates.coinBalance.getText()));
        TextView[] shownRates = {rates.singleRate, rates.jodiRate, rates.singlePattiRate, rates.doublePattiRate,
            rates.triplePattiRate, rates.halfSangamRate, rates.fullSangamRate};
        // Paired by index with shownRates, so reordering either array breaks the match. Values are
        // compared as exact strings, for example "9.5" rather than "9.50".
        String[] expected = {"9.5", "95", "150", "300", "1000", "1000", "10000"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], shownRates[i].getText().toString());
        }
        assertFalse(shown(rates.spinner));
        rates.back.performClick();
        assertTrue(rates.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndCopiesTheUserId() {
        logIn();
        Profile profile = start(Profile.class, null);
        waitFor(() -> shown(profile.contentLayout));
        assertEquals("Ravi Kumar", profile.nameText.getText().toString());
        assertEquals(MOBILE, profile.mobileText.getText().toString());
        assertEquals("1", profile.userIdText.getText().toString());
        assertEquals(PASSWORD, profile.passwordText.getText().toString());
        assertEquals("5000", profile.coinBalance.getText().toString());
        // One click must both copy the id to the system clipboard and show a toast; both are
        // checked so the whole handler is known to have run.
        profile.userIdText.performClick();
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Your User Id Copied.", ShadowToast.getTextOfLatestToast());
    }
}
