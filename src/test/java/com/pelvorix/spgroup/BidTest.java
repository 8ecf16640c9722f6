/*
 * Robolectric tests of the bid screens against a fresh ApiServer in each test. market stores the
 * seed login and builds the launch Intent, live waits until a BidLive has loaded, and bid types
 * into the first digit and points fields and presses bid. Each open or close time is AHEAD or
 * PAST, which sets which sessions are still open. balanceOnServer reads the points from the API
 * with a blocking call, to check what the server kept.
 */
package com.pelvorix.spgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** BidType, BidLive, BidHalfSangam and BidFullSangam against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BidTest extends AppTestBase {
    /** "23:59" is ahead of the clock all day but its last minute, "00:00" always behind it. */
    static final String AHEAD = "23:59", PAST = "00:00";

    static Intent market(Class screen, String playType, String open, String close) {
        logIn();
        // Every screen gets the same market name, so assertions can look for "NIGHT KING".
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("play_type", playType)
                .putExtra("market_name", "NIGHT KING").putExtra("open", open).putExtra("close", close);
    }

    static BidLive live(String playType, String open, String close) {
        BidLive live = start(BidLive.class, market(BidLive.class, playType, open, close));
        // A counter above zero and a non-null pendingKey are taken as the sign that the screen has
        // finished loading.
        waitFor(() -> live.counter > 0 && live.pendingKey != null);
        return live;
    }

    static void bid(BidLive live, String digit, String points) {
        live.bidDigit1.setText(digit);
        live.bidPoints1.setText(points);
        live.bidNowButton.performClick();
    }

    static String balanceOnServer() throws Exception {
        // execute blocks on the test thread, so no looper idling is needed to get this answer.
        return RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getUzer(KEY).execute().body().getData().getPoints();
    }

    @Test
    public void bidTypeShowsTheMarketAndOpensEachBidScreen() {
        // BidType is started with a null play_type; the screens it opens receive their labels from
        // it.
        BidType type = start(BidType.class, market(BidType.class, null, AHEAD, AHEAD));
        assertEquals("NIGHT KING", type.toolbarTitle.getText().toString());
        waitFor(() -> "5000".contentEquals(type.coinBalance.getText()));
        // labels and screens are parallel arrays: the first five labels open BidLive, and Half and
        // Full Sangam each open their own screen.
        String[] labels = {"Single Digit", "Jodi Digit", "Single Panna", "Double Panna", "Triple Panna", "Half Sangam", "Full Sangam"};
        Class[] screens = {BidLive.class, BidLive.class, BidLive.class, BidLive.class, BidLive.class, BidHalfSangam.class, BidFullSangam.class};
        for (int i = 0; i < labels.length; i++) {
            click(type.findViewById(R.id.layout1), labels[i]);
            Intent opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(labels[i], opened.getStringExtra("play_type"));
            assertEquals("NIGHT KING", opened.getStringExtra("market_name"));
            // The layout is made visible again after each tap, because click only clicks views
            // that are shown.
            type.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
        }
        // Tapping the title is the back action, so afterwards the screen must be finishing.
        type.toolbarTitle.performClick();
        assertTrue(type.isFinishing());
    }

    @Test
    public void bidTypeOutsideTheMarketHoursShowsTheClosedDialog() {
        // With both times PAST the market is closed all day, so every bid type shows the closed
        // dialog and no new screen opens.
        BidType type = start(BidType.class, market(BidType.class, null, PAST, PAST));
        for (String label : new String[] {"Single Digit", "Half Sangam", "Full Sangam"}) {
            click(type.findViewById(R.id.layout1), label);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // layout1 stays shown behind the dialog, and OK must close the dialog before the next
            // label is tried.
            assertTrue(shown(type.findViewById(R.id.layout1)));
            Dialog closed = ShadowDialog.getLatestDialog();
            closed.findViewById(R.id.okay).performClick();
            assertFalse(closed.isShowing());
        }
        // None of the three taps started a screen.
        assertNull(shadowOf(type).getNextStartedActivity());
    }

    @Test
    public void aBidTakesItsPointsAndIsListed() throws Exception {
        BidLive live = live("Single Digit", AHEAD, AHEAD);
        // With both times AHEAD, the open session is checked from the start.
        assertTrue(live.openRadio.isChecked());
        bid(live, "5", "100");
        waitForToast("Bid placed successfully");
        // 4900 is 5000 less the 100-point bid, and the list holds exactly the one new bid.
        waitFor(() -> "4900".contentEquals(live.coinBalance.getText()) && live.recyclerView.getAdapter() != null
                && live.recyclerView.getAdapter().getItemCount() == 1);
        View listed = row(live.recyclerView, 0);
        assertEquals("Digit : 5", text(listed, R.id.biddigit));
        assertEquals("100 Points", text(listed, R.id.points));
        assertEquals("Session : Open", text(listed, R.id.session));
        // After a success the digit field is cleared and the submit card shows again.
        assertEquals("", live.bidDigit1.getText().toString());
        assertTrue(shown(live.submitCard));
        // The server's own balance is checked as well, so the deduction is not only on screen.
        assertEquals("4900", balanceOnServer());
    }

    @Test
    public void sessionsFollowTheMarketHours() {
        // A past open time with a close time ahead leaves only the close session: the open radio
        // hides and pendingKey becomes "close".
        BidLive closeOnly = live("Single Digit", PAST, AHEAD);
        waitFor(() -> closeOnly.closeRadio.isChecked());
        assertFalse(shown(closeOnly.openRadio));
        assertEquals("close", closeOnly.pendingKey);
        // With both times past, the closed dialog shows and the bid button hides.
        BidLive closed = live("Single Digit", PAST, PAST);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shown(closed.bidNowButton));
        ShadowDialog.getLatestDialog().findViewById(R.id.okay).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pannasAreCheckedByTheirRepeatedDigits() {
        // Each case holds the play type, a wrong entry, its error and a valid entry. For example,
        // "112" repeats a digit, so it fails Single Panna but passes Double Panna; Triple Panna
        // wants all three digits equal, as in "111"; Jodi wants two digits.
        String[][] cases = {
            {"Single Panna", "112", "Enter Valid Single Panna", "123"},
            {"Double Panna", "123", "Enter Valid Double Panna", "112"},
            {"Triple Panna", "112", "Enter Valid Triple Panna", "111"},
            {"Jodi Digit", "5", "Enter Valid Jodi", "55"}};
        int points = 5000;
        for (String[] check : cases) {
            BidLive live = live(check[0], AHEAD, AHEAD);
            bid(live, check[1], "10");
            waitFor(() -> live.bidDigit1.getError() != null);
            assertEquals(check[2], live.bidDigit1.getError().toString());
            assertTrue(shown(live.submitCard));
            bid(live, check[3], "10");
            // Each valid bid costs 10, and the server balance carries over from case to case:
            // 4990, 4980, 4970, 4960.
            points -= 10;
            String balance = String.valueOf(points);
            waitFor(() -> balance.contentEquals(live.coinBalance.getText()));
        }
    }

    @Test
    public void pointsAboveTheBalanceAreRefusedBeforeSending() throws Exception {
        BidLive live = live("Single Digit", AHEAD, AHEAD);
        // 5001 is one point above the 5000 balance and 9 is below the 10-point minimum; the screen
        // refuses both with a field error.
        bid(live, "5", "5001");
        assertEquals("Insufficient Points, Please Add points", live.bidPoints1.getError().toString());
        bid(live, "5", "9");
        assertEquals("Minimum Bid is 10 Points", live.bidPoints1.getError().toString());
        // The looper is idled first so that any queued request would have run before the server
        // balance is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5000", balanceOnServer());
    }

    @Test
    public void aBidTheServerRefusesGivesTheSubmitCardBack() throws Exception {
        BidLive live = live("Single Digit", AHEAD, AHEAD);
        // HomeTest.spend changes the balance on the server after the screen has loaded 5000, so
        // the screen lets 100 points through and the server refuses them.
        HomeTest.spend("4950");
        bid(live, "5", "100");
        waitForToast("Insufficient balance");
        assertTrue(shown(live.submitCard));
        // After the refusal the submit card shows again and the progress bar is hidden, so another
        // bid can be tried.
        assertFalse(shown(live.progressBar));
    }

    @Test
    public void halfSangamSendsThePanelAndTheDigit() {
        BidHalfSangam half = start(BidHalfSangam.class, market(BidHalfSangam.class, "Half Sangam", AHEAD, AHEAD));
        // On this screen counter holds the loaded balance, so waiting for 5000 waits for the user
        // fetch.
        waitFor(() -> half.counter == 5000);
        assertTrue(half.openRadio.isChecked());
        assertEquals("ENTER OPEN PANEL", half.bidDigit1Layout.getHint().toString());
        // Switching to the close session swaps the hints: the panel field asks for the close panel
        // and the digit field for the open digit.
        half.closeRadio.setChecked(true);
        assertEquals("ENTER CLOSE PANEL", half.bidDigit1Layout.getHint().toString());
        assertEquals("ENTER OPEN DIGIT", half.bidDigit2Layout.getHint().toString());
        half.bidDigit1x.setText("123");
        half.bidDigit2x.setText("4");
        half.bidPoints1.setText("50");
        half.bidNowButton.performClick();
        waitForToast("Bid placed successfully");
        waitFor(() -> "4950".contentEquals(half.coinBalance.getText()) && half.bidList.getAdapter().getItemCount() == 1);
        View listed = row(half.bidList, 0);
        // The listed digit joins panel and digit with a dash, and the session follows the checked
        // radio.
        assertEquals("Digit : 123-4", text(listed, R.id.biddigit));
        assertEquals("Session : Close", text(listed, R.id.session));
    }

    @Test
    public void halfSangamFollowsTheMarketHours() {
        BidHalfSangam half = start(BidHalfSangam.class, market(BidHalfSangam.class, "Half Sangam", PAST, AHEAD));
        // With the open time past, only the close session is offered, and a bid still goes
        // through.
        waitFor(() -> half.counter == 5000 && half.closeRadio.isChecked());
        assertFalse(shown(half.openRadio));
        half.bidDigit1x.setText("123");
        half.bidDigit2x.setText("4");
        half.bidPoints1.setText("50");
        half.bidNowButton.performClick();
        waitForToast("Bid placed successfully");
        // With both times past, the closed dialog shows and the bid button hides.
        BidHalfSangam closed = start(BidHalfSangam.class, market(BidHalfSangam.class, "Half Sangam", PAST, PAST));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shown(closed.bidNowButton));
    }

    @Test
    public void bidScreensOpenedWithoutTheirExtrasClose() {
        for (Class screen : new Class[] {BidLive.class, BidHalfSangam.class, BidFullSangam.class}) {
            // create alone is enough: without its play_type and market extras, each screen
            // finishes itself during creation.
            Activity opened = (Activity) Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).create().get();
            assertTrue(opened.isFinishing());
        }
    }

    @Test
    public void fullSangamSendsBothPanels() {
        BidFullSangam full = start(BidFullSangam.class, market(BidFullSangam.class, "Full Sangam", AHEAD, AHEAD));
        // On BidFullSangam the field named mode holds the loaded balance.
        waitFor(() -> full.mode == 5000);
        // The two-digit open panel "12" is refused first with a field error; "123" is then
        // accepted, and 20 points leave 4980.
        full.digit1Input.setText("12");
        full.digit2Input.setText("456");
        full.pointInput.setText("20");
        full.findViewById(R.id.bidnow).performClick();
        waitFor(() -> full.digit1Input.getError() != null);
        assertEquals("Enter Valid Open Panel", full.digit1Input.getError().toString());
        full.digit1Input.setText("123");
        full.findViewById(R.id.bidnow).performClick();
        waitForToast("Bid placed successfully");
        waitFor(() -> "4980".contentEquals(full.coinBalance.getText()) && full.recyclerView.getAdapter().getItemCount() == 1);
        View listed = row(full.recyclerView, 0);
        assertEquals("Digit : 123-456", text(listed, R.id.biddigit));
        // The row shows both panels joined by a dash, and the market name with the play type in
        // brackets.
        assertEquals("NIGHT KING (Full Sangam)", text(listed, R.id.bidtype));
    }

    @Test
    public void balanceTapOpensAddAndTitleTapGoesBack() {
        Activity[] screens = {
            start(BidLive.class, market(BidLive.class, "Single Digit", AHEAD, AHEAD)),
            start(BidHalfSangam.class, market(BidHalfSangam.class, "Half Sangam", AHEAD, AHEAD)),
            start(BidFullSangam.class, market(BidFullSangam.class, "Full Sangam", AHEAD, AHEAD))};
        for (Activity screen : screens) {
            // On each screen, tapping the balance opens Add and tapping the title finishes the
            // screen.
            screen.findViewById(R.id.coinBl).performClick();
            assertEquals(Add.class.getName(), nextStarted().getComponent().getClassName());
            ((TextView) screen.findViewById(R.id.title_toolbar)).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
