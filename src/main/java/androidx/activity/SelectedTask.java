/*
 * Dispatches on taskId to one of about thirty unrelated jobs, each casting the shared target to
 * the type that job expects, so a taskId paired with a target of another type fails with
 * ClassCastException when run. run() is the only entry point; cases 9, 15, 16 and the default hand
 * off to private helpers, and case 9's helper calls collectInvalidatedTableIds between the
 * database's B() and g() calls. Several cases pass this same object onward, to postOnAnimation in
 * case 5 or to network callbacks in the request cases, so one instance can be run or referenced
 * again after run() returns. Any taskId outside 0 to 28 runs the withdraw form submission.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a2_2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.Worker;

import toast.ToastHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.Bids;
import com.pelvorix.spgroup.DefaultActivity;
import com.pelvorix.spgroup.GameRat;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.LoginActivity;
import com.pelvorix.spgroup.PayStatus;
import com.pelvorix.spgroup.Splash;
import com.pelvorix.spgroup.Wins;
import com.pelvorix.spgroup.Withdr;

import g.y0_2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;


import app.callback.ResponseCallback;
import app.core.ResponseHandler;
import app.ui.ActionClickListener;
import app.ui.BidHalfSangamClickListener;
import app.ui.PointsUpdater;
import app.ui.WithdrawClickListener;

/**
 * Runs one of several unrelated tasks, selected by {@code taskId}, on {@code target}.
 */
public final class SelectedTask implements Runnable {
    /**
     * Picks the case in run(); 0 to 28 have their own case and every other value, negative
     * included, falls to submitWithdrawRequest.
     */
    public final int taskId;
    /**
     * Cast anew inside every case and never null-checked here, so a null target fails with
     * NullPointerException in whichever case first dereferences it.
     */
    public final Object target;

