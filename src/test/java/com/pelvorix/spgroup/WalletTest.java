/*
 * Robolectric tests for the points wallet: Add (adding points), PayStatus (the web payment page)
 * and Withdr (withdrawals), each driven through its views while the API that RetrofitInstance
 * points at holds the data. The helpers add(), withdr() and payment() log in and start a screen.
 * add() and withdr() also wait until its balance reads 5000. payWithUpiApp() carries a click
 * through to the chooser whose result the UPI tests feed back. api() calls the same endpoints
 * directly, to seed a deposit before a screen loads or to count deposits after one acts. Each test
 * assumes a fresh account of 5000 points with no deposits or withdrawals, so server data must not
 * carry over between tests.
 */
package com.pelvorix.spgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import app.ui.PayStatusWebClient;

import handling.ResultHandler;

import source.CallSource;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add points, the payment page and withdrawals against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestBase {
    /**
     * Builds the ApiCalls client from RetrofitInstance, so a test can read or write server data
     * without going through a screen.
     */
    static ApiCalls api() {
        return RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
    }

    /** Add with its settings, balance and history loaded. */
    static Add add() {
        logIn();
        // Mode 0 is MODE_PRIVATE on the preferences file named after the package; the player id
        // "1" written here reappears as *1* in the WhatsApp text and as the user_id extra.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putString(GetSharedPref.PLAYER_ID, "1").commit();
        Add add = start(Add.class, null);
        // Start-up counts as done only once the opw view is hidden, the balance reads 5000 and the
        // history list has an adapter, so no test reads a half-loaded screen.
        waitFor(() -> !shown(add.findViewById(R.id.opw)) && "5000".contentEquals(add.coinBalance.getText())
                && add.historyRecycler.getAdapter() != null);
        return add;
    }

    /**
     * A fixed main-frame GET with a user gesture, no redirect and no headers, so only the URL
     * differs between the links handed to shouldOverrideUrlLoading.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void addLoadsSettingsBalanceAndHistoryAndFillsPresets() throws Exception {
        // The deposit is posted before add() starts the screen, so it is already there when the
        // history loads; its status "processing" must show as "Processing" in the main color.
        api().addDepoz(MOBILE, KEY, "1", "700", "not-set", "10:00 AM", "01/01/2030", "processing").execute();
        Add add = add();
        // Loading the settings stores the app version, "upi" here, which decides what the
        // add-points button does.
        assertEquals("upi", GetSharedPref.getAppversion(add));
        waitFor(() -> add.historyRecycler.getAdapter().getItemCount() == 1);
        View deposit = row(add.historyRecycler, 0);
        assertEquals("700", text(deposit, R.id.point));
        assertEquals("Processing", text(deposit, R.id.status));
        assertEquals(add.getResources().getColor(R.color.main), ((android.widget.TextView) deposit.findViewById(R.id.status)).getCurrentTextColor());
        // Presets write their points into the input: panchHazarOption gives 25000 and
        // hundredOption 500, each replacing the previous value.
        add.panchHazarOption.performClick();
        assertEquals("25000", add.pointsInput.getText().toString());
        add.hundredOption.performClick();
        assertEquals("500", add.pointsInput.getText().toString());
        // The rule line states the 300 minimum that addPointChecksTheAmount enforces.
        assertEquals("Minimum Recharge : 300 Points", start(Add.class, null).ruleText.getText().toString());
    }

    @Test
    public void addPointChecksTheAmount() {
        Add add = add();
        add.pointsInput.setText("200");
        add.addPointsButton.performClick();
        // Idling the main looper runs whatever the click posted before the error is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Minimum Add Point is 300", add.pointsInput.getError().toString());
        // "2x" is not a number, so this check fails on format rather than on the 300 minimum.
        add.pointsInput.setText("2x");
        add.addPointsButton.performClick();
        assertEquals("Please Enter Valid Point", add.pointsInput.getError().toString());
        // Neither refused amount may open another screen.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void addPointFollowsTheAppVersion() {
        Add add = add();
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        // Registers an activity for ACTION_CHOOSER, so a package-manager lookup of a chooser
        // intent finds one.
        shadowOf(add.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        add.pointsInput.setText("500");
        add.addPointsButton.performClick();
        // No app handles upi: links in this test, and with version "upi" the click opens this
        // WhatsApp link carrying player id 1 and the 500 points; payWithUpiApp registers such an
        // app and gets a chooser instead.
        assertEquals("https://wa.me/919999999999/?text=Hello My User Id = *1* and I Want To Add 500 Points", nextStarted().getDataString());
        // With version "website" the same click opens PayStatus, passing amount, ids, mobile and
        // app key as extras.
        add.getSharedPreferences(add.getPackageName(), 0).edit().putString(GetSharedPref.app_version, "website").commit();
        add.addPointsButton.performClick();
        Intent pay = nextStarted();
        assertEquals(PayStatus.class.getName(), pay.getComponent().getClassName());
        assertEquals("500", pay.getStringExtra("amount"));
        assertEquals("1", pay.getStringExtra("user_id"));
        assertEquals(KEY, pay.getStringExtra("user_key"));
        assertEquals(MOBILE, pay.getStringExtra("mobile"));
        assertEquals("app2", pay.getStringExtra("app_key"));
    }

    /**
     * Registers an app, pay.upi/pay.upi.Pay, that accepts VIEW on the upi scheme, so the upi:
     * payment intent resolves. The click must then start a chooser for result with request code
     * 6281 wrapping that intent; the returned record lets a test answer it through receiveResult.
     */
    static ShadowActivity.IntentForResult payWithUpiApp(Add add) throws Exception {
        ComponentName upiApp = new ComponentName("pay.upi", "pay.upi.Pay");
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        shadowOf(add.getPackageManager()).addActivityIfNotPresent(upiApp);
        shadowOf(add.getPackageManager()).addIntentFilterForActivity(upiApp, upi);
        add.pointsInput.setText("500");
        add.addPointsButton.performClick();
        waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(6281, chooser.requestCode);
        assertEquals("upi", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getScheme());
        return chooser;
    }

    @Test
    public void aSuccessfulUpiPaymentRecordsTheDeposit() throws Exception {
        Add add = add();
        ShadowActivity.IntentForResult chooser = payWithUpiApp(add);
        // A response with Status=SUCCESS makes the screen post a 500-point deposit, even with an
        // empty ApprovalRefNo; the toast is the server's reply.
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T1&ApprovalRefNo=&Status=SUCCESS"));
        waitForToast("Deposit request received");
        assertFalse(ShadowToast.showedToast("Add Point Failed"));
        waitFor(() -> add.historyRecycler.getAdapter().getItemCount() == 1);
        assertEquals("500", text(row(add.historyRecycler, 0), R.id.point));
    }

    @Test
    public void aUpiPaymentThatIsNotASuccessRecordsNothing() throws Exception {
        Add add = add();
        // Status=FAILURE gives the failure toast, and no deposit reaches the server.
        shadowOf(add).receiveResult(payWithUpiApp(add).intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T1&Status=FAILURE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Add Point Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api().getDepoz(KEY, MOBILE).execute().body().getData().size());
        // Clearing the toasts makes the next check prove that the cancelled result raised its own
        // toast.
        ShadowToast.reset();
        // A cancelled result with no data intent is refused the same way.
        shadowOf(add).receiveResult(payWithUpiApp(add).intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Add Point Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api().getDepoz(KEY, MOBILE).execute().body().getData().size());
    }

    /**
     * Builds the extras PayStatus receives from Add in website mode; the caller supplies the app
     * key, so a null one can be tried.
     */
    static Intent payment(String appKey) {
        logIn();
        return new Intent(RuntimeEnvironment.getApplication(), PayStatus.class).putExtra("amount", "500").putExtra("user_id", "1")
                .putExtra("mobile", MOBILE).putExtra("user_key", KEY).putExtra("app_key", appKey);
    }

    @Test
    public void payStatusLoadsThePaymentPageAndShowsTheBalance() {
        PayStatus pay = start(PayStatus.class, payment("app 2&x"));
        // Each extra becomes a URL-encoded query parameter: app key "app 2&x" goes out as
        // app%202%26x, the space as %20 and the ampersand as %26, so it cannot split into a second
        // parameter.
        assertEquals("https://pay.example/pay/shop1/pay.php?amount=500&user_id=1&mobile=" + MOBILE + "&user_key=" + KEY + "&app_key=app%202%26x",
                shadowOf(pay.webView).getLastLoadedUrl());
        waitFor(() -> "5000".contentEquals(pay.coinBl.getText()));
        // A null app key is refused: a toast, the activity finishes, and no page is loaded.
        PayStatus invalid = start(PayStatus.class, payment(null));
        assertEquals("Invalid input. Please contact support.", ShadowToast.getTextOfLatestToast());
        assertTrue(invalid.isFinishing());
        assertNull(shadowOf(invalid.webView).getLastLoadedUrl());
    }

    @Test
    public void paymentPageLinksGoToTheirApps() {
        PayStatus pay = start(PayStatus.class, payment("app2"));
        WebView web = pay.webView;
        PayStatusWebClient client = (PayStatusWebClient) shadowOf(web).getWebViewClient();
        // The client's page callbacks show the loading bar when a page starts and hide it when it
        // finishes.
        client.onPageStarted(web, "https://pay.example/x", null);
        assertTrue(shown(pay.loadingBar));
        client.onPageFinished(web, "https://pay.example/x");
        assertFalse(shown(pay.loadingBar));
        // Links on the payment host stay in the WebView (false), while a wa.me link is taken over
        // and sent to a chooser without closing the page.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://pay.example/next")));
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://wa.me/919999999999")));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(pay).getNextStartedActivity().getAction());
        assertFalse(pay.isFinishing());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when a started
        // intent resolves to nothing, as happens here for upi: with no UPI app registered; the
        // client must catch it, show the failure toast and keep the page open. The setting is
        // application-wide, so it is switched off again below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, request("upi://pay?pa=payments@upi")));
        assertEquals("Add Point Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertTrue(client.shouldOverrideUrlLoading(web, request("upi://pay?pa=payments@upi")));
        // Once the upi: intent can start, it is launched with the link as its data and the page
        // finishes.
        assertEquals("upi://pay?pa=payments@upi", shadowOf(pay).getNextStartedActivity().getDataString());
        assertTrue(pay.isFinishing());
        PayStatus back = start(PayStatus.class, payment("app2"));
        // The backing scheme closes the page; a fresh PayStatus is used because the first one is
        // already finishing.
        assertTrue(((PayStatusWebClient) shadowOf(back.webView).getWebViewClient()).shouldOverrideUrlLoading(back.webView, request("backing://done")));
        assertTrue(back.isFinishing());
    }

    /**
     * Waits for the balance of 5000 that every withdrawal case below counts from.
     */
    static Withdr withdr() {
        logIn();
        Withdr withdr = start(Withdr.class, null);
        waitFor(() -> "5000".contentEquals(withdr.coinBalanceView.getText()));
        return withdr;
    }

    /**
     * The submit button is paytm; idling afterwards runs what the click posted to the main looper
     * before the test asserts.
     */
    static void withdraw(Withdr withdr, String points) {
        withdr.pointInput.setText(points);
        withdr.paytm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWithdrawalIsSentShownAndListed() {
        Withdr withdr = withdr();
        // Spinner position 1 is Paytm, which sets selectedMethod and the number hint.
        withdr.methodSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paytm", withdr.selectedMethod);
        assertEquals("Enter Paytm Number", withdr.numberinp.getHint().toString());
        withdr.numberInput.setText(MOBILE);
        withdraw(withdr, "1500");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog shows the server's reply to addWithdraw.
        assertEquals("Withdraw request submitted", text(done.findViewById(R.id.hj_txt1).getRootView(), R.id.hj_txt1));
        done.findViewById(R.id.okay).performClick();
        assertFalse(done.isShowing());
        // addWithdraw takes the points as soon as it records the request, so the balance drops
        // from 5000 to 3500 while the listed request stays "Processing".
        waitFor(() -> "3500".contentEquals(withdr.coinBalanceView.getText()) && withdr.historyRecycler.getAdapter() != null
                && withdr.historyRecycler.getAdapter().getItemCount() == 1);
        View listed = row(withdr.historyRecycler, 0);
        assertEquals("1500", text(listed, R.id.points));
        assertEquals("Processing", text(listed, R.id.status));
        assertEquals("Paytm", text(listed, R.id.method));
        withdr.getSharedPreferences(withdr.getPackageName(), 0).edit().putString(GetSharedPref.SUPPORTNUMBER, "919999999999").commit();
        withdr.contact.performClick();
        // Once the support number is set, contact opens this WhatsApp link to that number.
        assertEquals("https://wa.me/919999999999/?text=Hello Admin", nextStarted().getDataString());
        // Given a null call and an IOException, ResponseCallback.onFailure must return without
        // throwing; empty CallSource and ResultHandler implementations are enough for this.
        new app.ui.ResponseCallback(new CallSource() {}, new ResultHandler() {}).onFailure(null, new IOException());
        // The toolbar title works as a back control and finishes the screen.
        withdr.titletool.performClick();
        assertTrue(withdr.isFinishing());
    }

    @Test
    public void withdrawalsAreCheckedBeforeSending() {
        Withdr withdr = withdr();
        withdraw(withdr, "1500");
        // With no method chosen, the request is refused with a toast, not a field error.
        assertEquals("Please Select Payment Method", ShadowToast.getTextOfLatestToast());
        // Position 4 is Upi, which turns the number field into a UPI id field; an empty id is then
        // refused.
        withdr.methodSpinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Upi Id", withdr.numberinp.getHint().toString());
        withdraw(withdr, "1500");
        assertEquals("Please Enter Valid Upi Id", withdr.numberInput.getError().toString());
        withdr.numberInput.setText("me@upi");
        // Each amount is checked with the UPI id filled in: 0 fails as not a valid amount, 999 is
        // under the 1000 minimum, and 5001 is one above the 5000 balance.
        String[][] cases = {{"0", "Please Enter Valid Points"}, {"999", "Minimum Withdraw Points is 1000"},
            {"5001", "You Don't Have Sufficient Point in Your Account"}};
        for (String[] check : cases) {
            withdraw(withdr, check[0]);
            assertEquals(check[1], withdr.pointInput.getError().toString());
        }
        // The add-points card stays visible after the refusals.
        assertTrue(shown(withdr.addPointCard));
    }
}
