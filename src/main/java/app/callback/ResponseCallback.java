/*
 * Routes the results of Retrofit calls back into the app's screens: each instance carries a
 * numeric kind and a target object, and onResponse or onFailure switches on that kind to cast the
 * target and update the matching activity. Most branches follow one pattern: on an HTTP success
 * they read a status string from the body, fill a list or a balance and toggle progress and
 * content views, while on an HTTP error or a failure they hide the progress view, show a toast, or
 * call the screen's loader again. Two extra constructors reuse the class outside networking: one
 * wraps a SharedPreferences file and clears it when the app data comes back from a backup, the
 * other only configures a SwipeDismissBehavior. The same class also serves as a MenuBuilder
 * callback that handles no items.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.SelectedTask;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.BidFullSangam;
import com.pelvorix.spgroup.BidHalfSangam;
import com.pelvorix.spgroup.BidLive;
import com.pelvorix.spgroup.BidType;
import com.pelvorix.spgroup.Bids;
import com.pelvorix.spgroup.DefaultActivity;
import com.pelvorix.spgroup.GameRat;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.CurrentTimePojo;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.Home;
import com.pelvorix.spgroup.PojoClass.GetAddPojo;
import com.pelvorix.spgroup.PojoClass.GetWidPojo;
import com.pelvorix.spgroup.PojoClass.HomeUserDataPojo;
import com.pelvorix.spgroup.PojoClass.HomeUserPojo;
import com.pelvorix.spgroup.PojoClass.PlyedBidPojo;
import com.pelvorix.spgroup.PojoClass.ReturnPojo;
import com.pelvorix.spgroup.Profile;
import com.pelvorix.spgroup.R;
import com.pelvorix.spgroup.Register;
import com.pelvorix.spgroup.Wins;
import com.pelvorix.spgroup.Withdr;

import app.ui.ApiTask;
import app.ui.AddLoader;
import app.ui.BackgroundTaskRunnable;
import app.ui.BidFullSangamTask;
import app.ui.BidHalfSangamTask;
import app.ui.BidLiveClickListener;
import app.ui.BidLiveTask;
import app.ui.BidTypeTask;
import app.ui.HomeAdapter;
import app.ui.HomeTask;
import app.ui.LiveResultAdapter;
import app.ui.LoginClickListener;
import app.ui.PointsUpdater;
import app.ui.RecordAdapter;
import app.ui.WithdrawClickListener;

import common.BackClickListener;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.work.impl.utils.futures.SettableFuture;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tasks.LoginRequestTask;

import toast.ToastHelper;

/**
 * One class serves many unrelated requests; the kind fixed at construction picks the branch in
 * both callbacks, so a kind and its target type must always be chosen together or the casts throw
 * ClassCastException.
 */
public final class ResponseCallback implements MenuBuilder.Callback, Callback {
    /**
     * Selects the branch in onResponse and onFailure; the Context constructor sets 4 and the swipe
     * constructor sets 1, and the general constructor takes any value.
     */
    public final int kind;
    /**
     * Holds whatever the chosen kind expects, such as a SelectedTask, ApiTask, HomeTask,
     * SharedPreferences or SettableFuture; every branch casts it again, and the swipe constructor
     * leaves it null.
     */
    public Object target;

