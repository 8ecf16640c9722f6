/*
 * Robolectric tests for the entry screens. Splash chooses the next screen from the stored login,
 * while LoginActivity and Register validate input, call the server, store the result through
 * GetSharedPref and then open Home. Each test reads the started activity's intent through
 * nextStarted or the activity shadow. The failure tests check that after an error or refusal the
 * button comes back and the progress bar is hidden. The support tests wait for the support number
 * to appear, because the links are built from settings that the screen loads first.
 */
package com.pelvorix.spgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Splash auto-login, login, register, the support settings and the WhatsApp links. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {
    /**
     * The support number the settings response is expected to carry; it is shown on both screens
     * and built into every link.
     */
    static final String SUPPORT = "919999999999";

    static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The link of the chooser that the screen started. */
    static String chosen(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    @Test
    public void splashOpensLoginWithoutStoredLogin() {
        // With nothing stored, Splash goes straight to LoginActivity.
        start(Splash.class, null);
        assertEquals(LoginActivity.class.getName(), screenOf(nextStarted()));
    }

    @Test
    public void splashLogsInWithStoredLogin() {
        logIn();
        start(Splash.class, null);
        // Splash performs a full login with the stored details and shows the same toast as a
        // manual login.
        assertEquals(Home.class.getName(), screenOf(nextStarted()));
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashOpensDefaultActivityForOtherUserTypes() {
        Context context = RuntimeEnvironment.getApplication();
        // Only a mobile and a password are stored, for an account that Splash is expected to send
        // to DefaultActivity rather than Home.
        GetSharedPref.setMobile(context, "9123456780");
        GetSharedPref.setPassword(context, "secret2");
        start(Splash.class, null);
        assertEquals(DefaultActivity.class.getName(), screenOf(nextStarted()));
    }

    @Test
    public void splashOfflineShowsItsMessage() {
        logIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes Splash find no connection. Idling the main looper runs
        // any posted work so the toast appears, and no next screen may be started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = start(Splash.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void httpErrorsGiveSplashAndRegisterBack() {
        // Points the API base URL at a path the local test server does not serve, so every call
        // gets an HTTP 404.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/missing/");
        logIn();
        start(Splash.class, null);
        assertEquals(LoginActivity.class.getName(), screenOf(nextStarted()));
        // On an HTTP error Splash falls back to the login screen and puts the status code in its
        // toast.
        assertEquals("Error: HTTP 404", ShadowToast.getTextOfLatestToast());
        Register register = start(Register.class, null);
        register.fullNameInput.setText("Asha");
        register.mobileInput.setText("9000000001");
        register.passwordInput.setText("pass1");
        register.registerButton.performClick();
        // Register's failure path must give the button back and hide the progress bar, which is
        // what this wait and the next check prove.
        waitFor(() -> shown(register.registerButton));
        assertFalse(shown(register.progressBar));
    }

    @Test
    public void loginStoresTheLoginAndOpensHome() {
        LoginActivity login = start(LoginActivity.class, null);
        login.numberInput.setText(MOBILE);
        login.passwordInput.setText(PASSWORD);
        login.loginButton.performClick();
        assertEquals(Home.class.getName(), screenOf(nextStarted()));
        assertEquals(KEY, GetSharedPref.getPlayerKey(login));
        assertEquals(MOBILE, GetSharedPref.getMobile(login));
        assertEquals(PASSWORD, GetSharedPref.getPassword(login));
    }

    @Test
    public void refusedLoginShowsTheMessageAndGivesTheButtonBack() {
        LoginActivity login = start(LoginActivity.class, null);
        login.numberInput.setText(MOBILE);
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        // The button is hidden while the request runs, so this check has to come before waiting
        // for the toast.
        assertFalse(shown(login.loginButton));
        waitForToast("Invalid mobile number or password");
        assertTrue(shown(login.loginButton));
        assertFalse(shown(login.progressBar));
        // A refused login stores no player key.
        assertEquals("", GetSharedPref.getPlayerKey(login));
    }

    @Test
    public void loginChecksTheMobileAndThePassword() {
        LoginActivity login = start(LoginActivity.class, null);
        login.numberInput.setText("98765");
        login.passwordInput.setText(PASSWORD);
        login.loginButton.performClick();
        // A five-digit number fails the mobile check, so the error is set on the field.
        assertEquals("Enter Valid Mobile Number", login.numberInput.getError().toString());
        login.numberInput.setText(MOBILE);
        // A password of a single space is refused with its own error, separate from the mobile
        // one.
        login.passwordInput.setText(" ");
        login.loginButton.performClick();
        assertEquals("Enter Correct Password", login.passwordInput.getError().toString());
        assertTrue(shown(login.loginButton));
    }

    @Test
    public void registerStoresTheLoginAndOpensHome() {
        Register register = start(Register.class, null);
        register.fullNameInput.setText("Asha");
        register.mobileInput.setText("9000000001");
        register.passwordInput.setText("pass1");
        register.registerButton.performClick();
        assertEquals(Home.class.getName(), screenOf(nextStarted()));
        assertEquals("9000000001", GetSharedPref.getMobile(register));
        // Only the key's length of 32 characters is checked, because its value comes from the
        // server.
        assertEquals(32, GetSharedPref.getPlayerKey(register).length());
    }

    @Test
    public void registerRefusesATakenMobileAndGivesTheButtonBack() {
        Register register = start(Register.class, null);
        register.fullNameInput.setText("Asha");
        register.mobileInput.setText(MOBILE);
        register.passwordInput.setText("pass1");
        register.registerButton.performClick();
        waitForToast("Mobile number is already registered");
        assertTrue(shown(register.registerButton));
        assertFalse(shown(register.progressBar));
    }

    @Test
    public void registerChecksItsFields() {
        Register register = start(Register.class, null);
        // With every field empty the name is checked first, so only its error is expected.
        register.registerButton.performClick();
        assertEquals("Enter Valid User Name", register.fullNameInput.getError().toString());
        register.fullNameInput.setText("Asha");
        register.passwordInput.setText("pass1");
        // A value with a letter and a short all-digit value fail two different mobile checks, each
        // with its own message.
        register.mobileInput.setText("98x");
        register.registerButton.performClick();
        assertEquals("Enter Valid Mobile Number2", register.mobileInput.getError().toString());
        register.mobileInput.setText("98765");
        register.registerButton.performClick();
        assertEquals("Enter Valid Mobile Number3", register.mobileInput.getError().toString());
    }

    @Test
    public void loginScreenSavesTheSupportSettingsAndShowsTheNumber() {
        LoginActivity login = start(LoginActivity.class, null);
        // Once the support number is shown, the minimum amount and version from the same settings
        // load are expected to be stored as well.
        waitFor(() -> SUPPORT.contentEquals(login.supportLink.getText()));
        assertEquals("300", GetSharedPref.getMINIMUMD(login));
        assertEquals("upi", GetSharedPref.getAppversion(login));
    }

    @Test
    public void registerScreenSavesTheSupportSettingsAndShowsTheNumber() {
        Register register = start(Register.class, null);
        waitFor(() -> SUPPORT.contentEquals(register.supportLink.getText()));
        assertEquals("1000", GetSharedPref.getMINIMUMW(register));
    }

    @Test
    public void supportLinksOpenWhatsAppWithTheSupportNumber() {
        LoginActivity login = start(LoginActivity.class, null);
        waitFor(() -> SUPPORT.contentEquals(login.supportLink.getText()));
        login.supportLink.performClick();
        assertEquals("https://wa.me/" + SUPPORT + "/?text=Hello Admin", chosen(login));
        // Stores a player id of 7 directly so the forgot-password and register links, which end
        // with the stored id, can be predicted.
        login.getSharedPreferences(login.getPackageName(), 0).edit().putString(GetSharedPref.PLAYER_ID, "7").commit();
        login.forgot.performClick();
        assertEquals("https://wa.me/" + SUPPORT + "/?text=Hello Admin I Forgot My Password, My registerd Number is = 7", chosen(login));
        Register register = start(Register.class, null);
        register.supportLink.performClick();
        assertEquals("https://wa.me/" + SUPPORT + "/?text=Hello Admin My registerd Number is = 7", chosen(register));
    }
}
