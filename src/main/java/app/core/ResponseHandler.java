/*
 * Holds a dozen unrelated roles behind one class: the int `kind` picks the role and `target` holds
 * the object that role casts and works on. Some roles read push-message data from a Bundle, with
 * fallback from short "gcm.n." keys to long "gcm.notification." keys. Others count down a latch,
 * swipe-dismiss a view, apply window insets to a navigation drawer, or build a scheduler config
 * with one timing policy per priority. Most of the code is the Retrofit callback: kinds 14 to 28
 * each handle the reply for one screen, and other kinds store support settings on the login
 * screen. A failed request usually hands control back to the screen's own load method, passing it
 * the argument stored beside the screen.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.SelectedTask;
import androidx.appcompat.widget.PointsTask;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import builder.PolicyBuilder;
import builder.SchedulerBuilder;

import clock.Clock;

import com.bumptech.glide.manager.n_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelvorix.spgroup.BidFullSangam;
import com.pelvorix.spgroup.BidHalfSangam;
import com.pelvorix.spgroup.BidLive;
import com.pelvorix.spgroup.BidType;
import com.pelvorix.spgroup.Bids;
import com.pelvorix.spgroup.GameRat;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.CurrentTimePojo;
import com.pelvorix.spgroup.Home;
import com.pelvorix.spgroup.LoginActivity;
import com.pelvorix.spgroup.PojoClass.BidPojo;
import com.pelvorix.spgroup.PojoClass.ContactSportPojo;
import com.pelvorix.spgroup.PojoClass.GRateDataPojo;
import com.pelvorix.spgroup.PojoClass.GRatePojo;
import com.pelvorix.spgroup.PojoClass.HomeUserDataPojo;
import com.pelvorix.spgroup.PojoClass.HomeUserPojo;
import com.pelvorix.spgroup.PojoClass.PlyedBidPojo;
import com.pelvorix.spgroup.R;

import common.BackClickListener;
import androidx.appcompat.app.AlertDialog;
import dialog.ValueHolder;

import drawer.NavigationController;
import drawer.NavigationDrawer;

import encoding.StreamWriter;
import encoding.WriterConfig;

import init.Initializer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import priority.Priority;

import app.ui.AddLoader;
import app.ui.AddRefresher;
import app.ui.ApiTask;
import app.ui.BidFullSangamClickListener;
import app.ui.BidFullSangamTask;
import app.ui.BidHalfSangamClickListener;
import app.ui.BidHalfSangamTask;
import app.ui.BidLiveTask;
import app.ui.BidTypeTask;
import app.ui.RecordAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import release.Releasable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import scheduling.Flag;
import scheduling.PolicyConfig;
import scheduling.SchedulerConfig;

import session.HomeAdapter;
import session.Session;
import session.SessionFactory;

import tasks.Listener;
import tasks.Resultor;

import toast.ToastHelper;


/**
 * Each interface is served by a different `kind`, so a method only works when the instance was
 * built for the matching role. Calling one built for another role fails at the first cast of
 * `target` with a ClassCastException.
 */