    public SelectedTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Reads the invalidated table ids while holding the read lock of a.h, then notifies every
     * entry in j with that set after the lock is released. Collection runs after database.B(); w()
     * is reached only when collection returns normally, and g() always follows. SQLite and
     * IllegalStateException failures are logged and treated as an empty set, so no one is notified
     * for that run.
     */
    private void syncInvalidationTracker() {
        h1.m_2 invalidationTracker = (h1.m_2) this.target;
        Lock lock = invalidationTracker.a.h.readLock();
        lock.lock();
        Set invalidatedIds;
        try {
            try {
                // Short-circuit order matters: if b() is false, f is left untouched; otherwise
                // compareAndSet tests and clears f in one atomic step, so of two concurrent runs
                // at most one gets past it. If f was true but S() is true, f is already cleared
                // and the run still returns.
                if (!invalidationTracker.b() || !invalidationTracker.f.compareAndSet(true, false) || invalidationTracker.a.g().L().S()) {
                    return;
                }
                l1.b_2 database = invalidationTracker.a.g().L();
                database.B();
                try {
                    invalidatedIds = collectInvalidatedTableIds();
                    database.w();
                } finally {
                    // In finally so every B() is matched by g(), even when collection throws and
                    // w() above is skipped.
                    database.g();
                }
            } catch (SQLiteException e) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                // An empty set makes the notification block below do nothing.
                invalidatedIds = Collections.emptySet();
            } catch (IllegalStateException e) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                invalidatedIds = Collections.emptySet();
            }
        } finally {
            // Released before notification, so the observer calls below run without the read lock
            // held.
            lock.unlock();
        }
        if (!invalidatedIds.isEmpty()) {
            // j is iterated while holding its own monitor; each entry's value gets the same id
            // set, and the loop exits through the return once the iterator is exhausted.
            synchronized (invalidationTracker.j) {
                Iterator iterator = invalidationTracker.j.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    } else {
                        ((h1.l_2) ((Map.Entry) iterator.next()).getValue()).a(invalidatedIds);
                    }
                }
            }
        }
    }

    /**
     * Everything happens under the monitor of target.a. When b() is false on entry nothing is
     * done. Otherwise the tag j is logged as force-released and d() runs; if b() still reports
     * true after that, c is set to 1 and e() runs as a second attempt.
     */
    private void releaseWakeLockOnTimeout() {
        synchronized (((o4.a_2) this.target).a) {
            if (((o4.a_2) this.target).b()) {
                Log.e("WakeLock", ((o4.a_2) this.target).j + " ** IS FORCE-RELEASED ON TIMEOUT **");
                ((o4.a_2) this.target).d();
                if (((o4.a_2) this.target).b()) {
                    ((o4.a_2) this.target).c = 1;
                    ((o4.a_2) this.target).e();
                }
            }
        }
    }

    private void releaseHeldResource() {
        // m is read and used inside the same monitor of l; a null m makes this a no-op.
        synchronized (((p4.l_2) this.target).l) {
            Object held = ((p4.l_2) this.target).m;
            if (held != null) {
                ((p4.c_2) held).b();
            }
        }
    }

    /**
     * Checks the withdraw form in order (payment method, account number, then points) and stops at
     * the first failure, clearing that field, setting an error on it and focusing it. Only when
     * every check passes does it hide the points card, show the spinner and enqueue addWid, whose
     * reply goes to a ResponseCallback built with 24 and this task. Nothing at all happens when
     * playerKey is empty.
     */
    private void submitWithdrawRequest() {
        if (!((WithdrawClickListener) this.target).withdraw.playerKey.equalsIgnoreCase("")) {
            Withdr withdraw = ((WithdrawClickListener) this.target).withdraw;
            // Keyboard hiding is best effort: getCurrentFocus() can return null, and any exception
            // here is swallowed so validation still runs.
            try {
                ((InputMethodManager) withdraw.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(withdraw.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
            }
            try {
                // The literal text null marks that no method is chosen; in that case control skips
                // to the toast asking to select a payment method.
                if (!((WithdrawClickListener) this.target).withdraw.selectedMethod.equalsIgnoreCase("null")) {
                    if (!TextUtils.isEmpty(((WithdrawClickListener) this.target).withdraw.numberInput.getText().toString().trim())) {
                        // isDigitsOnly returns true for empty text, so the isEmpty test is also
                        // needed. Digit-only text can still overflow int, such as ten nines;
                        // parseInt then throws and the catch below reports it as invalid points.
                        if (TextUtils.isDigitsOnly(((WithdrawClickListener) this.target).withdraw.pointInput.getText().toString().trim()) && !TextUtils.isEmpty(((WithdrawClickListener) this.target).withdraw.pointInput.getText().toString().trim())) {
                            try {
                                // Three bounds in order: above zero, at least minimumWithdraw, at
                                // most selectedIndex, which the error text calls the account
                                // balance and which is also sent as addWid's third argument. With
                                // minimum 500 and selectedIndex 800, 600 is submitted, 400 gets
                                // the minimum error and 900 the insufficient-points error.
                                if (Integer.parseInt(((WithdrawClickListener) this.target).withdraw.pointInput.getText().toString().trim()) > 0) {
                                    if (Integer.parseInt(((WithdrawClickListener) this.target).withdraw.pointInput.getText().toString().trim()) >= ((WithdrawClickListener) this.target).withdraw.minimumWithdraw) {
                                        if (Integer.parseInt(((WithdrawClickListener) this.target).withdraw.pointInput.getText().toString().trim()) <= ((WithdrawClickListener) this.target).withdraw.selectedIndex) {
                                            ((WithdrawClickListener) this.target).withdraw.addPointCard.setVisibility(View.GONE);
                                            ((WithdrawClickListener) this.target).withdraw.spinProgress.setVisibility(View.VISIBLE);
                                            // Date is formatted day/month/year and time as 12-hour
                                            // with an AM/PM marker, both from the device clock at
                                            // submission; the status is always sent as processing.
                                            RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).addWid(((WithdrawClickListener) this.target).withdraw.playerKey, ((WithdrawClickListener) this.target).withdraw.pointInput.getText().toString().trim(), String.valueOf(((WithdrawClickListener) this.target).withdraw.selectedIndex), ((WithdrawClickListener) this.target).withdraw.selectedMethod, ((WithdrawClickListener) this.target).withdraw.numberInput.getText().toString().trim(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()), new SimpleDateFormat("hh:mm aa").format(new Date()), "processing").enqueue(new ResponseCallback(24, this));
                                            return;
                                        }
                                        ((WithdrawClickListener) this.target).withdraw.pointInput.getText().clear();
                                        ((WithdrawClickListener) this.target).withdraw.pointInput.setError("You Don't Have Sufficient Point in Your Account");
                                    } else {
                                        ((WithdrawClickListener) this.target).withdraw.pointInput.getText().clear();
                                        ((WithdrawClickListener) this.target).withdraw.pointInput.setError("Minimum Withdraw Points is " + ((WithdrawClickListener) this.target).withdraw.minimumWithdraw);
                                    }
                                } else {
                                    ((WithdrawClickListener) this.target).withdraw.pointInput.getText().clear();
                                    ((WithdrawClickListener) this.target).withdraw.pointInput.setError("Please Enter Valid Points");
                                }
                                ((WithdrawClickListener) this.target).withdraw.pointInput.requestFocus();
                                // Every points error path, after clearing and flagging the field,
                                // focuses it and returns here, so the number-field messages below
                                // are never shown with it.
                                return;
                            } catch (Exception e) {
                                ((WithdrawClickListener) this.target).withdraw.pointInput.getText().clear();
                                ((WithdrawClickListener) this.target).withdraw.pointInput.setError("Please Enter Valid Points");
                            }
                        } else {
                            ((WithdrawClickListener) this.target).withdraw.pointInput.getText().clear();
                            ((WithdrawClickListener) this.target).withdraw.pointInput.setError("Please Enter Valid Points");
                        }
                        ((WithdrawClickListener) this.target).withdraw.pointInput.requestFocus();
                        return;
                    }
                    if (((WithdrawClickListener) this.target).withdraw.selectedMethod.equalsIgnoreCase("null")) {
                        return;
                    }
                    // Reached only with an empty number field. The message depends on the method:
                    // Upi Id asks for a valid UPI id, any other method is named in the text, so a
                    // method Bank gives Please Enter Valid Bank Number.
                    if (!((WithdrawClickListener) this.target).withdraw.selectedMethod.equalsIgnoreCase("Upi Id")) {
                        ((WithdrawClickListener) this.target).withdraw.numberInput.getText().clear();
                        ((WithdrawClickListener) this.target).withdraw.numberInput.setError("Please Enter Valid " + ((WithdrawClickListener) this.target).withdraw.selectedMethod + " Number");
                    } else {
                        ((WithdrawClickListener) this.target).withdraw.numberInput.getText().clear();
                        ((WithdrawClickListener) this.target).withdraw.numberInput.setError("Please Enter Valid Upi Id");
                    }
                    ((WithdrawClickListener) this.target).withdraw.numberInput.requestFocus();
                    return;
                }
                // Reached only when no method is chosen. The surrounding catch discards any
                // exception from the whole form check, leaving the form as it was.
                ToastHelper.show(2, ((WithdrawClickListener) this.target).withdraw.getApplicationContext(), "Please Select Payment Method");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Every case ends in return or throw, so no case falls through to the next; scrollFinished is
     * used only by case 5.
     */
    @Override // java.lang.Runnable
    public final void run() {
        boolean scrollFinished = false;
        switch (this.taskId) {
            case 0:
                // Both catch blocks swallow only the exception whose message matches the exact
                // text shown, covering a back press after state was saved and one after the
                // fragment host is gone; any other message is rethrown unchanged.
                try {
                    ((ComponentActivity) this.target).onBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 1:
                // Rebuilds the options menu through the window callback i. Item-change dispatch is
                // paused so the clear and refill are not reported one item at a time, and the
                // finally block resumes it even if a callback throws.
                y0_2 actionBar = (y0_2) this.target;
                Window.Callback callback = actionBar.i;
                Menu menu = actionBar.d0();
                // A menu that is not a MenuBuilder is still rebuilt, just without pausing
                // dispatch.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If onCreatePanelMenu returns false, onPreparePanel is not called; either
                    // refusal leaves the menu empty.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 2:
                h.h_2 drawable = (h.h_2) this.target;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 3:
                a2_2 widget = (a2_2) this.target;
                widget.u = null;
                widget.drawableStateChanged();
                return;
            case 4:
                // Toolbar keeps its menu view and presenter private; showOverflowMenu() does the same
                // null checks and shows the overflow menu.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 5:
                // Runs one animation frame of auto-scroll and, while scrolling continues, reposts
                // itself; x gates the whole loop and is cleared when scrolling stops.
                s0.g_2 autoScroller = (s0.g_2) this.target;
                if (autoScroller.x) {
                    // On the first frame after v is set, scroller j restarts: start time e and
                    // last-delta time f become now, g becomes -1 so no stop time applies, and h is
                    // set to 0.5.
                    if (autoScroller.v) {
                        autoScroller.v = false;
                        s0.a_2 scroller = autoScroller.j;
                        scroller.f = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.h = 0.5f;
                    }
                    s0.a_2 clampedScroller = ((s0.g_2) this.target).j;
                    // Scrolling counts as finished once a stop time g has been set and its
                    // duration i has passed; with g 1000 and i 500, any frame after 1500 finishes.
                    if (clampedScroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > clampedScroller.g + clampedScroller.i) {
                        scrollFinished = true;
                    }
                    // When finished, or when f() returns false, x is cleared below and nothing is
                    // reposted, ending the loop.
                    if (!scrollFinished && ((s0.g_2) this.target).f()) {
                        s0.g_2 activeScroller = (s0.g_2) this.target;
                        // w makes the first scrolled frame send one ACTION_CANCEL to target l, so
                        // the touch that started the scroll is cancelled there; the event is
                        // recycled after dispatch.
                        if (activeScroller.w) {
                            activeScroller.w = false;
                            long cancelTime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            activeScroller.l.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        s0.a_2 deltaScroller = ((s0.g_2) this.target).j;
                        // f is set to now on restart and after every delta, so a zero here means
                        // the restart block never ran for this scroller.
                        if (deltaScroller.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = deltaScroller.a(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - deltaScroller.f;
                        deltaScroller.f = currentAnimationTimeMillis;
                        // The factor 4v minus 4v squared is 0 at v 0 and 1 and peaks at 1 for v
                        // 0.5; it is scaled by elapsed milliseconds and d. With elapsed 16, v 0.5
                        // and d 2 the delta is 16 times 1 times 2, which is 32 pixels; the int
                        // cast truncates toward zero.
                        int delta = (int) (elapsed * ((value * 4.0f) + ((-4.0f) * value * value)) * deltaScroller.d);
                        ListViewCompat.scrollListBy(((s0.g_2) this.target).z, delta);
                        View scrollTarget = ((s0.g_2) this.target).l;
                        // Posting this same task again runs the next frame of the loop.
                        ViewCompat.postOnAnimation(scrollTarget, this);
                        return;
                    }
                    ((s0.g_2) this.target).x = false;
                    return;
                }
                return;
            case 6:
                ((v0.e_2) this.target).q(0);
                return;
            case 7:
                // Peeks the drawer on edge a: if it is unlocked and shows less than the edge size
                // o, it is moved through b.t so that o pixels are visible, the opposite drawer is
                // closed, and all children receive a touch cancel.
                x0.f_2 dragCallback = (x0.f_2) this.target;
                int edgeSize = dragCallback.b.o;
                boolean fromLeft = dragCallback.a == Gravity.LEFT;
                DrawerLayout drawerLayout = dragCallback.d;
                View drawer;
                int targetLeft;
                if (fromLeft) {
                    drawer = findDrawerWithGravity(drawerLayout, Gravity.LEFT);
                    // For a left drawer the target left edge is minus its width plus the edge; a
                    // 300 px drawer with a 20 px edge gives -280, leaving 20 px on screen. With no
                    // drawer the value is unused since the check below needs a drawer.
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = findDrawerWithGravity(drawerLayout, Gravity.RIGHT);
                    // For a right drawer the left edge goes to layout width minus the edge, so
                    // 1080 and 20 give 1060.
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Moves only a drawer less exposed than the peek: a left drawer whose left is
                // still below the target, or a right drawer whose left is still beyond it; locked
                // drawers are never moved.
                if (drawer != null && ((fromLeft && drawer.getLeft() < targetLeft) || (!fromLeft && drawer.getLeft() > targetLeft)) && drawerLayout.getDrawerLockMode(drawer) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    x0.d_2 layoutParams = (x0.d_2) drawer.getLayoutParams();
                    dragCallback.b.t(drawer, targetLeft, drawer.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    int otherGravity = dragCallback.a == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
                    DrawerLayout otherLayout = dragCallback.d;
                    View otherDrawer = findDrawerWithGravity(otherLayout, otherGravity);
                    if (otherDrawer != null) {
                        otherLayout.closeDrawer(otherDrawer, true);
                    }
                    // DrawerLayout keeps its "child touches cancelled" flag private, so the cancel
                    // event goes to the children on every peek.
                    {
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent drawerCancelEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        // The single cancel event is dispatched to each child in turn and recycled
                        // only after the loop.
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(drawerCancelEvent);
                        }
                        drawerCancelEvent.recycle();
                    }
                    return;
                }
                return;
            case 8:
                // The pending value is taken and f reset to k inside one critical section on a, so
                // a value stored after this point stays for the next run; e() then receives the
                // taken value outside the lock.
                Object dataLock = ((androidx.lifecycle.z_2) this.target).a;
                Object pendingValue;
                synchronized (dataLock) {
                    pendingValue = ((androidx.lifecycle.z_2) this.target).f;
                    ((androidx.lifecycle.z_2) this.target).f = androidx.lifecycle.z_2.k;
                }
                ((androidx.lifecycle.z_2) this.target).e(pendingValue);
                return;
            case 9:
                syncInvalidationTracker();
                return;
            case 10:
                // Worker's future is package-private: startWork() is the public call that runs
                // doWork() and sets that future to its result, or to the error it throws.
                ((Worker) this.target).startWork();
                return;
            case 11:
                com.bumptech.glide.r_2 requestManager = (com.bumptech.glide.r_2) this.target;
                requestManager.l.e(requestManager);
                return;
            case 12:
                o2.c_2 activeResources = (o2.c_2) this.target;
                // Drains the reference queue for as long as the thread runs.
                while (true) {
                    try {
                        while (true) {
                            // remove() is called in an endless loop with each result passed to b;
                            // on InterruptedException the interrupt flag is restored and the outer
                            // loop calls remove() again, so this case never returns.
                            activeResources.b((o2.b_2) activeResources.c.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 13:
                h3.b_2 frameTicker = (h3.b_2) this.target;
                // Only while l is set and j is present: j.e gets the milliseconds since the
                // previous frame time m, m becomes now, and o is posted on handler n for the next
                // frame. With m 1000 and now 1016, e receives 16.
                if (frameTicker.l && frameTicker.j != null) {
                    long frameTime = SystemClock.uptimeMillis();
                    ((androidx.emoji2.text.s_2) frameTicker.j).e(frameTime - frameTicker.m);
                    frameTicker.m = frameTime;
                    ((Handler) frameTicker.n).post((Runnable) frameTicker.o);
                    return;
                }
                return;
            case 14:
                IOException timeoutException = new IOException("TIMEOUT");
                // The warning is logged only when b accepts the TIMEOUT exception, that is, when
                // it returns true.
                if (((p4.i_2) this.target).b(timeoutException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 15:
                releaseWakeLockOnTimeout();
                return;
            case 16:
                releaseHeldResource();
                return;
            case 17:
                z3.j_2 settleRunnable = (z3.j_2) this.target;
                // c is cleared first. If dragHelper exists and g() returns true, a(d) is called
                // again to keep going; otherwise a sheet still in STATE_SETTLING is set to target
                // state d, and any other state is left as it is.
                settleRunnable.c = false;
                v0.e_2 dragHelper = settleRunnable.dragHelper;
                if (dragHelper != null && dragHelper.g()) {
                    settleRunnable.a(settleRunnable.d);
                    return;
                }
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.b;
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    bottomSheetBehavior.setState(settleRunnable.d);
                    return;
                }
                return;
            case 18:
                // Checks the points to add, then routes by the stored app version: upi posts a
                // PointsUpdater when online, website opens PayStatus with the amount and player
                // details, and any other value opens a chat link to the support number with a
                // prefilled message. Non-numeric or overflowing text lands in the catch, which
                // clears the field and flags it.
                try {
                    if (Integer.parseInt(((ActionClickListener) this.target).activity.pointsInput.getText().toString().trim()) > 0) {
                        if (Integer.parseInt(((ActionClickListener) this.target).activity.pointsInput.getText().toString().trim()) >= ((ActionClickListener) this.target).activity.minimumDeposit) {
                            if (GetSharedPref.getAppversion(((ActionClickListener) this.target).activity).equalsIgnoreCase("upi")) {
                                Add add = ((ActionClickListener) this.target).activity;
                                String trim = ((ActionClickListener) this.target).activity.pointsInput.getText().toString().trim();
                                if (CheckInternet.checkConnection(add)) {
                                    new Handler().post(new PointsUpdater(add, trim, 2));
                                } else {
                                    ToastHelper.show(3, add.getApplicationContext(), "Please Check Your Internet");
                                }
                                ((ActionClickListener) this.target).activity.enteredPoints = ((ActionClickListener) this.target).activity.pointsInput.getText().toString().trim();
                                return;
                            }
                            Context launcher;
                            Intent intent;
                            if (GetSharedPref.getAppversion(((ActionClickListener) this.target).activity).equalsIgnoreCase("website")) {
                                launcher = ((ActionClickListener) this.target).activity;
                                intent = new Intent(((ActionClickListener) this.target).activity, PayStatus.class).putExtra("amount", ((ActionClickListener) this.target).activity.pointsInput.getText().toString().trim()).putExtra("user_id", ((ActionClickListener) this.target).activity.playerId).putExtra("user_key", ((ActionClickListener) this.target).activity.playerKey).putExtra("mobile", ((ActionClickListener) this.target).activity.mobileNumber).putExtra("app_key", "app2");
                            } else {
                                ((ActionClickListener) this.target).activity.enteredPoints = ((ActionClickListener) this.target).activity.pointsInput.getText().toString().trim();
                                String playerID = GetSharedPref.getPlayerID(((ActionClickListener) this.target).activity);
                                String supportNumber = GetSharedPref.getSUPPORTNUMBER(((ActionClickListener) this.target).activity);
                                // With a stored player id the message names it, so id 42 and 100
                                // points ask to add 100 points for user *42*; an empty id sends
                                // the generic admin message instead.
                                if (!playerID.equalsIgnoreCase("")) {
                                    String userUrl = "https://wa.me/" + supportNumber + "/?text=" + ("Hello My User Id = *" + playerID + "* and I Want To Add " + ((ActionClickListener) this.target).activity.enteredPoints + " Points");
                                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                    viewIntent.setData(Uri.parse(String.valueOf(userUrl)));
                                    ((ActionClickListener) this.target).activity.startActivity(viewIntent);
                                    return;
                                }
                                String adminUrl = "https://wa.me/" + supportNumber + "/?text=" + ("Hello Admin !! I Want To Add " + ((ActionClickListener) this.target).activity.enteredPoints + " Points");
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(String.valueOf(adminUrl)));
                                launcher = ((ActionClickListener) this.target).activity;
                            }
                            // Shared exit for the website path and the empty-player-id message
                            // path.
                            launcher.startActivity(intent);
                            return;
                        }
                        ((ActionClickListener) this.target).activity.pointsInput.setError("Minimum Add Point is " + ((ActionClickListener) this.target).activity.minimumDeposit);
                    } else {
                        ((ActionClickListener) this.target).activity.pointsInput.getText().clear();
                        ((ActionClickListener) this.target).activity.pointsInput.setError("Please Enter Valid Point");
                    }
                    ((ActionClickListener) this.target).activity.pointsInput.requestFocus();
                    return;
                } catch (Exception e) {
                    ((ActionClickListener) this.target).activity.pointsInput.getText().clear();
                    ((ActionClickListener) this.target).activity.pointsInput.setError("Please Enter Valid Point");
                    ((ActionClickListener) this.target).activity.pointsInput.requestFocus();
                    return;
                }
            case 19:
                // Only requests the server time; handling of the reply is left to the
                // ResponseHandler built with 15 and this task.
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).currentTime().enqueue(new ResponseHandler(15, this));
                return;
            case 20:
                try {
                    ((BidHalfSangamClickListener) this.target).halfSangam.progressBar.setVisibility(View.VISIBLE);
                    ((BidHalfSangamClickListener) this.target).halfSangam.submitCard.setVisibility(View.GONE);
                    // Progress is shown and the submit card hidden before the request; the reply
                    // goes to the ResponseHandler built with 17 and this task.
                    RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).currentTime().enqueue(new ResponseHandler(17, this));
                    return;
                } catch (Exception e) {
                    ToastHelper.show(3, ((BidHalfSangamClickListener) this.target).halfSangam.getApplicationContext(), "Please Contact Customer Support");
                    return;
                }
            case 21:
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).currentTime().enqueue(new ResponseCallback(11, this));
                return;
            case 22:
                ((Bids) this.target).apiCalls = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                ((Bids) this.target).apiCalls.getBidded(((Bids) this.target).playerKey).enqueue(new ResponseCallback(16, this));
                return;
            case 23:
                try {
                    RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getMarkes("mohiniop").enqueue(new ResponseCallback(17, this));
                    return;
                } catch (Exception e) {
                    ToastHelper.show(3, ((DefaultActivity) this.target).getApplicationContext(), "Please Contact Customer Support");
                    return;
                }
            case 24:
                try {
                    // If building or enqueueing the rate request throws, both the content layout
                    // and the spinner are hidden and a support toast is shown.
                    RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getRate().enqueue(new ResponseHandler(26, this));
                    return;
                } catch (Exception e) {
                    ((GameRat) this.target).contentLayout.setVisibility(View.GONE);
                    ((GameRat) this.target).spinner.setVisibility(View.GONE);
                    ToastHelper.show(3, ((GameRat) this.target).getApplicationContext(), "Please Contact Customer Support");
                    return;
                }
            case 25:
                // Cases 25 and 26 send the same request and differ only in the callback class and
                // number that receive the reply.
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getSupportNumber().enqueue(new ResponseHandler(29, this));
                return;
            case 26:
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getSupportNumber().enqueue(new ResponseCallback(22, this));
                return;
            case 27:
                ApiCalls apiCalls = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                // With no connection only a message is shown. With both stored mobile and password
                // non-empty, login is attempted with them; if either is empty, LoginActivity is
                // opened with FLAG_ACTIVITY_NEW_TASK.
                if (CheckInternet.checkConnection((Splash) this.target)) {
                    if (!GetSharedPref.getMobile((Splash) this.target).equalsIgnoreCase("") && !GetSharedPref.getPassword((Splash) this.target).equalsIgnoreCase("")) {
                        apiCalls.loginuser(GetSharedPref.getMobile((Splash) this.target), GetSharedPref.getPassword((Splash) this.target)).enqueue(new app.ui.ResponseCallback(1, this));
                        return;
                    } else {
                        ((Splash) this.target).startActivity(new Intent((Splash) this.target, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                }
                Splash.showMessage((Splash) this.target, "No internet connection");
                return;
            case 28:
                try {
                    ((Wins) this.target).apiCalls = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    ((Wins) this.target).apiCalls.getWined(((Wins) this.target).playerKey).enqueue(new ResponseCallback(23, this));
                    return;
                } catch (Exception e) {
                    ((Wins) this.target).progressBar.setVisibility(View.GONE);
                    return;
                }
            default:
                submitWithdrawRequest();
                return;
        }
    }

    /**
     * Collects column 0 of every modification-log row flagged invalidated = 1 into a set, so
     * duplicate ids collapse into one. The cursor is closed on both paths, and a failure to close
     * during an error is attached as suppressed. When at least one id was found, statement h runs
     * through x(); a null h throws IllegalStateException. With no rows, x() is not run and an
     * empty set is returned.
     */
    public final HashSet<Integer> collectInvalidatedTableIds() {
        h1.m_2 invalidationTracker = (h1.m_2) this.target;
        HashSet<Integer> tableIds = new HashSet<>();
        Cursor cursor = invalidationTracker.a.l(new l1.a_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                try { cursor.close(); } catch (Throwable closeError) { e.addSuppressed(closeError); }
            }
        }
        // Reached only after iteration completes normally; the error path has already closed the
        // cursor in its finally block.
        cursor.close();
        if (!tableIds.isEmpty()) {
            if (((h1.m_2) this.target).h == null) {
                throw new IllegalStateException("Required value was null.");
            }
            l1.i_2 cleanupStatement = ((h1.m_2) this.target).h;
            if (cleanupStatement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            cleanupStatement.x();
        }
        return tableIds;
    }

    /** DrawerLayout's own lookup is not public: the child whose absolute horizontal gravity is this one. */
    private static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        for (int index = 0; index < layout.getChildCount(); index++) {
            View child = layout.getChildAt(index);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            // Relative START and END gravities are resolved against the layout direction before
            // masking, so in right-to-left layouts a START drawer matches RIGHT; the first
            // matching child wins, and null is returned when none matches.
            if ((Gravity.getAbsoluteGravity(childGravity, layout.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }
}