    /**
     * The caller must pass a target whose runtime type matches the branch for this kind, for
     * example an ApiTask wrapping a GameRat for kind 18.
     */
    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 17: puts the response list into the DefaultActivity held by the SelectedTask and shows
     * it, leaving the list hidden when nothing usable arrived.
     */
    private void fillDefaultList(Response response) {
        Object source = this.target;
        // If the body is not an ArrayList, the cast fails, only a debug line is logged, and items
        // keeps whatever list it held before.
        try {
            ((DefaultActivity) ((SelectedTask) source).target).items = (ArrayList) response.body();
        } catch (Exception e) {
            Log.d("DefaultActivity", "onResponse: Error");
        }
        SelectedTask holder = (SelectedTask) source;
        DefaultActivity activity = (DefaultActivity) holder.target;
        // A null or empty list leaves the adapter and the visibility as they were, so no empty
        // view is set up here.
        if (activity.items != null && activity.items.size() > 0) {
            activity.marketsList.setAdapter(new LiveResultAdapter(activity, activity.items));
            ((DefaultActivity) holder.target).marketsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kind 18: shows the player's points on the GameRat screen, or asks that screen to load its
     * rates again when the HTTP status is not a success.
     */
    private void updatePoints(Response response) {
        Object source = this.target;
        if (response.isSuccessful()) {
            // The status is compared ignoring case, so "TRUE" and "true" both count; any other
            // value goes to the toast branch.
            if (((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                // An exception while reading the data or setting the text is swallowed, so the
                // balance simply keeps its earlier text.
                try {
                    HomeUserDataPojo model = ((HomeUserPojo) response.body()).getData();
                    ((GameRat) ((ApiTask) source).target).coinBalance.setText(String.valueOf(model.getPoints()));
                } catch (Exception e) {
                }
            } else {
                // Prefixing the empty string turns a null message into the text "null" rather than
                // passing null to the toast.
                ToastHelper.show(3, ((GameRat) ((ApiTask) source).target).getApplicationContext(),
                        "" + ((HomeUserPojo) response.body()).getMsg());
            }
        } else {
            // Same recovery as onFailure for kind 18: the key stored in the ApiTask's arg is
            // passed back to loadRatesForKey, which repeats the request.
            ApiTask updater = (ApiTask) source;
            GameRat game = (GameRat) updater.target;
            String key = (String) updater.arg;
            int count = GameRat.defaultCount;
            game.loadRatesForKey(key);
        }
    }

    /**
     * Kind 19: stores the market list on the Home screen and binds it to a HomeAdapter once it has
     * at least one entry.
     */
    private void fillHomeList(Response response) {
        Object source = this.target;
        try {
            ((HomeTask) source).home.markets = (ArrayList) response.body();
        } catch (Exception e) {
            Log.d("Home", "onResponse: Error");
        }
        HomeTask task = (HomeTask) source;
        ArrayList list = task.home.markets;
        // With no entries the list view stays as it was and no adapter is attached.
        if (list != null && list.size() > 0) {
            Home home = task.home;
            home.marketsList.setAdapter(new HomeAdapter(home, home.markets));
            task.home.marketsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kind 20: handles the login reply; a valid login stores the credentials and opens the next
     * screen, and anything else restores the login button and shows an error toast.
     */
    private void handleLogin(Response response) {
        Object source = this.target;
        if (response.isSuccessful()) {
            LoginRequestTask request = (LoginRequestTask) source;
            try {
                // The body is a Gson JsonElement; writing it back to text and parsing it as a
                // JSONObject lets getString throw on a missing key, which sends control to the
                // catch block below.
                JSONObject object = new JSONObject(new Gson().toJson((JsonElement) response.body()));
                if (object.getString("status").equalsIgnoreCase("true")) {
                    // The player key, mobile number and password are saved before any screen is
                    // started, so the next screen can read them from shared preferences.
                    GetSharedPref.setPlayerKey(((LoginClickListener) request.listener).activity, object.getString("player_key"));
                    GetSharedPref.setMobile(((LoginClickListener) request.listener).activity, (String) request.mobile);
                    GetSharedPref.setPassword(((LoginClickListener) request.listener).activity, (String) request.password);
                    Context context;
                    Intent intent;
                    // A user_type of "user" (any case) opens Home with a success toast; every
                    // other value opens DefaultActivity with no toast.
                    if (object.getString("user_type").equalsIgnoreCase("user")) {
                        CheckInternet.showSuccessToast(((LoginClickListener) request.listener).activity, object.getString("msg"));
                        context = ((LoginClickListener) request.listener).activity;
                        intent = new Intent(((LoginClickListener) request.listener).activity, Home.class);
                    } else {
                        context = ((LoginClickListener) request.listener).activity;
                        intent = new Intent(((LoginClickListener) request.listener).activity, DefaultActivity.class);
                    }
                    // NEW_TASK together with CLEAR_TASK replaces the whole back stack, so pressing
                    // back from the new screen does not return to the login form.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    ((LoginClickListener) request.listener).activity.progressBar.setVisibility(View.GONE);
                    ((LoginClickListener) request.listener).activity.loginButton.setVisibility(View.VISIBLE);
                    // A status other than "true" means the server refused the login; the progress
                    // bar is hidden and the button shown again so the user can retry.
                    CheckInternet.showErrorToast(((LoginClickListener) request.listener).activity, object.getString("msg"));
                }
            } catch (Exception e) {
                ((LoginClickListener) request.listener).activity.progressBar.setVisibility(View.GONE);
                ((LoginClickListener) request.listener).activity.loginButton.setVisibility(View.VISIBLE);
                // Reached when a key such as status, player_key or user_type is missing or the
                // body cannot be parsed; the UI is reset exactly as on a refused login.
                CheckInternet.showErrorToast(((LoginClickListener) request.listener).activity, "Error - Contact Support");
            }
        } else {
            // An HTTP error is handed to onFailure with a null call; since kind is 20 here, that
            // runs the same reset and error toast as a network failure.
            onFailure(null, new Exception("HTTP " + response.code()));
        }
    }

    /**
     * Kind 21: fills the Profile screen with the player's data, or hides both content and spinner
     * when the data cannot be shown.
     */
    private void updateProfile(Response response) {
        Object source = this.target;
        if (response.isSuccessful()) {
            if (((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                try {
                    HomeUserDataPojo model = ((HomeUserPojo) response.body()).getData();
                    ((Profile) ((ApiTask) source).target).coinBalance.setText(String.valueOf(model.getPoints()));
                    ((Profile) ((ApiTask) source).target).nameText.setText(model.getName());
                    ((Profile) ((ApiTask) source).target).mobileText.setText(model.getMobile());
                    ((Profile) ((ApiTask) source).target).userIdText.setText(model.getPlayerId());
                    ((Profile) ((ApiTask) source).target).passwordText.setText(model.getPassword());
                    ((Profile) ((ApiTask) source).target).contentLayout.setVisibility(View.VISIBLE);
                    ((Profile) ((ApiTask) source).target).spinner.setVisibility(View.GONE);
                } catch (Exception e) {
                    // A failure partway through the setters hides the whole content layout, so a
                    // half-filled profile is never left on screen.
                    ApiTask updater = (ApiTask) source;
                    ((Profile) updater.target).contentLayout.setVisibility(View.GONE);
                    ((Profile) updater.target).spinner.setVisibility(View.GONE);
                }
            } else {
                // The server answered but refused; the screen is cleared and the server's message
                // is shown.
                ApiTask updater = (ApiTask) source;
                ((Profile) updater.target).contentLayout.setVisibility(View.GONE);
                ((Profile) updater.target).spinner.setVisibility(View.GONE);
                ToastHelper.show(3, ((Profile) updater.target).getApplicationContext(),
                        "" + ((HomeUserPojo) response.body()).getMsg());
            }
        } else {
            // HTTP error: the number kept in the ApiTask's arg goes back to loadProfile, the same
            // path as onFailure for kind 21.
            ApiTask updater = (ApiTask) source;
            Profile profile = (Profile) updater.target;
            String number = (String) updater.arg;
            int count = Profile.defaultCount;
            profile.loadProfile(number);
        }
    }

    /**
     * Kind 22: stores the server's app settings in the package-named preferences file and shows
     * the support number on the Register screen.
     */
    private void saveSettings(Response response) {
        Object source = this.target;
        if (response.isSuccessful()) {
            Register register = (Register) ((SelectedTask) source).target;
            try {
                JSONObject object = new JSONObject(new Gson().toJson((JsonElement) response.body()));
                // Every getString in the chain runs before commit, so one missing key throws
                // before anything is written and none of the seven values are saved.
                register.getSharedPreferences(register.getPackageName(), Context.MODE_PRIVATE).edit()
                        .putString("supportNumber", object.getString("supportNumber"))
                        .putString("upi_id", object.getString("upi_id"))
                        .putString("minimum_deposit", object.getString("minimum_deposit"))
                        .putString("minimum_withdrawal", object.getString("minimum_withdrawal"))
                        .putString("app_version", object.getString("app_version"))
                        .putString("withdraw_timing", object.getString("withdraw_timing"))
                        .putString("deposit_msg", object.getString("deposit_msg")).commit();
                // Only reached after the settings were committed, so a visible support link means
                // the stored values are current.
                register.supportLink.setVisibility(View.VISIBLE);
                register.supportLink.setText(object.getString("supportNumber"));
            } catch (Exception e) {
                e.getMessage();
                // The link is hidden whenever the settings could not be parsed or saved; on an
                // HTTP error this method does nothing.
                register.supportLink.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Kind 23: shows the win history on the Wins screen, with a no-history view for an empty list
     * and a reload on HTTP errors.
     */
    private void showWinHistory(Response response) {
        boolean successful = response.isSuccessful();
        SelectedTask holder = (SelectedTask) this.target;
        if (successful) {
            Wins wins = (Wins) holder.target;
            // A fresh list per response keeps items from an earlier response out of the new
            // adapter.
            wins.items = new ArrayList<>();
            View view;
            if (((PlyedBidPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                wins.items.addAll(((PlyedBidPojo) response.body()).getData());
                // Non-empty data shows the list and returns early; an empty list falls through to
                // the no-history view.
                if (wins.items.size() != 0) {
                    wins.progressBar.setVisibility(View.GONE);
                    wins.layout.setVisibility(View.VISIBLE);
                    wins.recyclerView.setAdapter(new RecordAdapter(wins, wins.items, 1));
                    return;
                }
                // For an empty history the recycler view is hidden below through the shared view
                // variable.
                wins.findViewById(R.id.nohistory).setVisibility(View.VISIBLE);
                wins.progressBar.setVisibility(View.GONE);
                view = wins.recyclerView;
            } else {
                ToastHelper.show(3, wins.getApplicationContext(), "" + ((PlyedBidPojo) response.body()).getMsg());
                // When the server refuses, only the progress bar is hidden; the list and the
                // no-history view are left untouched.
                view = wins.progressBar;
            }
            // Hides whichever view the branch above chose: the recycler view for an empty history
            // or the progress bar after a refusal.
            view.setVisibility(View.GONE);
        } else {
            // HTTP error: loadWinsData requests the history again.
            Wins wins = (Wins) holder.target;
            int count = Wins.initialValue;
            wins.loadWinsData();
        }
    }

    /**
     * Kind 24: finishes a withdrawal request by refreshing and resetting the form with a
     * confirmation dialog when accepted, or by showing a toast when not.
     */
    private void handleWithdraw(Response response) {
        boolean successful = response.isSuccessful();
        SelectedTask holder = (SelectedTask) this.target;
        Context applicationContext;
        String msg;
        if (successful) {
            boolean accepted = ((ReturnPojo) response.body()).getStatus().equalsIgnoreCase("true");
            Withdr withdraw = ((WithdrawClickListener) holder.target).withdraw;
            if (accepted) {
                int count = Withdr.initialValue;
                // Both the withdraw data and the history list for the stored playerKey are
                // requested again so the screen reflects the new request.
                withdraw.loadWithdrawData();
                withdraw.loadWithdrawHistory(withdraw.playerKey);
                withdraw.addPointCard.setVisibility(View.VISIBLE);
                withdraw.spinProgress.setVisibility(View.GONE);
                // The form goes back to its starting state: the method is set to the string
                // "null", the spinner to its first entry and both text inputs are cleared.
                withdraw.selectedMethod = "null";
                withdraw.methodSpinner.setSelection(0);
                withdraw.numberInput.getText().clear();
                withdraw.pointInput.getText().clear();
                // The dialog shows the server's message; the dialog is kept on the activity so the
                // OK listener built with this callback can reach it later.
                AlertDialog.Builder builder = new AlertDialog.Builder(withdraw);
                View view = LayoutInflater.from(withdraw).inflate(R.layout.w_item, null);
                ((TextView) view.findViewById(R.id.hj_txt1)).setText(((ReturnPojo) response.body()).getMsg());
                builder.setView(view);
                // The OK button gets a BackClickListener built with code 16 and this callback as
                // its argument.
                view.findViewById(R.id.okay).setOnClickListener(new BackClickListener(16, this));
                withdraw.dialog = builder.create();
                withdraw.dialog.show();
                return;
            }
            // Refusal by the server: the form is made usable again and the server's message is
            // shown through the toast at the end.
            withdraw.spinProgress.setVisibility(View.GONE);
            withdraw.addPointCard.setVisibility(View.VISIBLE);
            applicationContext = withdraw.getApplicationContext();
            msg = ((ReturnPojo) response.body()).getMsg();
        } else {
            // HTTP error: same reset as a refusal, but with a fixed message because the body
            // cannot be read.
            Withdr withdraw = ((WithdrawClickListener) holder.target).withdraw;
            withdraw.spinProgress.setVisibility(View.GONE);
            withdraw.addPointCard.setVisibility(View.VISIBLE);
            applicationContext = withdraw.getApplicationContext();
            msg = "Request Failed. Please Contact Support";
        }
        // One toast call serves both the refused and the HTTP error paths, each of which set the
        // context and message above.
        ToastHelper.show(2, applicationContext, msg);
    }

    /**
     * Withdraw history for the Withdr screen; onResponse sends every kind outside 5 to 24 here, so
     * the caller must pair such a kind with a BackgroundTaskRunnable target.
     */
    private void showWithdrawList(Response response) {
        if (response.isSuccessful()) {
            BackgroundTaskRunnable task = (BackgroundTaskRunnable) this.target;
            Withdr withdraw = (Withdr) task.target;
            withdraw.historyItems = new ArrayList<>();
            if (((GetWidPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                withdraw.historyItems.addAll(((GetWidPojo) response.body()).getData());
                // The history layout is only made visible for a non-empty list, though the adapter
                // below is attached in both cases.
                if (withdraw.historyItems.size() > 0) {
                    withdraw.historyLayout.setVisibility(View.VISIBLE);
                }
                // RecordAdapter gets mode 3 for withdraw records; the other lists in this class
                // pass 0, 1 or 2.
                withdraw.historyRecycler.setAdapter(new RecordAdapter(withdraw, withdraw.historyItems, 3));
            } else {
                // Nothing happens on an HTTP error for this list: no retry and no toast.
                ToastHelper.show(3, withdraw.getApplicationContext(), ((GetWidPojo) response.body()).getMsg());
            }
        }
    }

    /** Clears the stored preferences when the app data was restored from a backup. */
    public final void clearIfRestored(Context context) {
        // The no-backup directory is left out of backups, so after a restore the marker file is
        // gone while the preferences may have come back.
        File directory = ContextCompat.getNoBackupFilesDir(context);
        File marker = new File(directory, "com.google.android.gms.appid-no-backup");
        // An existing marker means this check already ran on this install, so the preferences are
        // kept.
        if (marker.exists()) {
            return;
        }
        try {
            // createNewFile returns false if the file appeared in the meantime, and then the
            // preferences are not touched.
            if (marker.createNewFile()) {
                boolean empty;
                // Reads the preferences while holding the same lock as clearPrefs, so the
                // emptiness check does not interleave with a clear.
                synchronized (this) {
                    empty = ((SharedPreferences) target).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    // Marker missing but preferences present: the values came from a restore and
                    // are wiped; on a first run the preferences are empty and only the marker is
                    // created.
                    clearPrefs();
                }
            }
        } catch (IOException e) {
            // A failure to create the marker is only logged at debug level, and the next call will
            // try again because the marker is still absent.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Only valid when target is a SharedPreferences, as set by the Context constructor; commit
     * writes before returning.
     */
    public final synchronized void clearPrefs() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * Returning false reports that no menu item was handled, so the menu keeps its default
     * handling.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    /**
     * Only valid when target is a SettableFuture; the error completes that future exceptionally.
     */
    public final void reportError(Exception error) {
        ((SettableFuture) this.target).setException(error);
    }

    /**
     * Network or conversion failure for the call; each kind either logs, retries through its
     * screen's loader, or resets the screen and shows an error.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        Object source = this.target;
        // Kinds 12, 22 and any value outside 5 to 24 reach the default and do nothing on failure.
        switch (this.kind) {
            // Retries through loadDataWithKey with the query kept in the PointsUpdater.
            case 5: {
                PointsUpdater updater = (PointsUpdater) source;
                Add owner = updater.owner;
                int code = Add.DEFAULT_CODE;
                owner.loadDataWithKey(updater.query);
                return;
            }
            // The Add history load only logs its failure; the screen is left as it is.
            case 6:
                Log.d("Add.java", "onFailure: " + t.getMessage());
                return;
            // The full sangam bid list only logs, using the localized message.
            case 7:
                Log.d("BidFullSangam", "onFailure:1 " + t.getLocalizedMessage());
                return;
            // The full sangam balance is requested again through fetchPlayerBids.
            case 8: {
                BidFullSangam sangam = ((BidFullSangamTask) source).sangam;
                int code = BidFullSangam.DEFAULT_CODE;
                sangam.fetchPlayerBids();
                return;
            }
            // The half sangam balance is requested again through refreshPlayerData.
            case 9: {
                BidHalfSangam halfSangam = ((BidHalfSangamTask) source).halfSangam;
                int count = BidHalfSangam.defaultCount;
                halfSangam.refreshPlayerData();
                return;
            }
            // The half sangam time request is repeated through loadMarketData.
            case 10: {
                BidHalfSangam halfSangam = ((BidHalfSangamTask) source).halfSangam;
                int count = BidHalfSangam.defaultCount;
                halfSangam.loadMarketData();
                return;
            }
            // The live bid submission failed: the submit card comes back so the user can try
            // again, and an error toast is shown.
            case 11: {
                SelectedTask holder = (SelectedTask) source;
                BidLive live = ((BidLiveClickListener) holder.target).activity;
                live.progressBar.setVisibility(View.GONE);
                live.submitCard.setVisibility(View.VISIBLE);
                ToastHelper.show(3, live.getApplicationContext(), "Error - Please Contact Support");
                return;
            }
            // The live balance is requested again through refreshPlayerData.
            case 13: {
                BidLive live = ((BidLiveTask) source).activity;
                int count = BidLive.defaultCount;
                live.refreshPlayerData();
                return;
            }
            // Kinds 14 and 15 share one retry: openBidPage is called again with the task's time
            // and marketName.
            case 14:
            case 15: {
                BidTypeTask bidTypeTask = (BidTypeTask) source;
                BidType bidType = bidTypeTask.bidType;
                int count = BidType.defaultCount;
                bidType.openBidPage(bidTypeTask.time, bidTypeTask.marketName);
                return;
            }
            // The bid history failure shows the no-history view instead of retrying.
            case 16: {
                Bids bids = (Bids) ((SelectedTask) source).target;
                bids.findViewById(R.id.nohistory).setVisibility(View.VISIBLE);
                bids.progressBar.setVisibility(View.GONE);
                bids.bidList.setVisibility(View.GONE);
                return;
            }
            // Logs the failure, then asks DefaultActivity to load its markets again.
            case 17: {
                Log.d("DefaultActivity", "onFailure: " + t.getMessage());
                DefaultActivity activity = (DefaultActivity) ((SelectedTask) source).target;
                int count = DefaultActivity.defaultCount;
                activity.reloadMarkets();
                return;
            }
            // Same retry as updatePoints uses on an HTTP error.
            case 18: {
                ApiTask updater = (ApiTask) source;
                GameRat game = (GameRat) updater.target;
                String key = (String) updater.arg;
                int count = GameRat.defaultCount;
                game.loadRatesForKey(key);
                return;
            }
            // Logs the failure, then asks Home to load its markets again.
            case 19: {
                Log.d("Home", "onFailure: " + t.getMessage());
                Home home = ((HomeTask) source).home;
                int count = Home.defaultCount;
                home.reloadMarkets();
                return;
            }
            // Also reached from handleLogin on an HTTP error; restores the login button and shows
            // an error toast.
            case 20: {
                LoginRequestTask request = (LoginRequestTask) source;
                ((LoginClickListener) request.listener).activity.progressBar.setVisibility(View.GONE);
                ((LoginClickListener) request.listener).activity.loginButton.setVisibility(View.VISIBLE);
                CheckInternet.showErrorToast(((LoginClickListener) request.listener).activity, "Error - Contact Support");
                return;
            }
            // Same retry as updateProfile uses on an HTTP error.
            case 21: {
                ApiTask updater = (ApiTask) source;
                Profile profile = (Profile) updater.target;
                String number = (String) updater.arg;
                int count = Profile.defaultCount;
                profile.loadProfile(number);
                return;
            }
            // The win history failure shows the no-history view instead of retrying.
            case 23: {
                Wins wins = (Wins) ((SelectedTask) source).target;
                wins.findViewById(R.id.nohistory).setVisibility(View.VISIBLE);
                wins.progressBar.setVisibility(View.GONE);
                wins.recyclerView.setVisibility(View.GONE);
                return;
            }
            // Restores the withdraw form so the request can be sent again.
            case 24: {
                Withdr withdraw = ((WithdrawClickListener) ((SelectedTask) source).target).withdraw;
                withdraw.spinProgress.setVisibility(View.GONE);
                withdraw.addPointCard.setVisibility(View.VISIBLE);
                ToastHelper.show(2, withdraw.getApplicationContext(), "Request Failed Please Contact Support");
                return;
            }
            // No failure handling for the remaining kinds.
            default:
                return;
        }
    }

    /**
     * Reply from the server; short kinds are handled inline and kinds 17 to 24 go to helper
     * methods, with all other kinds ending in showWithdrawList.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        Object source = this.target;
        switch (this.kind) {
            // Kind 5 sets the Add screen's balance; a refused status is ignored, and only an HTTP
            // error triggers a retry.
            case 5:
                if (response.isSuccessful()) {
                    if (((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        try {
                            HomeUserDataPojo model = ((HomeUserPojo) response.body()).getData();
                            ((PointsUpdater) source).owner.coinBalance.setText(String.valueOf(model.getPoints()));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    PointsUpdater updater = (PointsUpdater) source;
                    Add owner = updater.owner;
                    int code = Add.DEFAULT_CODE;
                    owner.loadDataWithKey(updater.query);
                }
                return;
            // Kind 6 fills the deposit history on the Add screen using RecordAdapter mode 0.
            case 6:
                if (response.isSuccessful()) {
                    AddLoader loader = (AddLoader) source;
                    loader.owner.historyList = new ArrayList<>();
                    if (((GetAddPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        Add owner = loader.owner;
                        owner.historyList.addAll(((GetAddPojo) response.body()).getData());
                        if (owner.historyList.size() > 0) {
                            owner.historyLayout.setVisibility(View.VISIBLE);
                        }
                        // The adapter is attached even for an empty list, while the layout only
                        // becomes visible when entries exist.
                        owner.historyRecycler.setAdapter(new RecordAdapter(owner, owner.historyList, 0));
                    }
                } else {
                    Log.d("Add.java", "onResponse: notsucess");
                }
                return;
            // Kind 7 fills the full sangam bid list; the refusal and HTTP error paths share the
            // log call at the end.
            case 7: {
                String message;
                if (response.isSuccessful()) {
                    BidFullSangamTask task = (BidFullSangamTask) source;
                    task.sangam.bidList = new ArrayList<>();
                    boolean accepted = ((PlyedBidPojo) response.body()).getStatus().equalsIgnoreCase("true");
                    BidFullSangam sangam = task.sangam;
                    if (accepted) {
                        sangam.bidList.addAll(((PlyedBidPojo) response.body()).getData());
                        if (sangam.bidList.size() > 0) {
                            sangam.recyclerViewLayout.setVisibility(View.VISIBLE);
                        }
                        sangam.recyclerView.setAdapter(new RecordAdapter(sangam, sangam.bidList, 2));
                        return;
                    }
                    ToastHelper.show(3, sangam.getApplicationContext(), "" + ((PlyedBidPojo) response.body()).getMsg());
                    // After the refusal toast the log text is set; the HTTP error path logs its
                    // own text without a toast.
                    message = "onFailure: NOT ";
                } else {
                    message = "onFailure: ";
                }
                Log.d("BidFullSangam", message);
                return;
            }
            case 8:
                // A refused status is treated like an HTTP error here and the balance is fetched
                // again, unlike kind 5.
                if (response.isSuccessful() && ((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                    try {
                        // The text is set before parsing, so a non-numeric points value still
                        // shows on screen while mode keeps its old value and the error is logged.
                        HomeUserDataPojo model = ((HomeUserPojo) response.body()).getData();
                        ((BidFullSangamTask) source).sangam.coinBalance.setText(String.valueOf(model.getPoints()));
                        ((BidFullSangamTask) source).sangam.mode = Integer.parseInt(model.getPoints());
                    } catch (Exception e) {
                        Log.d("BidFullSangam", "onResponse: " + e.getMessage());
                    }
                } else {
                    BidFullSangam sangam = ((BidFullSangamTask) source).sangam;
                    int code = BidFullSangam.DEFAULT_CODE;
                    sangam.fetchPlayerBids();
                }
                return;
            // Kind 9 works like kind 8 for the half sangam screen, keeping the parsed points in
            // counter.
            case 9:
                if (response.isSuccessful() && ((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                    try {
                        HomeUserDataPojo model = ((HomeUserPojo) response.body()).getData();
                        ((BidHalfSangamTask) source).halfSangam.coinBalance.setText(String.valueOf(model.getPoints()));
                        ((BidHalfSangamTask) source).halfSangam.counter = Integer.parseInt(model.getPoints());
                    } catch (Exception e) {
                        Log.d("BidHalfSangam", "onResponse: " + e.getMessage());
                    }
                } else {
                    BidHalfSangam halfSangam = ((BidHalfSangamTask) source).halfSangam;
                    int count = BidHalfSangam.defaultCount;
                    halfSangam.refreshPlayerData();
                }
                return;
            // Kind 10 turns the server's hour, minute and second into a timestamp on today's local
            // date for the half sangam screen.
            case 10:
                if (response.isSuccessful()) {
                    CurrentTimePojo pojo = (CurrentTimePojo) response.body();
                    Calendar now = Calendar.getInstance();
                    // Only the time fields are replaced, so the date stays the device's current
                    // date; for 14:05:30 on 03/07/2024 the result is "03/07/2024 14:05:30 PM".
                    now.set(Calendar.HOUR_OF_DAY, pojo.getHour().intValue());
                    now.set(Calendar.MINUTE, pojo.getMinute().intValue());
                    now.set(Calendar.SECOND, pojo.getSeconds().intValue());
                    // HH is the 24-hour field and aa adds the AM/PM marker, so strings in this
                    // format compare in time order within one day.
                    DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    ((BidHalfSangamTask) source).halfSangam.currentTimestamp = format.format(now.getTime());
                } else {
                    BidHalfSangam halfSangam = ((BidHalfSangamTask) source).halfSangam;
                    int count = BidHalfSangam.defaultCount;
                    halfSangam.loadMarketData();
                }
                return;
            // Kind 11 checks a live bid against the server time and the market times, validates
            // the digits for the play type, then posts the bid or explains why not.
            case 11: {
                String message;
                Context applicationContext;
                if (response.isSuccessful()) {
                    CurrentTimePojo pojo = (CurrentTimePojo) response.body();
                    Calendar now = Calendar.getInstance();
                    now.set(Calendar.HOUR_OF_DAY, pojo.getHour().intValue());
                    now.set(Calendar.MINUTE, pojo.getMinute().intValue());
                    now.set(Calendar.SECOND, pojo.getSeconds().intValue());
                    DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    SelectedTask holder = (SelectedTask) source;
                    ((BidLiveClickListener) holder.target).activity.currentTimestamp = format.format(now.getTime());
                    BidLive live = ((BidLiveClickListener) holder.target).activity;
                    // The close extra from the launching intent is checked first; once the close
                    // time has passed, no play type may bid.
                    boolean beforeClose = BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("close"));
                    message = "Market is Closed";
                    // Every later check happens only while the market is still open.
                    if (!beforeClose) {
                        ToastHelper.show(3, live.getApplicationContext(), "Market is Closed");
                        live.progressBar.setVisibility(View.GONE);
                        live.submitCard.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Leaving this block early means the chosen session is already closed.
                    validation: {
                        // Single Digit skips digit validation and only checks the open or close
                        // time chosen by pendingKey, in the else-if branches below.
                        if (!live.playType.equalsIgnoreCase("Single Digit")) {
                            if (live.playType.equalsIgnoreCase("Jodi Digit")) {
                                // A Jodi needs exactly two characters; otherwise the error is
                                // shown on the input and the submit card comes back.
                                if (live.bidDigit1.length() != 2) {
                                    live.progressBar.setVisibility(View.GONE);
                                    live.submitCard.setVisibility(View.VISIBLE);
                                    live.bidDigit1.setError("Enter Valid Jodi");
                                    live.bidDigit1.requestFocus();
                                    return;
                                }
                                // Jodi bids are only checked against the open time, whatever
                                // pendingKey holds.
                                if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("open"))) {
                                    break validation;
                                }
                            } else if (live.playType.equalsIgnoreCase("Single Panna")) {
                                // Single Panna needs three different digits: "123" passes, while
                                // "121" fails because positions 0 and 2 match.
                                String digits = live.bidDigit1.getText().toString().trim();
                                boolean distinct = true;
                                scan:
                                for (int first = 0; first < digits.length(); first++) {
                                    for (int second = first + 1; second < digits.length(); second++) {
                                        if (digits.charAt(first) == digits.charAt(second)) {
                                            distinct = false;
                                            break scan;
                                        }
                                    }
                                }
                                // Length and distinctness are checked together, so "12" and "122"
                                // both get the same error.
                                if (!distinct || live.bidDigit1.length() != 3) {
                                    live.progressBar.setVisibility(View.GONE);
                                    live.submitCard.setVisibility(View.VISIBLE);
                                    live.bidDigit1.setError("Enter Valid Single Panna");
                                    live.bidDigit1.requestFocus();
                                    return;
                                }
                                // pendingKey picks the session: "open" checks the open time and
                                // "close" the close time; any other value returns with no message.
                                if (live.pendingKey.equalsIgnoreCase("open")) {
                                    if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("open"))) {
                                        break validation;
                                    }
                                } else {
                                    // Leaves silently when pendingKey is neither "open" nor
                                    // "close".
                                    if (!live.pendingKey.equalsIgnoreCase("close")) {
                                        return;
                                    }
                                    if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("close"))) {
                                        break validation;
                                    }
                                }
                            } else if (live.playType.equalsIgnoreCase("Double Panna")) {
                                String digits = live.bidDigit1.getText().toString().trim();
                                // A Double Panna needs BidLive.countRepeatedChars to return
                                // exactly 1 for the trimmed text, and the input must be three
                                // characters long.
                                if (BidLive.countRepeatedChars(digits) != 1 || live.bidDigit1.length() != 3) {
                                    live.progressBar.setVisibility(View.GONE);
                                    live.submitCard.setVisibility(View.VISIBLE);
                                    live.bidDigit1.setError("Enter Valid Double Panna");
                                    live.bidDigit1.requestFocus();
                                    return;
                                }
                                if (live.pendingKey.equalsIgnoreCase("open")) {
                                    if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("open"))) {
                                        break validation;
                                    }
                                } else {
                                    if (!live.pendingKey.equalsIgnoreCase("close")) {
                                        return;
                                    }
                                    if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("close"))) {
                                        break validation;
                                    }
                                }
                            } else {
                                if (!live.playType.equalsIgnoreCase("Triple Panna")) {
                                    return;
                                }
                                String digits = live.bidDigit1.getText().toString().trim();
                                // A Triple Panna needs countRepeatedChars to return 3, using the
                                // same three-character rule as the other pannas.
                                if (BidLive.countRepeatedChars(digits) != 3 || live.bidDigit1.length() != 3) {
                                    live.progressBar.setVisibility(View.GONE);
                                    live.submitCard.setVisibility(View.VISIBLE);
                                    live.bidDigit1.setError("Enter Valid Triple Panna");
                                    live.bidDigit1.requestFocus();
                                    return;
                                }
                                if (live.pendingKey.equalsIgnoreCase("open")) {
                                    if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("open"))) {
                                        break validation;
                                    }
                                } else {
                                    if (!live.pendingKey.equalsIgnoreCase("close")) {
                                        return;
                                    }
                                    if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("close"))) {
                                        break validation;
                                    }
                                }
                            }
                        } else if (live.pendingKey.equalsIgnoreCase("open")) {
                            // The Single Digit bid uses the session time chosen by pendingKey,
                            // just like the panna types.
                            if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("open"))) {
                                break validation;
                            }
                        } else {
                            // Leaves silently when pendingKey is neither "open" nor "close".
                            if (!live.pendingKey.equalsIgnoreCase("close")) {
                                return;
                            }
                            if (!BidLive.isBeforeCloseTime(live, live.getIntent().getExtras().getString("close"))) {
                                break validation;
                            }
                        }
                        // All checks passed; with a connection the bid is sent by posting
                        // BidLiveTask with mode 2 to a Handler, which runs it later on this
                        // thread's looper.
                        if (CheckInternet.checkConnection(live)) {
                            new Handler().post(new BidLiveTask(live, 2));
                            return;
                        }
                        ToastHelper.show(3, live.getApplicationContext(), "Please Check Your Internet");
                        return;
                    }
                    // Reached only through break validation: the session time has passed, so the
                    // form is restored and the "Market is Closed" message set earlier is shown.
                    live.progressBar.setVisibility(View.GONE);
                    live.submitCard.setVisibility(View.VISIBLE);
                    applicationContext = live.getApplicationContext();
                } else {
                    // The time request itself failed with an HTTP error, so the bid is not checked
                    // and a support message is shown.
                    BidLive live = ((BidLiveClickListener) ((SelectedTask) source).target).activity;
                    live.progressBar.setVisibility(View.GONE);
                    live.submitCard.setVisibility(View.VISIBLE);
                    applicationContext = live.getApplicationContext();
                    message = "Error - Please Contact Support";
                }
                ToastHelper.show(3, applicationContext, message);
                return;
            }
            // Kind 12 fills the live bid list using RecordAdapter mode 2; an HTTP error does
            // nothing.
            case 12:
                if (response.isSuccessful()) {
                    BidLiveTask task = (BidLiveTask) source;
                    task.activity.bidList = new ArrayList<>();
                    boolean accepted = ((PlyedBidPojo) response.body()).getStatus().equalsIgnoreCase("true");
                    BidLive live = task.activity;
                    if (accepted) {
                        live.bidList.addAll(((PlyedBidPojo) response.body()).getData());
                        if (live.bidList.size() > 0) {
                            live.recyclerViewLayout.setVisibility(View.VISIBLE);
                        }
                        live.recyclerView.setAdapter(new RecordAdapter(live, live.bidList, 2));
                    } else {
                        ToastHelper.show(3, live.getApplicationContext(), "" + ((PlyedBidPojo) response.body()).getMsg());
                    }
                }
                return;
            // Kind 13 works like kind 8 for the live screen, storing the parsed points in counter.
            case 13:
                if (response.isSuccessful() && ((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                    try {
                        HomeUserDataPojo model = ((HomeUserPojo) response.body()).getData();
                        ((BidLiveTask) source).activity.coinBalance.setText(String.valueOf(model.getPoints()));
                        ((BidLiveTask) source).activity.counter = Integer.parseInt(model.getPoints());
                    } catch (Exception e) {
                        Log.d("BidLive", "onResponse: " + e.getMessage());
                    }
                } else {
                    BidLive live = ((BidLiveTask) source).activity;
                    int count = BidLive.defaultCount;
                    live.refreshPlayerData();
                }
                return;
            // Kind 14 decides whether the half sangam page may open by comparing the server time
            // with the limit held in the task's marketName.
            case 14:
                if (response.isSuccessful()) {
                    CurrentTimePojo pojo = (CurrentTimePojo) response.body();
                    Calendar now = Calendar.getInstance();
                    now.set(Calendar.HOUR_OF_DAY, pojo.getHour().intValue());
                    now.set(Calendar.MINUTE, pojo.getMinute().intValue());
                    now.set(Calendar.SECOND, pojo.getSeconds().intValue());
                    DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    BidTypeTask task = (BidTypeTask) source;
                    task.bidType.selectedType = format.format(now.getTime());
                    // marketName must be "HH:mm"; "13:30" gives 13 and 30, and text without a
                    // colon or digits throws here.
                    String[] parts = task.marketName.split(":");
                    Calendar limit = Calendar.getInstance();
                    limit.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    limit.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                    limit.set(Calendar.SECOND, 0);
                    String limitText = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa").format(limit.getTime());
                    BidType bidType = task.bidType;
                    // Both strings share today's date and format, so the text comparison follows
                    // the clock: "…14:05:30 PM" against "…13:30:00 PM" is greater, and the market
                    // counts as closed.
                    if (bidType.selectedType.compareTo(limitText) < 0) {
                        try {
                            ((BidTypeTask) source).bidType
                                    .startActivity(new Intent(((BidTypeTask) source).bidType, BidHalfSangam.class)
                                    .putExtra("play_type", ((BidTypeTask) source).time)
                                    .putExtra("market_name", ((BidTypeTask) source).bidType.marketName)
                                    .putExtra("open", ((BidTypeTask) source).bidType.openTime)
                                    .putExtra("close", ((BidTypeTask) source).bidType.closeTime));
                        } catch (Exception e) {
                            // If the first start throws, it is tried again with NEW_TASK, which
                            // allows starting from a context outside an activity task.
                            bidType.startActivity(new Intent(bidType, BidHalfSangam.class).putExtra("play_type", task.time)
                                    .putExtra("market_name", bidType.marketName).putExtra("open", bidType.openTime)
                                    .putExtra("close", bidType.closeTime).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else {
                        // Before showing the closed dialog, layout1 is shown and layout2 hidden.
                        bidType.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                        bidType.findViewById(R.id.layout2).setVisibility(View.GONE);
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(((BidTypeTask) source).bidType);
                            View view = LayoutInflater.from(((BidTypeTask) source).bidType).inflate(R.layout.closed, null);
                            builder.setView(view);
                            // The OK button gets a BackClickListener with code 9 and this
                            // callback; the dialog is kept in pendingRequest.
                            view.findViewById(R.id.okay).setOnClickListener(new BackClickListener(9, this));
                            ((BidTypeTask) source).bidType.pendingRequest = builder.create();
                            ((BidTypeTask) source).bidType.pendingRequest.show();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // HTTP error: openBidPage is called again with the same time and marketName,
                    // as in onFailure.
                    BidTypeTask task = (BidTypeTask) source;
                    BidType bidType = task.bidType;
                    int count = BidType.defaultCount;
                    bidType.openBidPage(task.time, task.marketName);
                }
                return;
            // Kind 15 repeats the kind 14 steps for the full sangam page.
            case 15:
                if (response.isSuccessful()) {
                    CurrentTimePojo pojo = (CurrentTimePojo) response.body();
                    Calendar now = Calendar.getInstance();
                    now.set(Calendar.HOUR_OF_DAY, pojo.getHour().intValue());
                    now.set(Calendar.MINUTE, pojo.getMinute().intValue());
                    now.set(Calendar.SECOND, pojo.getSeconds().intValue());
                    DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    BidTypeTask task = (BidTypeTask) source;
                    task.bidType.selectedType = format.format(now.getTime());
                    String[] parts = task.marketName.split(":");
                    Calendar limit = Calendar.getInstance();
                    limit.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    limit.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                    limit.set(Calendar.SECOND, 0);
                    String limitText = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa").format(limit.getTime());
                    BidType bidType = task.bidType;
                    // Same text comparison as kind 14: an earlier server time opens BidFullSangam,
                    // otherwise the closed dialog appears.
                    if (bidType.selectedType.compareTo(limitText) < 0) {
                        try {
                            ((BidTypeTask) source).bidType
                                    .startActivity(new Intent(((BidTypeTask) source).bidType, BidFullSangam.class)
                                    .putExtra("play_type", ((BidTypeTask) source).time)
                                    .putExtra("market_name", ((BidTypeTask) source).bidType.marketName)
                                    .putExtra("open", ((BidTypeTask) source).bidType.openTime)
                                    .putExtra("close", ((BidTypeTask) source).bidType.closeTime));
                        } catch (Exception e) {
                            bidType.startActivity(new Intent(bidType, BidFullSangam.class).putExtra("play_type", task.time)
                                    .putExtra("market_name", bidType.marketName).putExtra("open", bidType.openTime)
                                    .putExtra("close", bidType.closeTime).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else {
                        bidType.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                        bidType.findViewById(R.id.layout2).setVisibility(View.GONE);
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(((BidTypeTask) source).bidType);
                            View view = LayoutInflater.from(((BidTypeTask) source).bidType).inflate(R.layout.closed, null);
                            builder.setView(view);
                            // The full sangam dialog's OK button uses code 11 instead of 9.
                            view.findViewById(R.id.okay).setOnClickListener(new BackClickListener(11, this));
                            ((BidTypeTask) source).bidType.pendingRequest = builder.create();
                            ((BidTypeTask) source).bidType.pendingRequest.show();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    BidTypeTask task = (BidTypeTask) source;
                    BidType bidType = task.bidType;
                    int count = BidType.defaultCount;
                    bidType.openBidPage(task.time, task.marketName);
                }
                return;
            // Kind 16 fills the Bids history the same way showWinHistory fills Wins, with a reload
            // through fetchBidHistory on HTTP errors.
            case 16: {
                boolean successful = response.isSuccessful();
                SelectedTask holder = (SelectedTask) source;
                if (successful) {
                    ((Bids) holder.target).bids = new ArrayList<>();
                    boolean accepted = ((PlyedBidPojo) response.body()).getStatus().equalsIgnoreCase("true");
                    Bids bids = (Bids) holder.target;
                    View view;
                    if (accepted) {
                        bids.bids.addAll(((PlyedBidPojo) response.body()).getData());
                        // Non-empty data shows the list and returns; an empty result falls through
                        // to the no-history view.
                        if (bids.bids.size() != 0) {
                            bids.listLayout.setVisibility(View.VISIBLE);
                            bids.progressBar.setVisibility(View.GONE);
                            bids.bidList.setAdapter(new RecordAdapter(bids, bids.bids, 1));
                            return;
                        }
                        bids.findViewById(R.id.nohistory).setVisibility(View.VISIBLE);
                        bids.progressBar.setVisibility(View.GONE);
                        view = bids.bidList;
                    } else {
                        ToastHelper.show(3, bids.getApplicationContext(),
                                "" + ((PlyedBidPojo) response.body()).getMsg());
                        view = bids.progressBar;
                    }
                    // Hides the bid list after an empty result, or the progress bar after a
                    // refusal.
                    view.setVisibility(View.GONE);
                } else {
                    // HTTP error: fetchBidHistory repeats the request.
                    Bids bids = (Bids) holder.target;
                    int count = Bids.defaultValue;
                    bids.fetchBidHistory();
                }
                return;
            }
            // Kinds 17 to 24 are handled by the private helpers above, which read this.target
            // themselves.
            case 17:
                fillDefaultList(response);
                return;
            case 18:
                updatePoints(response);
                return;
            case 19:
                fillHomeList(response);
                return;
            case 20:
                handleLogin(response);
                return;
            case 21:
                updateProfile(response);
                return;
            case 22:
                saveSettings(response);
                return;
            case 23:
                showWinHistory(response);
                return;
            case 24:
                handleWithdraw(response);
                return;
            // Kinds 1 and 4 from the other constructors also land here, so such instances must
            // never be used as a Retrofit callback.
            default:
                showWithdrawList(response);
                return;
        }
    }

    /**
     * Menu mode changes need no action.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Wraps the preferences file with the given name as the target, so clearPrefs and
     * clearIfRestored can work on it.
     */
    public ResponseCallback(Context context) {
        this.kind = 4;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // The restore check runs during construction, so stale values are cleared before any other
        // use of this object.
        clearIfRestored(context);
    }

    /**
     * Only configures the given behavior; kind 1 is stored and target stays null.
     */
    public ResponseCallback(SwipeDismissBehavior behavior) {
        this.kind = 1;
        // Clamping to the range 0 to 1 leaves 0.1 and 0.6 unchanged, so fading begins at 0.1 and
        // ends at 0.6 of the swipe distance.
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
        // Swipes are only accepted in the start-to-end direction.
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