public final class ResponseHandler
        implements SessionFactory,
                n_2,
                Initializer,
                Resultor,
                AccessibilityViewCommand,
                Listener,
                Provider,
                OnApplyWindowInsetsListener,
                Callback,
                Releasable {

    /**
     * Role selector, fixed at construction. The constructors set 2, 5, 12 and 13 themselves, and
     * callers pass any other value through the two-argument constructor. onResponse, onFailure and
     * toString switch on it.
     */
    public final int kind;
    /**
     * Role-specific payload, cast on every use. Its type must match `kind`: a Bundle for the
     * notification readers, a CountDownLatch for the latch callbacks, a SelectedTask, PointsTask,
     * ApiTask or task object for the network callbacks, and so on.
     */
    public Object target;

    /**
     * Builds the default payload for a kind that needs no outside object. Kind 2 gets an empty
     * ArrayList, kind 13 gets null, and every other value gets a ValueHolder wrapping null.
     */
    public ResponseHandler(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind != 13) {
                target = new ValueHolder(null);
                return;
            }
            // Kind 13 keeps no payload, so any method that casts and uses `target` on such an
            // instance throws a NullPointerException.
            target = null;
            return;
        }
        target = new ArrayList<>();
    }

    /**
     * General constructor used by the network and UI roles. The caller must supply a `target` of
     * the type that `kind` expects, because nothing is checked here.
     */
    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps push-message extras for the getParam family of readers.
     */
    public ResponseHandler(Bundle bundle) {
        kind = 12;
        // Copies the caller's Bundle, so later changes to the caller's Bundle are not seen by
        // getParam, and removals in getFilteredExtras never reach the caller.
        target = new Bundle(bundle);
    }

    /**
     * The argument is ignored. The latch is created with a count of one, so any single call to
     * onValue, onError or onDone releases every thread waiting on it.
     */
    public ResponseHandler(Object unused) {
        kind = 5;
        target = new CountDownLatch(1);
    }

    /**
     * Any of the three completion callbacks counts the latch down from one to zero. A second
     * signal has no further effect, because CountDownLatch.countDown does nothing once the count
     * is zero.
     */
    @Override public final void onValue(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override public final void onError(Exception error) {
        ((CountDownLatch) target).countDown();
    }

    @Override public final void onDone() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Accessibility "dismiss" action for a view managed by the SwipeDismissBehavior in `target`.
     * It returns false and leaves the view untouched when the behavior refuses the view.
     */
    @Override
    public final boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        boolean dismissible = ((SwipeDismissBehavior) target).canSwipeDismissView(child);
        if (dismissible) {
            // Layout direction is read so that "start" and "end" can be mapped to screen left and
            // right.
            boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
            // SwipeDismissBehavior has no public getter for its swipe direction: its default is used.
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            // 0 dismisses from start to end, 1 from end to start
            boolean dismissToLeft = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl;
            // With SWIPE_DIRECTION_ANY neither direction test above matches, because the constant
            // is neither 0 nor 1. The view is therefore pushed right by its full width, e.g. a 400
            // px wide child moves 400 px right and becomes fully transparent.
            int width = child.getWidth();
            ViewCompat.offsetLeftAndRight(child, dismissToLeft ? -width : width);
            child.setAlpha(0.0F);
            // Returning true tells the accessibility framework the action was handled.
            return true;
        }
        return false;
    }

    /**
     * Window-insets listener for the NavigationDrawer in `target`. It keeps the drawer, its
     * presenter's header and its content in step with the system bars, then consumes the insets so
     * the drawer's parent does not also apply them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        NavigationDrawer drawer = (NavigationDrawer) target;
        // The Rect is created on first use and then reused, so later inset changes overwrite the
        // same object.
        if (drawer.insets == null) {
            drawer.insets = new Rect();
        }
        drawer.insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        NavigationController controller = drawer.presenter;
        int top = insets.getSystemWindowInsetTop();
        // The presenter relays out only when the top inset really changed. Repeated inset passes
        // with the same status-bar height then cost no layout work.
        if (controller.topInset != top) {
            controller.topInset = top;
            controller.updateLayout();
        }
        // Horizontal padding is zeroed and the bottom padding is set to the bottom system inset.
        // The header's top padding is kept as it was.
        controller.header.setPadding(0, controller.header.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
        // The content view receives the full, not yet consumed insets, because consumption happens
        // only in the return statement below.
        ViewCompat.dispatchApplyWindowInsets(controller.content, insets);
        // Drawing is skipped when there are no system insets or no header to paint behind them. In
        // both cases the drawer has nothing to draw over the bars.
        drawer.setWillNotDraw(insets.getSystemWindowInsets().equals(Insets.NONE) || drawer.header == null);
        ViewCompat.postInvalidateOnAnimation(drawer);
        return insets.consumeSystemWindowInsets();
    }

    /**
     * True when the message carries the flag "1" under either the short key "gcm.n.e" or its long
     * form "gcm.notification.e". Any other value, or no value, gives false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Used in log messages so that both key forms print alike. For example "gcm.n.title" becomes
     * "title", while "gcm.notification.title" is returned unchanged.
     */
    public static String stripGcmPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring("gcm.n.".length()) : key;
    }

    /**
     * Serialises `value` with a StreamWriter configured from the four fields of the WriterConfig
     * in `target`. finish() runs before the flush, so anything finish() still emits also reaches
     * the BufferedWriter's destination.
     */
    public final void writeTo(BufferedWriter writer, Object value) throws IOException {
        WriterConfig config = (WriterConfig) target;
        StreamWriter streamWriter = new StreamWriter(writer, config.first, config.second, config.third, config.fourth);
        streamWriter.write(value);
        streamWriter.finish();
        streamWriter.out.flush();
    }

    /**
     * Returns a copy of the Bundle in `target` that keeps only the "from" key and keys starting
     * with "google.c.a.". For example the keys {from, google.c.a.e, gcm.n.title} give {from,
     * google.c.a.e}.
     */
    public final Bundle getFilteredExtras() {
        Bundle bundle = (Bundle) target;
        Bundle copy = new Bundle(bundle);
        // The loop iterates the original Bundle's key set but removes from the copy, so the set
        // being walked is never changed during iteration.
        for (String key : bundle.keySet()) {
            boolean matches = key.startsWith("google.c.a.") || key.equals("from");
            if (!matches) {
                copy.remove(key);
            }
        }
        return copy;
    }

    /**
     * The query argument is not used. Every session shares the ValueHolder passed to this
     * instance.
     */
    @Override
    public final Session createSession(HomeAdapter query) {
        return new SessionImpl((ValueHolder) target);
    }

    @Override
    public final String toString() {
        // Only kind 1 adds its payload to the text, under the label "fragment". Every other kind
        // prints Object's default form.
        switch (kind) {
            case 1:
                return super.toString() + "{fragment=" + target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Accepts "1", or any case of "true" through Boolean.parseBoolean. A missing key gives
     * parseBoolean(null), which is false, as are "0", "yes" and "".
     */
    public final boolean getBooleanParam(String key) {
        String param = getParam(key);
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    /**
     * Builds a SchedulerConfig from the Clock supplied by the Provider in `target` and three
     * priority policies. DEFAULT waits 30000 ms (30 s), HIGHEST waits 1000 ms (1 s), and VERY_LOW
     * waits 86400000 ms (24 h) and requires DEVICE_IDLE. All three use an interval of 86400000 ms
     * (one day).
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((Provider) target).get();
        SchedulerBuilder builder = new SchedulerBuilder(13);
        PolicyBuilder policyBuilder = new PolicyBuilder(20);
        Set<Flag> emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        policyBuilder.flags = emptySet;
        policyBuilder.delayMs = 30000;
        policyBuilder.intervalMs = 86400000;
        PolicyConfig config = policyBuilder.build();
        builder.policies.put(Priority.DEFAULT, config);
        PolicyBuilder policyBuilder2 = new PolicyBuilder(20);
        Set<Flag> emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        policyBuilder2.flags = emptySet2;
        policyBuilder2.delayMs = 1000;
        policyBuilder2.intervalMs = 86400000;
        PolicyConfig config2 = policyBuilder2.build();
        builder.policies.put(Priority.HIGHEST, config2);
        PolicyBuilder policyBuilder3 = new PolicyBuilder(20);
        Set<Flag> emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        policyBuilder3.flags = emptySet3;
        // The VERY_LOW policy first gets an empty flag set, which is then replaced by the
        // DEVICE_IDLE set further down. Only the later assignment reaches build().
        policyBuilder3.delayMs = 86400000;
        policyBuilder3.intervalMs = 86400000;
        Set<Flag> idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(Flag.DEVICE_IDLE)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        policyBuilder3.flags = idleFlags;
        PolicyConfig config3 = policyBuilder3.build();
        builder.policies.put(Priority.VERY_LOW, config3);
        builder.clock = clock;
        // The clock is stored first and then checked. A Provider that returns null makes the
        // method throw before any config is returned.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        Map<Priority, PolicyConfig> map = builder.policies;
        // Three priorities are put into the map. The check passes only when Priority declares no
        // constants beyond DEFAULT, HIGHEST and VERY_LOW; otherwise an IllegalStateException is
        // thrown.
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The builder gets a fresh map after the filled one is taken. The returned config is then
        // the only holder of the map, and further use of the builder cannot change it.
        builder.policies = new HashMap();
        return new SchedulerConfig(builder.clock, map);
    }

    /**
     * Reads a parameter and parses it as a JSON array. A missing or empty value gives null, and so
     * does malformed JSON, which also logs a warning. For example "[\"a\",1]" gives a two-element
     * array, while "[a" gives null.
     */
    public final JSONArray getJsonArrayParam(String key) {
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            try {
                return new JSONArray(param);
            } catch (JSONException e) {
                Log.w(
                        "NotificationParams",
                        "Malformed JSON for key "
                                + stripGcmPrefix(key)
                                + ": "
                                + param
                                + ", falling back to default");
            }
        }
        // Null is the common "no usable value" result that getLocalizedParam tests for.
        return null;
    }

    /**
     * Parses a parameter as a decimal int. For example "42" gives 42, while "4.2", "abc" or a
     * value beyond int range log a warning and give null. A missing or empty value gives null
     * without a log.
     */
    public final Integer getIntParam(String key) {
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.parseInt(param);
            } catch (NumberFormatException e) {
                Log.w(
                        "NotificationParams",
                        "Couldn't parse value of "
                                + stripGcmPrefix(key)
                                + "("
                                + param
                                + ") into an int");
            }
        }
        return null;
    }

    /**
     * Retrofit failure callback (network error or exception while handling the call), dispatched
     * on `kind`. Failure kinds either restore the submit button and toast, or call the screen's
     * own load method again. Kind 18 only logs, and kinds without a case do nothing.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (kind) {
            case 14:
                // new Handler() binds to the calling thread's Looper. The AddRefresher built with
                // this handler and code 2 runs 1000 ms later.
                new Handler().postDelayed(new AddRefresher(this, 2), 1000);
                return;

            // Full Sangam time check failed. The spinner is hidden and the submit card shown again
            // so the user can retry.
            case 15:
                ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.progressBar.setVisibility(View.GONE);
                ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.submitCard.setVisibility(View.VISIBLE);
                ToastHelper.show(3, ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.getApplicationContext(), "Please Contact Customer Support");
                return;

            // Full Sangam bid submission failed. The message is logged, the user is told to
            // contact support, and the submit card is restored.
            case 16:
                Log.d("BidFullSangam", "onResponse: 1" + th.getLocalizedMessage());
                ToastHelper.show(3, ((BidFullSangamTask) target).sangam.getApplicationContext(), "Contact Customer Support");
                ((BidFullSangamTask) target).sangam.progressBar.setVisibility(View.GONE);
                ((BidFullSangamTask) target).sangam.submitCard.setVisibility(View.VISIBLE);
                return;

            // Half Sangam time check failed, handled like kind 15.
            case 17:
                ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.progressBar.setVisibility(View.GONE);
                ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                ToastHelper.show(3, ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.getApplicationContext(), "Please Contact Customer Support");
                return;

            // Only a log line; the UI is not restored here.
            case 18:
                Log.d("BidHalfSangam", "onFailure:1 " + th.getLocalizedMessage());
                return;

            case 19:
                Log.d("BidHalfSangam", "onResponse: 1" + th.getLocalizedMessage());
                ToastHelper.show(3, ((BidHalfSangamTask) target).halfSangam.getApplicationContext(), "Contact Customer Support");
                ((BidHalfSangamTask) target).halfSangam.progressBar.setVisibility(View.GONE);
                ((BidHalfSangamTask) target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                return;

            // The market-time request failed, so the BidLive screen loads its market data again.
            case 20:
                ((BidLiveTask) target).activity.loadMarketData();
                return;

            case 21:
                Log.d("BidLive", "onResponse: 1" + th.getLocalizedMessage());
                ToastHelper.show(3, ((BidLiveTask) target).activity.getApplicationContext(), "Contact Customer Support");
                ((BidLiveTask) target).activity.progressBar.setVisibility(View.GONE);
                ((BidLiveTask) target).activity.submitCard.setVisibility(View.VISIBLE);
                return;

            // PointsTask carries the screen in `target` and the original request argument in
            // `arg`. That argument is reused so the repeated load asks for the same data.
            case 22: {
                PointsTask holder = (PointsTask) target;
                ((BidType) holder.target).loadBidHistory((String) holder.arg);
                return;
            }

            // Calls openBidPage again with the same time and market name that the task was created
            // with.
            case 23: {
                BidTypeTask task = (BidTypeTask) target;
                task.bidType.openBidPage(task.time, task.marketName);
                return;
            }

            case 24: {
                PointsTask holder = (PointsTask) target;
                ((Bids) holder.target).loadBidsForKey((String) holder.arg);
                return;
            }

            // Game-rate request failed, so the rates are loaded again.
            case 26:
                ((GameRat) ((SelectedTask) target).target).loadRates();
                return;

            // User-info request failed, so the Home screen loads user info again with the same
            // argument.
            case 28: {
                ApiTask task4 = (ApiTask) target;
                ((Home) task4.target).loadUserInfo((String) task4.arg);
                return;
            }

            default:
                return;
        }
    }

    /**
     * Retrofit success callback: called for any HTTP reply, including error codes, so every case
     * checks isSuccessful() before reading the body. The body's runtime type depends on `kind`,
     * and a mismatch fails at the cast.
     */
    @Override public final void onResponse(Call call, Response response) {
        int status;
        switch (kind) {
            case 14: {
                // The body is used without a null check. A successful reply with an empty body
                // makes the getters below throw.
                if (response.isSuccessful()) {
                    ContactSportPojo pojo = (ContactSportPojo) response.body();
                    Context context = ((AddLoader) target).owner;
                    // Preferences are stored in a file named after the package, in private mode.
                    // Other screens read the same keys from the same file.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    // commit() writes synchronously and returns whether the write succeeded. That
                    // result decides between hiding the overlay and trying again.
                    boolean dataSaved = sharedPreferences.edit()
                            .putString("supportNumber", pojo.getSupportNumber())
                            .putString("upi_id", pojo.getUpin_Id())
                            .putString("minimum_deposit", pojo.getMinimumAdd())
                            .putString("minimum_withdrawal", pojo.getMinimumOut())
                            .putString("app_version", pojo.getAppVersion())
                            .putString("withdraw_timing", pojo.getOut_timing())
                            .putString("deposit_msg", pojo.getAdd_msg())
                            .commit();
                    if (dataSaved) {
                        ((AddLoader) target).owner.findViewById(R.id.opw).setVisibility(View.GONE);
                    } else {
                        // The write failed, so an AddRefresher with code 0 is posted 1000 ms
                        // later. Code 1 below is used when the HTTP reply itself was not
                        // successful.
                        new Handler().postDelayed(new AddRefresher(this, 0), 1000);
                    }
                } else {
                    new Handler().postDelayed(new AddRefresher(this, 1), 1000);
                }
                break;
            }
            // Server-time reply for a Full Sangam bid. It checks the market is still open and
            // validates both panels, then posts the submission task.
            case 15:
                if (response.isSuccessful()) {
                    // Server hour, minute and second are applied to today's local date. The date
                    // part of both formatted strings then matches.
                    CurrentTimePojo timePojo = (CurrentTimePojo) response.body();
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, timePojo.getHour());
                    cal.set(Calendar.MINUTE, timePojo.getMinute());
                    cal.set(Calendar.SECOND, timePojo.getSeconds());
                    // Both timestamps use the same pattern with a zero-padded 24-hour hour.
                    // Comparing the strings character by character therefore orders them by time
                    // of day, as long as both fall on the same date.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.currentDateTime = dateFormat.format(cal.getTime());
                    BidFullSangam sangam = ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam;
                    // The "open" extra must be "H:mm" or "HH:mm". A value without a colon makes
                    // time[1] throw ArrayIndexOutOfBoundsException, and a non-number throws
                    // NumberFormatException.
                    String openTime = sangam.getIntent().getExtras().getString("open");
                    Calendar cal1 = Calendar.getInstance();
                    String[] time = openTime.split(":");
                    int hour = Integer.parseInt(time[0]);
                    int minute = Integer.parseInt(time[1]);
                    cal1.set(Calendar.HOUR_OF_DAY, hour);
                    cal1.set(Calendar.MINUTE, minute);
                    cal1.set(Calendar.SECOND, 0);
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    String closeTime = dateFormat2.format(cal1.getTime());
                    // Worked example: server time 14:05:30 gives "…14:05:30 PM", and open "15:00"
                    // gives "…15:00:00 PM". The compare is negative, so status becomes 1 and
                    // bidding is allowed. At 15:00:00 or later the result is 0 or positive and the
                    // market counts as closed.
                    int status2 = sangam.currentDateTime.compareTo(closeTime);
                    if (status2 < 0) {
                        Log.d("BidFullSangam", "checkOpenCloseTime: " + sangam.currentDateTime + " is sooner then " + closeTime);
                        status = 1;
                    } else {
                        Log.d("BidFullSangam", "checkOpenCloseTime: " + sangam.currentDateTime + " is older then " + closeTime);
                        status = 0;
                    }
                    if (status != 0) {
                        // When playType is not "Full Sangam" no branch below runs, and the views
                        // are left as they are.
                        if (((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.playType.equalsIgnoreCase("Full Sangam")) {
                            // Open and close panels must each be exactly three characters long.
                            // The first one that is not gets the error message and the focus.
                            if (((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.digit1Input.length() == 3) {
                                if (((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.digit2Input.length() == 3) {
                                    BidFullSangam sangam2 = ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam;
                                    // Connectivity is checked before posting. BidFullSangamTask
                                    // with code 1 runs on this thread's Looper after the current
                                    // message finishes.
                                    if (CheckInternet.checkConnection(sangam2)) {
                                        new Handler().post(new BidFullSangamTask(sangam2, 1));
                                    } else {
                                        sangam2.progressBar.setVisibility(View.GONE);
                                        sangam2.submitCard.setVisibility(View.VISIBLE);
                                        ToastHelper.show(3, sangam2.getApplicationContext(), "Please Check Your Internet");
                                    }
                                } else {
                                    ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.progressBar.setVisibility(View.GONE);
                                    ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.submitCard.setVisibility(View.VISIBLE);
                                    ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.digit2Input.setError("Enter Valid Close Panel");
                                    ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.digit2Input.requestFocus();
                                }
                            } else {
                                ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.progressBar.setVisibility(View.GONE);
                                ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.submitCard.setVisibility(View.VISIBLE);
                                ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.digit1Input.setError("Enter Valid Open Panel");
                                ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.digit1Input.requestFocus();
                            }
                        }
                    } else {
                        // At or after the open time the bid is refused and the form is restored.
                        ToastHelper.show(3, ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.getApplicationContext(), "Market is Closed");
                        ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.progressBar.setVisibility(View.GONE);
                        ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.submitCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.progressBar.setVisibility(View.GONE);
                    ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.submitCard.setVisibility(View.VISIBLE);
                    ToastHelper.show(3, ((BidFullSangamClickListener) ((SelectedTask) target).target).sangam.getApplicationContext(), "Please Contact Customer Support");
                }
                break;
            // Reply to a Full Sangam bid submission. The body's status string decides success,
            // compared ignoring case against "true".
            case 16:
                if (response.isSuccessful()) {
                    // A rejected bid restores the form and shows the server's message. The early
                    // return skips the shared restore at the end of the case, which this branch
                    // has already done.
                    if (!((BidPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        BidPojo pojo = (BidPojo) response.body();
                        ((BidFullSangamTask) target).sangam.progressBar.setVisibility(View.GONE);
                        ((BidFullSangamTask) target).sangam.submitCard.setVisibility(View.VISIBLE);
                        ToastHelper.show(3, ((BidFullSangamTask) target).sangam.getApplicationContext(), pojo.getMsg());
                        return;
                    }
                    // After an accepted bid the market data and the player's bids are refetched,
                    // and the three inputs are cleared for the next bid.
                    BidFullSangam sangam = ((BidFullSangamTask) target).sangam;
                    sangam.fetchMarketData();
                    BidPojo pojo = (BidPojo) response.body();
                    ToastHelper.show(1, ((BidFullSangamTask) target).sangam.getApplicationContext(), pojo.getMsg());
                    ((BidFullSangamTask) target).sangam.fetchPlayerBids();
                    ((BidFullSangamTask) target).sangam.digit1Input.getText().clear();
                    ((BidFullSangamTask) target).sangam.digit2Input.getText().clear();
                    ((BidFullSangamTask) target).sangam.pointInput.getText().clear();
                } else {
                    // HTTP error: only a toast here; the restore after the if/else runs for this
                    // path as well.
                    ToastHelper.show(3, ((BidFullSangamTask) target).sangam.getApplicationContext(), "Contact Customer Support");
                }
                ((BidFullSangamTask) target).sangam.progressBar.setVisibility(View.GONE);
                ((BidFullSangamTask) target).sangam.submitCard.setVisibility(View.VISIBLE);
                break;
            // Server-time reply for a Half Sangam bid: the same time formatting as kind 15,
            // followed by a check through BidHalfSangam.isBeforeCloseTime.
            case 17:
                if (response.isSuccessful()) {
                    CurrentTimePojo timePojo = (CurrentTimePojo) response.body();
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, timePojo.getHour());
                    cal.set(Calendar.MINUTE, timePojo.getMinute());
                    cal.set(Calendar.SECOND, timePojo.getSeconds());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.currentTimestamp = dateFormat.format(cal.getTime());
                    BidHalfSangam sangam = ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam;
                    String openTime = sangam.getIntent().getExtras().getString("close");
                    // The outer gate checks the "close" extra, the last time any session takes a bid.
                    // The inner branches then re-check against the time that matches pendingKey.
                    if (BidHalfSangam.isBeforeCloseTime(sangam, openTime)) {
                        // As in kind 15, a playType other than "Half Sangam" skips all validation
                        // and posting.
                        if (((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.playType.equalsIgnoreCase("Half Sangam")) {
                            // Half Sangam needs a three-character panel in bidDigit1x and a single
                            // digit in bidDigit2x.
                            if (((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.bidDigit1x.length() == 3) {
                                if (((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.bidDigit2x.length() == 1) {
                                    // pendingKey picks which session's time is checked. A value
                                    // other than "open" or "close", in any letter case, posts
                                    // nothing and leaves the form as it is.
                                    if (((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.pendingKey.equalsIgnoreCase("open")) {
                                        sangam = ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam;
                                        String openTime2 = sangam.getIntent().getExtras().getString("open");
                                        // The open session is checked against the "open" extra.
                                        // The outer gate only ensured the later "close" time has
                                        // not passed.
                                        if (BidHalfSangam.isBeforeCloseTime(sangam, openTime2)) {
                                            BidHalfSangam sangam2 = ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam;
                                            if (CheckInternet.checkConnection(sangam2)) {
                                                // Task code 3 is used for both the open and close
                                                // session paths; the session is carried in
                                                // pendingKey, not in the code.
                                                new Handler().post(new BidHalfSangamTask(sangam2, 3));
                                            } else {
                                                sangam2.progressBar.setVisibility(View.GONE);
                                                sangam2.submitCard.setVisibility(View.VISIBLE);
                                                ToastHelper.show(3, sangam2.getApplicationContext(), "Please Check Your Internet");
                                            }
                                        } else {
                                            ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.progressBar.setVisibility(View.GONE);
                                            ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                                            ToastHelper.show(3, ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.getApplicationContext(), "Market is Closed");
                                        }
                                    } else if (((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.pendingKey.equalsIgnoreCase("close")) {
                                        sangam = ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam;
                                        String openTime3 = sangam.getIntent().getExtras().getString("close");
                                        // The close session repeats the outer test against the
                                        // same "close" extra.
                                        if (BidHalfSangam.isBeforeCloseTime(sangam, openTime3)) {
                                            BidHalfSangam sangam3 = ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam;
                                            if (CheckInternet.checkConnection(sangam3)) {
                                                new Handler().post(new BidHalfSangamTask(sangam3, 3));
                                            } else {
                                                sangam3.progressBar.setVisibility(View.GONE);
                                                sangam3.submitCard.setVisibility(View.VISIBLE);
                                                ToastHelper.show(3, sangam3.getApplicationContext(), "Please Check Your Internet");
                                            }
                                        } else {
                                            ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.progressBar.setVisibility(View.GONE);
                                            ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                                            ToastHelper.show(3, ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.getApplicationContext(), "Market is Closed");
                                        }
                                    }
                                } else {
                                    ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.progressBar.setVisibility(View.GONE);
                                    ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                                    ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.bidDigit2x.setError("Enter Valid Digit");
                                    ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.bidDigit2x.requestFocus();
                                }
                            } else {
                                ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.progressBar.setVisibility(View.GONE);
                                ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                                ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.bidDigit1x.setError("Enter Valid Panel");
                                ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.bidDigit1x.requestFocus();
                            }
                        }
                    } else {
                        // The last close time has passed, so no session can take a bid.
                        ToastHelper.show(3, ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.getApplicationContext(), "Market is Closed");
                        ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.progressBar.setVisibility(View.GONE);
                        ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.progressBar.setVisibility(View.GONE);
                    ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                    ToastHelper.show(3, ((BidHalfSangamClickListener) ((SelectedTask) target).target).halfSangam.getApplicationContext(), "Please Contact Customer Support");
                }
                break;
            // Reply with the player's past Half Sangam bids, shown in the list.
            case 18:
                if (response.isSuccessful()) {
                    ((BidHalfSangamTask) target).halfSangam.bids = new ArrayList();
                    // The list is replaced before filling, so entries from an earlier reply never
                    // pile up. A status other than "true" leaves it empty but does not clear the
                    // adapter already shown.
                    if (((PlyedBidPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        ((BidHalfSangamTask) target).halfSangam.bids.addAll(((PlyedBidPojo) response.body()).getData());
                        // The list layout is made visible only when there is at least one bid. It
                        // is never hidden here, so a list shown earlier stays visible.
                        if (((BidHalfSangamTask) target).halfSangam.bids.size() > 0) {
                            ((BidHalfSangamTask) target).halfSangam.listLayout.setVisibility(View.VISIBLE);
                        }
                        ((BidHalfSangamTask) target).halfSangam.bidList.setAdapter(new RecordAdapter(((BidHalfSangamTask) target).halfSangam, ((BidHalfSangamTask) target).halfSangam.bids, 2));
                    } else {
                        // The "" + prefix turns a null message into the text "null" instead of
                        // throwing.
                        ToastHelper.show(3, ((BidHalfSangamTask) target).halfSangam.getApplicationContext(), "" + ((PlyedBidPojo) response.body()).getMsg());
                        Log.d("BidHalfSangam", "onFailure: NOT ");
                    }
                } else {
                    Log.d("BidHalfSangam", "onFailure: ");
                }
                break;
            // Reply to a Half Sangam bid submission, handled like kind 16. On success it reloads
            // bid status and player data, clears the selection and the three inputs.
            case 19:
                if (response.isSuccessful()) {
                    if (!((BidPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        BidPojo pojo = (BidPojo) response.body();
                        ((BidHalfSangamTask) target).halfSangam.progressBar.setVisibility(View.GONE);
                        ((BidHalfSangamTask) target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                        ToastHelper.show(3, ((BidHalfSangamTask) target).halfSangam.getApplicationContext(), pojo.getMsg());
                        return;
                    }
                    BidHalfSangam sangam = ((BidHalfSangamTask) target).halfSangam;
                    sangam.loadBidStatus();
                    BidPojo pojo = (BidPojo) response.body();
                    ToastHelper.show(1, ((BidHalfSangamTask) target).halfSangam.getApplicationContext(), pojo.getMsg());
                    ((BidHalfSangamTask) target).halfSangam.refreshPlayerData();
                    ((BidHalfSangamTask) target).halfSangam.playTypeGroup.setSelected(false);
                    ((BidHalfSangamTask) target).halfSangam.bidDigit1x.getText().clear();
                    ((BidHalfSangamTask) target).halfSangam.bidDigit2x.getText().clear();
                    ((BidHalfSangamTask) target).halfSangam.bidPoints1.getText().clear();
                } else {
                    ToastHelper.show(3, ((BidHalfSangamTask) target).halfSangam.getApplicationContext(), "Contact Customer Support");
                }
                ((BidHalfSangamTask) target).halfSangam.progressBar.setVisibility(View.GONE);
                ((BidHalfSangamTask) target).halfSangam.submitCard.setVisibility(View.VISIBLE);
                break;
            // Server-time reply for the BidLive screen. It decides which session radio buttons are
            // offered, then sizes the digit input for the play type.
            case 20:
                if (response.isSuccessful()) {
                    CurrentTimePojo timePojo = (CurrentTimePojo) response.body();
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, timePojo.getHour());
                    cal.set(Calendar.MINUTE, timePojo.getMinute());
                    cal.set(Calendar.SECOND, timePojo.getSeconds());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    ((BidLiveTask) target).activity.currentTimestamp = dateFormat.format(cal.getTime());
                    BidLive sangam = ((BidLiveTask) target).activity;
                    String openTime = sangam.getIntent().getExtras().getString("open");
                    // Before the open time both sessions are offered with "open" preselected.
                    boolean isBefore = BidLive.isBeforeCloseTime(sangam, openTime);
                    if (isBefore) {
                        ((BidLiveTask) target).activity.openRadio.setVisibility(View.VISIBLE);
                        ((BidLiveTask) target).activity.openRadio.setChecked(true);
                        ((BidLiveTask) target).activity.pendingKey = "open";
                        ((BidLiveTask) target).activity.closeRadio.setVisibility(View.VISIBLE);
                    } else {
                        // After open but before close only the close session remains.
                        sangam = ((BidLiveTask) target).activity;
                        String openTime2 = sangam.getIntent().getExtras().getString("close");
                        boolean isBefore2 = BidLive.isBeforeCloseTime(sangam, openTime2);
                        if (isBefore2) {
                            ((BidLiveTask) target).activity.openRadio.setVisibility(View.GONE);
                            ((BidLiveTask) target).activity.closeRadio.setVisibility(View.VISIBLE);
                            ((BidLiveTask) target).activity.closeRadio.setChecked(true);
                            ((BidLiveTask) target).activity.pendingKey = "close";
                        } else {
                            ((BidLiveTask) target).activity.openRadio.setVisibility(View.GONE);
                            ((BidLiveTask) target).activity.closeRadio.setVisibility(View.GONE);
                            ((BidLiveTask) target).activity.bidNowButton.setVisibility(View.GONE);
                            ((BidLiveTask) target).activity.pendingKey = "null";
                            // Past both times, pendingKey becomes the literal string "null" and
                            // the bid button is hidden. Any exception while inflating or showing
                            // the dialog is swallowed, leaving the screen without inputs and
                            // without the dialog.
                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(((BidLiveTask) target).activity);
                                View marketClosedLayout = LayoutInflater.from(((BidLiveTask) target).activity).inflate(R.layout.closed, null);
                                builder.setView(marketClosedLayout);
                                TextView okay = marketClosedLayout.findViewById(R.id.okay);
                                // BackClickListener code 7 receives this handler, so it can reach
                                // the BidLive screen through `target`.
                                okay.setOnClickListener(new BackClickListener(7, this));
                                ((BidLiveTask) target).activity.pendingRequest = builder.create();
                                ((BidLiveTask) target).activity.pendingRequest.show();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Input length follows the play type: one digit for Single Digit, two for Jodi
                    // Digit, and three for each Panna type. Any other play type keeps the current
                    // filter and hint.
                    if (((BidLiveTask) target).activity.playType.equalsIgnoreCase("Single Digit")) {
                        ((BidLiveTask) target).activity.bidDigit1.setEms(1);
                        ((BidLiveTask) target).activity.bidDigitLayout.setHint("ENTER SINGLE DIGIT");
                        ((BidLiveTask) target).activity.bidDigit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                    } else if (((BidLiveTask) target).activity.playType.equalsIgnoreCase("Jodi Digit")) {
                        ((BidLiveTask) target).activity.bidDigit1.setEms(2);
                        ((BidLiveTask) target).activity.bidDigitLayout.setHint("ENTER JODI");
                        ((BidLiveTask) target).activity.bidDigit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                        ((BidLiveTask) target).activity.playTypeGroup.setVisibility(View.GONE);
                        ((BidLiveTask) target).activity.sessionLabel.setVisibility(View.GONE);
                        ((BidLiveTask) target).activity.pendingKey = "Jodi Digit";
                    } else if (((BidLiveTask) target).activity.playType.equalsIgnoreCase("Single Panna")) {
                        ((BidLiveTask) target).activity.bidDigit1.setEms(3);
                        ((BidLiveTask) target).activity.bidDigitLayout.setHint("ENTER SINGLE PANA");
                        ((BidLiveTask) target).activity.bidDigit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    } else if (((BidLiveTask) target).activity.playType.equalsIgnoreCase("Double Panna")) {
                        ((BidLiveTask) target).activity.bidDigit1.setEms(3);
                        ((BidLiveTask) target).activity.bidDigitLayout.setHint("ENTER DOUBLE PANA");
                        ((BidLiveTask) target).activity.bidDigit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    } else if (((BidLiveTask) target).activity.playType.equalsIgnoreCase("Triple Panna")) {
                        ((BidLiveTask) target).activity.bidDigit1.setEms(3);
                        ((BidLiveTask) target).activity.bidDigitLayout.setHint("ENTER TRIPLE PANA");
                        ((BidLiveTask) target).activity.bidDigit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    }
                } else {
                    ((BidLiveTask) target).activity.loadMarketData();
                }
                // Jodi Digit above overwrites pendingKey with "Jodi Digit" and hides the session
                // chooser. It does so even after the closed-market branch has set "null".
                break;
            // Reply to a BidLive submission, handled like kind 16 except that only one digit input
            // and the points input are cleared.
            case 21:
                if (response.isSuccessful()) {
                    if (!((BidPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        BidPojo pojo = (BidPojo) response.body();
                        ((BidLiveTask) target).activity.progressBar.setVisibility(View.GONE);
                        ((BidLiveTask) target).activity.submitCard.setVisibility(View.VISIBLE);
                        ToastHelper.show(3, ((BidLiveTask) target).activity.getApplicationContext(), pojo.getMsg());
                        return;
                    }
                    BidLive sangam = ((BidLiveTask) target).activity;
                    sangam.loadBidStatus();
                    BidPojo pojo = (BidPojo) response.body();
                    ToastHelper.show(1, ((BidLiveTask) target).activity.getApplicationContext(), pojo.getMsg());
                    ((BidLiveTask) target).activity.refreshPlayerData();
                    ((BidLiveTask) target).activity.playTypeGroup.setSelected(false);
                    ((BidLiveTask) target).activity.bidDigit1.getText().clear();
                    ((BidLiveTask) target).activity.bidPoints1.getText().clear();
                } else {
                    ToastHelper.show(3, ((BidLiveTask) target).activity.getApplicationContext(), "Contact Customer Support");
                }
                ((BidLiveTask) target).activity.progressBar.setVisibility(View.GONE);
                ((BidLiveTask) target).activity.submitCard.setVisibility(View.VISIBLE);
                break;
            // Points-balance reply for the BidType screen. An HTTP error loads the bid history
            // again, while a status other than "true" does nothing.
            case 22:
                if (response.isSuccessful()) {
                    HomeUserPojo userPojo;
                    if (((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        // Any exception, such as null user data, is swallowed and the balance text
                        // keeps its old value.
                        try {
                            userPojo = (HomeUserPojo) response.body();
                            HomeUserDataPojo homeUserDataPojo = userPojo.getData();
                            ((BidType) ((PointsTask) target).target).coinBalance.setText(String.valueOf(homeUserDataPojo.getPoints()));
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    PointsTask holder = (PointsTask) target;
                    ((BidType) holder.target).loadBidHistory((String) holder.arg);
                }
                break;
            // Server-time reply that decides whether the BidLive screen may open.
            case 23:
                checkOpenTime(response);
                break;
            // Unlike kind 22, a reply whose status is not "true" also triggers a reload with the
            // stored argument.
            case 24:
                if (response.isSuccessful() && ((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                    HomeUserPojo userPojo;
                    try {
                        userPojo = (HomeUserPojo) response.body();
                        HomeUserDataPojo homeUserDataPojo = userPojo.getData();
                        ((Bids) ((PointsTask) target).target).coinBalance.setText(String.valueOf(homeUserDataPojo.getPoints()));
                    } catch (Exception ignored) {
                    }
                } else {
                    PointsTask holder = (PointsTask) target;
                    ((Bids) holder.target).loadBidsForKey((String) holder.arg);
                }
                break;
            case 26:
                applyGameRates(response);
                break;
            case 28:
                applyUserData(response);
                break;
            default:
                // Reads the reply as a Gson JsonElement and copies it into a JSONObject through
                // its JSON text. Both JSON libraries are used because the keys are read with
                // org.json.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson((JsonElement) response.body()));
                        SharedPreferences sharedPreferences2 = ((LoginActivity) ((SelectedTask) target).target)
                                .getSharedPreferences(((LoginActivity) ((SelectedTask) target).target).getPackageName(), Context.MODE_PRIVATE);
                        // Arguments are evaluated before commit(), so if any key is missing,
                        // getString throws before commit() runs. In that case nothing is written
                        // and the link is hidden.
                        sharedPreferences2.edit()
                                .putString("supportNumber", jsonObject.getString("supportNumber"))
                                .putString("upi_id", jsonObject.getString("upi_id"))
                                .putString("minimum_deposit", jsonObject.getString("minimum_deposit"))
                                .putString("minimum_withdrawal", jsonObject.getString("minimum_withdrawal"))
                                .putString("app_version", jsonObject.getString("app_version"))
                                .putString("withdraw_timing", jsonObject.getString("withdraw_timing"))
                                .putString("deposit_msg", jsonObject.getString("deposit_msg"))
                                .commit();
                        ((LoginActivity) ((SelectedTask) target).target).supportLink.setVisibility(View.VISIBLE);
                        ((LoginActivity) ((SelectedTask) target).target).supportLink.setText(jsonObject.getString("supportNumber"));
                    } catch (Exception e) {
                        // The exception message is read and not used; the only visible effect is
                        // hiding the support link.
                        e.getMessage();
                        ((LoginActivity) ((SelectedTask) target).target).supportLink.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Reads a string from the Bundle in `target`. A "gcm.n." key that is absent is retried under
     * its "gcm.notification." form, e.g. "gcm.n.title" falls back to "gcm.notification.title".
     */
    public final String getParam(String str) {
        BaseBundle bundle = (Bundle) target;
        // fall back to the long "gcm.notification." form of a "gcm.n." key
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String hyphenKey;
            if (!str.startsWith("gcm.n.")) {
                hyphenKey = str;
            } else {
                hyphenKey = str.replace("gcm.n.", "gcm.notification.");
            }
            // The long key is used only if it exists. Otherwise the original key is read, which
            // gives null because it was already absent.
            if (((Bundle) target).containsKey(hyphenKey)) {
                str = hyphenKey;
            }
        }
        // Bundle.getString returns null for a missing key, and also when the stored value is not a
        // String.
        return bundle.getString(str);
    }

    /**
     * Home-screen user reply. A successful HTTP reply with status "true" saves name and player id,
     * then fills the header and rebuilds the menu. Any other reply calls loadUserInfo again with
     * the stored argument.
     */
    private void applyUserData(Response response) {
        HomeUserPojo userPojo;
        if (response.isSuccessful()) {
            if (((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                try {
                    userPojo = (HomeUserPojo) response.body();
                    HomeUserDataPojo homeUserDataPojo = userPojo.getData();
                    // The text views and menu are updated only when the preference commit
                    // succeeds. A failed write leaves the previous values on screen.
                    if (((Home) ((ApiTask) target).target)
                            .getSharedPreferences(((Home) ((ApiTask) target).target).getPackageName(), Context.MODE_PRIVATE)
                            .edit()
                            .putString("name", homeUserDataPojo.getName())
                            .putString("player_id", homeUserDataPojo.getPlayerId())
                            .commit()) {
                        ((Home) ((ApiTask) target).target).balanceText.setText(String.valueOf(homeUserDataPojo.getPoints()));
                        ((Home) ((ApiTask) target).target).userNameText.setText(String.valueOf(homeUserDataPojo.getName()));
                        ((Home) ((ApiTask) target).target).userMobileText.setText(String.valueOf(homeUserDataPojo.getMobile()));
                        ((Home) ((ApiTask) target).target).menuAdapter = new RecordAdapter(((Home) ((ApiTask) target).target), ((Home) ((ApiTask) target).target).menuTitles, ((Home) ((ApiTask) target).target).menuIcons);
                        ((Home) ((ApiTask) target).target).menuList.setAdapter(((Home) ((ApiTask) target).target).menuAdapter);
                        ((Home) ((ApiTask) target).target).menuAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
                // Exceptions from the update are swallowed, and this return stops them from
                // leading to a reload below.
                return;
            }
        }
        ApiTask task = (ApiTask) target;
        ((Home) task.target).loadUserInfo((String) task.arg);
    }

    /**
     * Server-time check before opening BidLive. Before the cut-off it starts the screen; otherwise
     * it shows the closed-market dialog. An HTTP error calls openBidPage again.
     */
    private void checkOpenTime(Response response) {
        if (response.isSuccessful()) {
            CurrentTimePojo timePojo = (CurrentTimePojo) response.body();
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, timePojo.getHour());
            cal.set(Calendar.MINUTE, timePojo.getMinute());
            cal.set(Calendar.SECOND, timePojo.getSeconds());
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
            ((BidTypeTask) target).bidType.selectedType = dateFormat.format(cal.getTime());
            // The task's `marketName` is parsed as an "H:mm" time; a value without a colon or with
            // non-digits throws before any screen change.
            String openTime = ((BidTypeTask) target).marketName;
            Calendar cal1 = Calendar.getInstance();
            String[] time = openTime.split(":");
            int hour = Integer.parseInt(time[0]);
            int minute = Integer.parseInt(time[1]);
            cal1.set(Calendar.HOUR_OF_DAY, hour);
            cal1.set(Calendar.MINUTE, minute);
            cal1.set(Calendar.SECOND, 0);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
            String closeTime = dateFormat2.format(cal1.getTime());
            // Same string comparison as kind 15: the server's time of day against the cut-off on
            // the same date.
            if (((BidTypeTask) target).bidType.selectedType.compareTo(closeTime) < 0) {
                // If starting the activity throws, it is tried once more with
                // FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs. An exception in the
                // retry propagates out of the callback.
                try {
                    ((BidTypeTask) target).bidType.startActivity(new Intent(((BidTypeTask) target).bidType, BidLive.class)
                            .putExtra("play_type", ((BidTypeTask) target).time)
                            .putExtra("market_name", ((BidTypeTask) target).bidType.marketName)
                            .putExtra("open", ((BidTypeTask) target).bidType.openTime)
                            .putExtra("close", ((BidTypeTask) target).bidType.closeTime));
                } catch (Exception ignored) {
                    ((BidTypeTask) target).bidType.startActivity(new Intent(((BidTypeTask) target).bidType, BidLive.class)
                            .putExtra("play_type", ((BidTypeTask) target).time)
                            .putExtra("market_name", ((BidTypeTask) target).bidType.marketName)
                            .putExtra("open", ((BidTypeTask) target).bidType.openTime)
                            .putExtra("close", ((BidTypeTask) target).bidType.closeTime)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                ((BidTypeTask) target).bidType.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                ((BidTypeTask) target).bidType.findViewById(R.id.layout2).setVisibility(View.GONE);
                // The closed-market path shows layout1, hides layout2, and then tries to show the
                // dialog. Dialog errors are swallowed so the layout change stays.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(((BidTypeTask) target).bidType);
                    View marketClosedLayout = LayoutInflater.from(((BidTypeTask) target).bidType).inflate(R.layout.closed, null);
                    builder.setView(marketClosedLayout);
                    TextView okay = marketClosedLayout.findViewById(R.id.okay);
                    // BackClickListener code 10 receives this handler to reach the BidType screen
                    // through `target`.
                    okay.setOnClickListener(new BackClickListener(10, this));
                    ((BidTypeTask) target).bidType.pendingRequest = builder.create();
                    ((BidTypeTask) target).bidType.pendingRequest.show();
                } catch (Exception ignored) {
                }
            }
        } else {
            ((BidTypeTask) target).bidType.openBidPage(((BidTypeTask) target).time, ((BidTypeTask) target).marketName);
        }
    }

    /**
     * Text value of a push parameter. A literal value under `key` wins; otherwise the string
     * resource named by key + "_loc_key" is looked up in `packageName`, and formatted with key +
     * "_loc_args" when that is a JSON array. It returns null when no text can be produced.
     */
    public final String getLocalizedParam(Resources res, String packageName, String key) {
        String value = getParam(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getParam(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource has that name. That case logs a warning
        // and falls back to null.
        int resourceId = res.getIdentifier(locKey, "string", packageName);
        if (resourceId == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        // Every array element becomes a String through optString, so numbers and booleans are
        // passed as their text. Example: args ["3"] with a resource "%1$s new" give "3 new".
        JSONArray jsonArray = getJsonArrayParam(key + "_loc_args");
        Object[] args = null;
        if (jsonArray != null) {
            int size = jsonArray.length();
            args = new String[size];
            for (int i = 0; i < size; i++) {
                args[i] = jsonArray.optString(i);
            }
        }
        // Without args the raw resource string is returned, with no formatting applied.
        if (args == null) {
            return res.getString(resourceId);
        }
        // A format that needs more arguments than were sent throws MissingFormatArgumentException,
        // which logs the args and gives null.
        try {
            return res.getString(resourceId, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Game-rate reply for the GameRat screen. It fills seven rate fields from the first data
     * entry, shows the content and hides the spinner.
     */
    private void applyGameRates(Response response) {
        if (response.isSuccessful()) {
            // A status other than "true" hides both content and spinner and shows the server
            // message, with no reload.
            if (((GRatePojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                try {
                    // Only the first entry is used. An empty list makes get(0) throw, and the
                    // catch then hides content and spinner with no message.
                    GRateDataPojo gRateDataPojo = (GRateDataPojo) ((GRatePojo) response.body()).getData().get(0);
                    ((GameRat) ((SelectedTask) target).target).singleRate.setText(String.valueOf(gRateDataPojo.getSingle()));
                    ((GameRat) ((SelectedTask) target).target).jodiRate.setText(String.valueOf(gRateDataPojo.getJodi()));
                    ((GameRat) ((SelectedTask) target).target).singlePattiRate.setText(String.valueOf(gRateDataPojo.getSinglepana()));
                    ((GameRat) ((SelectedTask) target).target).doublePattiRate.setText(String.valueOf(gRateDataPojo.getDoublepana()));
                    ((GameRat) ((SelectedTask) target).target).triplePattiRate.setText(String.valueOf(gRateDataPojo.getTriplepana()));
                    ((GameRat) ((SelectedTask) target).target).halfSangamRate.setText(String.valueOf(gRateDataPojo.getHalfsangam()));
                    ((GameRat) ((SelectedTask) target).target).fullSangamRate.setText(String.valueOf(gRateDataPojo.getFullsangam()));
                    ((GameRat) ((SelectedTask) target).target).contentLayout.setVisibility(View.VISIBLE);
                    ((GameRat) ((SelectedTask) target).target).spinner.setVisibility(View.GONE);
                } catch (Exception ignored) {
                    ((GameRat) ((SelectedTask) target).target).contentLayout.setVisibility(View.GONE);
                    ((GameRat) ((SelectedTask) target).target).spinner.setVisibility(View.GONE);
                }
            } else {
                ((GameRat) ((SelectedTask) target).target).contentLayout.setVisibility(View.GONE);
                ((GameRat) ((SelectedTask) target).target).spinner.setVisibility(View.GONE);
                ToastHelper.show(3, ((GameRat) ((SelectedTask) target).target).getApplicationContext(), "" + ((GRatePojo) response.body()).getMsg());
            }
            // Returns so that only a failed HTTP reply reaches the reload below.
            return;
        }
        // request failed, reload rates
        GameRat gameRat = (GameRat) ((SelectedTask) target).target;
        gameRat.loadRates();
    }

}
