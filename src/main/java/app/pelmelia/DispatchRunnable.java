package app.pelmelia;

import U.P;

import W7.B_2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.k;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.j_2;
import androidx.work.n_2;

import com.adjust.sdk.ILogger;
import com.adjust.sdk.scheduler.TimerCycle;
import com.adjust.sdk.scheduler.TimerOnce;
import com.bumptech.glide.l;
import com.bytedance.sdk.openadsdk.core.rp.tV.EO;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.mbridge.msdk.nativex.view.RollingBCView;
import com.pn.batteryalarm.component.animation_container.AnimationContainerActivity;
import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService;

import java.lang.ref.ReferenceQueue;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import m5.m_2;

import p.r0_2;

import v2.o_2;

import app.databinding.PelmeLiaBinding;
import app.databinding.ChargingPreviewBinding;

import app.ui.DeferredUpdater;

// Runs one of several tasks on the target object, selected by type.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects which branch of run() executes; each value expects a different concrete type in
     * target, and a mismatch fails with a ClassCastException at the cast.
     */
    public final int type;
    public final Object target;

    /**
     * The same instance is reposted by several branches, so type and target must stay fixed for
     * the life of the runnable.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Clock refresh for the overlay: formats the current time and date, then reposts
                // itself every 1000 ms until removed from uiHandler.
                PelmeLiaController controller = (PelmeLiaController) target;
                Date currentTime = Calendar.getInstance().getTime();
                // The formatters use the default locale at each tick, so a locale change shows up
                // on the next refresh.
                SimpleDateFormat timeFormat =
                        new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault());
                controller.binding.timeText.setText(timeFormat.format(currentTime)); // Time
                controller.binding.dateText.setText(dateFormat.format(currentTime)); // Date
                // Schedule the next update
                controller.uiHandler.postDelayed(this, 1000);
                break;
            }
            case 1: {
                Q3.f_2 state = (Q3.f_2) target;
                // The flag is cleared first so a new settle request can be posted while this one
                // finishes.
                state.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) state.e;
                a0.e_2 dragHelper = bottomSheetBehavior.M;
                // While the drag helper is still settling, the settle step is repeated with the
                // same target state instead of jumping to it.
                if (dragHelper != null && dragHelper.f()) {
                    state.a(state.b);
                } else {
                    // Only when the behavior is still in state 2 is it moved to state.b; any other
                    // state means something else already took over.
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.I(state.b);
                    }
                }
                break;
            }
            case 2: {
                h1.g_2 state = (h1.g_2) target;
                // Blocks on the reference queue forever; an interrupt is recorded on the thread
                // and the loop continues, so this branch never falls through to case 3.
                while (true) {
                    try {
                        state.e((R1.b_2) ((ReferenceQueue) state.c).remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 3: {
                int ZERO_VALUE = ChatHeadService.ZERO_VALUE;
                ChatHeadService service = (ChatHeadService) target;
                service.fetchBatteryTemperature();
                // Polls the battery temperature every pollIntervalMs by reposting itself on
                // postHandler.
                service.postHandler.postDelayed(this, service.pollIntervalMs);
                break;
            }
            case 4: {
                X.d_2 scrollRunnable = (X.d_2) target;
                // Only runs while o is set; every exit path that stops scrolling clears o so the
                // next post is ignored.
                if (scrollRunnable.o) {
                    boolean newEdgeGlowEnabled = scrollRunnable.m;
                    X.a_2 scroller = scrollRunnable.a;

                    // First frame after a restart: resets the scroller clock fields so the delta
                    // below starts from now.
                    if (newEdgeGlowEnabled) {
                        scrollRunnable.m = false;
                        long time = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = time;
                        scroller.g = -1L;
                        scroller.f = time;
                        scroller.h = 0.5F;
                    }

                    // Keeps scrolling while g is unset or the current time is still within g + i.
                    if (scroller.g <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) {
                        if (scrollRunnable.e()) {
                            View list = scrollRunnable.c;
                            // The list gets a single ACTION_CANCEL (action 3) before the first
                            // programmatic scroll, so any touch gesture in progress is dropped.
                            if (scrollRunnable.n) {
                                scrollRunnable.n = false;
                                long now = SystemClock.uptimeMillis();
                                MotionEvent scrollerWithCancelledScrollEvent =
                                        MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                                list.onTouchEvent(scrollerWithCancelledScrollEvent);
                                scrollerWithCancelledScrollEvent.recycle();
                            }

                            // f is the time of the last step; zero means the scroller was never
                            // started.
                            if (scroller.f == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float easedClamped = scroller.a(currentTime);
                            long timePassed = currentTime - scroller.f;
                            scroller.f = currentTime;
                            // The distance grows with elapsed time: for example, with eased value
                            // 0.5, 4e - 4e² = 1, so 16 ms at d = 2 scrolls 32 px.
                            int distance = (int) (timePassed * (easedClamped * 4.0F
                                    + -4.0F * easedClamped * easedClamped) * scroller.d);
                            scrollRunnable.q.scrollListBy(distance);
                            WeakHashMap viewMap = P.a;
                            // Continues on the next animation frame until e() returns false or the
                            // time window ends.
                            list.postOnAnimation(this);
                            return;
                        }
                        scrollRunnable.o = false;
                        return;
                    }
                    scrollRunnable.o = false;
                }
                break;
            }
            case 5: {
                DeferredUpdater state = (DeferredUpdater) target;
                // Clearing pending before update() lets update() schedule another deferred run.
                state.pending = false;
                state.update();
                break;
            }
            case 6: {
                B_2 owner = ((Z5.b_2) target).e;
                a6.a_2 task = new a6.b_2(owner);
                C.c_2 queue = (C.c_2) owner.c;
                // The task is linked to the queue before it is enqueued, and the queue starts
                // draining only when no task is current in d.
                task.a = queue;
                ((ArrayDeque) queue.c).add(task);
                if ((a6.a_2) queue.d == null) {
                    queue.b();
                }
                break;
            }
            case 7: {
                a0.e_2 state = (a0.e_2) target;
                state.n(0);
                break;
            }
            case 8: {
                k state = (RollingBCView) target;
                state.setScrollState(0);
                state.populate();
                break;
            }
            case 9: {
                l state = (l) target;
                state.c.d(state);
                break;
            }
            case 10: {
                MediaView state = (MediaView) target;
                state.removeAllViews();
                state.mAdComponentViewApi = null;
                state.mMediaViewApi = DynamicLoaderFactory.makeLoader(state.mConstructorParams.getContext()).createMediaViewApi();
                state.attachAdComponentViewApi(state.mMediaViewApi);
                state.mMediaViewApi.initialize(state.mConstructorParams, state);
                break;
            }
            case 11: {
                j1.g_2 owner = ((j6.a_2) target).e;
                k6.a_2 task = new k6.b_2(owner);
                C.c_2 queue = (C.c_2) owner.c;
                task.a = queue;
                ((ArrayDeque) queue.c).add(task);
                if ((k6.a_2) queue.d == null) {
                    queue.b();
                }
                break;
            }
            case 12: {
                m5.l state = (m5.l) target;
                boolean canFetch;
                // Both the check and setting b happen under the lock, so two concurrent runs
                // cannot both start a fetch.
                synchronized(state) {
                    canFetch = state.a();
                    if (canFetch) {
                        synchronized(state) {
                            state.b = true;
                        }
                    }
                }

                if (canFetch) {
                    m_2 metadata = state.q.c();
                    // Before the time stored in the metadata, the fetch is not started and
                    // state.h() is called instead.
                    if (new Date(state.p.currentTimeMillis()).before(metadata.b)) {
                        state.h();
                    } else {
                        c5.c_2 installations = (c5.c_2) state.k;
                        Task firstTask = installations.d();
                        Task secondTask = installations.c();
                        // Both installation tasks must finish, whether they succeed or fail,
                        // before the continuation runs on executor h.
                        Task[] tmpArray = new Task[]{firstTask, secondTask};
                        Task combinedTask = Tasks.whenAllComplete(tmpArray)
                                .continueWithTask(state.h, new C3.b_2(state, firstTask, secondTask, 11));
                        tmpArray = new Task[]{combinedTask};
                        Tasks.whenAllComplete(tmpArray).continueWith(state.h, new B1.a_2(17, state, combinedTask));
                    }
                }
                break;
            }
            case 13: {
                ConstraintTrackingWorker state = (ConstraintTrackingWorker) target;
                String className = state.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // Each path ends by completing state.d exactly once, with failure, retry or the
                // delegate's result.
                if (TextUtils.isEmpty(className)) {
                    n_2.c().b(ConstraintTrackingWorker.f, "No worker to delegate to.");
                    j_2 failure = new j_2();
                    state.d.i(failure);
                } else if ((state.e = state.getWorkerFactory().a(state.getApplicationContext(), className, state.a)) == null) {
                    n_2.c().a(ConstraintTrackingWorker.f, "No worker to delegate to.");
                    j_2 failure = new j_2();
                    state.d.i(failure);
                } else {
                    j1.j_2 workSpec = b1.k.q(state.getApplicationContext()).e.v().k(state.getId().toString());
                    if (workSpec == null) {
                        j_2 failure = new j_2();
                        state.d.i(failure);
                    } else {
                        f1.c_2 tracker = new f1.c_2(state.getApplicationContext(), state.getTaskExecutor(), state);
                        tracker.b((Collection) Collections.singletonList(workSpec));
                        if (tracker.a(state.getId().toString())) {
                            n_2.c().a(ConstraintTrackingWorker.f, x0.a_2.j("Constraints met for delegate ", className));

                            try {
                                t4.c_2 future = state.e.startWork();
                                future.addListener(new t4.b_2(state, false, future, 18), state.getBackgroundExecutor());
                            } catch (Throwable error) {
                                Throwable[] errors = {error};
                                n_2 logger = n_2.c();
                                String tag = ConstraintTrackingWorker.f;
                                logger.a(tag, x0.a_2.k("Delegated worker ", className, " threw exception in startWork."), errors);
                                // The lock on state.b orders this check against a constraint
                                // change; if c is set the failure turns into a retry.
                                synchronized (state.b) {
                                    if (state.c) {
                                        n_2.c().a(tag, "Constraints were unmet, Retrying.");
                                        androidx.work.k retry = new androidx.work.k();
                                        state.d.i(retry);
                                    } else {
                                        j_2 failure = new j_2();
                                        state.d.i(failure);
                                    }
                                }
                            }
                        } else {
                            n_2.c().a(ConstraintTrackingWorker.f,
                                    x0.a_2.k("Constraints not met for delegate ", className, ". Requesting retry."));
                            androidx.work.k retry = new androidx.work.k();
                            state.d.i(retry);
                        }
                    }
                }
                break;
            }
            case 14: {
                TextInputLayout state = (TextInputLayout) target;
                View iconView = state.c.g;
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                break;
            }
            case 15: {
                Object[] args = new Object[1];
                TimerCycle state = (TimerCycle) target;
                ILogger logger = state.logger;
                args[0] = state.name;
                logger.verbose("%s fired", args);
                state.command.run();
                break;
            }
            case 16: {
                Object[] args = new Object[1];
                TimerOnce state = (TimerOnce) target;
                ILogger logger = state.logger;
                args[0] = state.name;
                logger.verbose("%s fired", args);
                state.command.run();
                state.waitingTask = null;
                break;
            }
            case 17: {
                r0_2 state = (r0_2) target;
                state.l = null;
                state.drawableStateChanged();
                break;
            }
            case 18: {
                SearchView$SearchAutoComplete state = (SearchView$SearchAutoComplete) target;
                if (state.f) {
                    InputMethodManager inputMethodManager = (InputMethodManager)state.getContext().getSystemService("input_method");
                    inputMethodManager.showSoftInput(state, 0);
                    state.f = false;
                }
                break;
            }
            case 19: {
                Toolbar state = (Toolbar) target;
                ActionMenuView menuView = state.a;
                if (menuView != null) {
                    p.l presenter = menuView.t;
                    if (presenter != null) {
                        presenter.n();
                    }
                }
                break;
            }
            case 20:
                while (true) {
                    // Drains tasks until c() returns null; only taking a task needs the lock,
                    // running it does not.
                    p8.c_2 state = (p8.c_2) target;
                    p8.a_2 task;
                    synchronized (state) {
                        task = state.c();
                    }
                    if (task == null) {
                        return;
                    }
                    p8.b_2 queue = task.c;
                    J7.l.c(queue);
                    p8.c_2 runner = (p8.c_2) target;
                    boolean isLoggable = p8.c_2.i.isLoggable(Level.FINE);
                    long nanos;
                    // Timing is taken only when FINE logging is enabled; -1 marks it as not
                    // measured.
                    if (isLoggable) {
                        i3.c_2 taskRunner = queue.a.a;
                        nanos = System.nanoTime();
                        R2.e_2.b(task, queue, "starting");
                    } else {
                        nanos = -1L;
                    }

                    try {
                        p8.c_2.a(runner, task);
                    } catch (Throwable failure) {
                        try {
                            ((ThreadPoolExecutor) runner.a.b).execute(this);
                            throw failure;
                        } finally {
                            if (isLoggable) {
                                i3.c_2 taskRunner = queue.a.a;
                                R2.e_2.b(task, queue, J7.l.k(R2.e_2.t(System.nanoTime() - nanos), "failed a run in "));
                            }
                        }
                    }

                    if (isLoggable) {
                        i3.c_2 taskRunner = queue.a.a;
                        R2.e_2.b(task, queue, J7.l.k(R2.e_2.t(System.nanoTime() - nanos), "finished run in "));
                    }
                }
            case 21: {
                AnimationContainerActivity state = (AnimationContainerActivity) target;
                Date currentTime1 = Calendar.getInstance().getTime();
                SimpleDateFormat timeFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault());
                ((PelmeLiaBinding)state.getBinding()).timeText.setText(timeFormat1.format(currentTime1)); // Time
                ((PelmeLiaBinding)state.getBinding()).dateText.setText(dateFormat1.format(currentTime1)); // Date
                // Schedule the next update
                state.handler.postDelayed(this, 1000);
                break;
            }
            case 22: {
                EO state = (EO) target;
                // The progress check runs only while this player reference exists; the branch
                // stops when it becomes null.
                if (o_2.IlO(state) != null) {
                    long position = state.cl();
                    if (position > 0L && state.vCE() && o_2.MY(state) != Long.MIN_VALUE) {
                        try {
                            // An unchanged position means playback is stalled; once the stall
                            // reaches 400 ms, event 701 is sent a single time.
                            if (o_2.MY(state) == position) {
                                if (!o_2.EO(state) && o_2.tV(state) >= 400L) {
                                    o_2.IlO(state, 701, 800);
                                    o_2.IlO(state, true);
                                }

                                o_2.IlO(state, o_2.tV(state) + o_2.Cc(state));
                            } else {
                                // When playback moves after a stall, event 702 is sent and the
                                // stall counters are reset.
                                if (o_2.EO(state)) {
                                    o_2.MY(state, o_2.vCE(state) + o_2.tV(state));
                                    o_2.IlO(state, 702, 800);
                                    o_2.vCE(state);
                                    o_2.Bc(state);
                                }

                                o_2.IlO(state, 0L);
                                o_2.IlO(state, false);
                            }
                        } catch (Throwable error) {
                            // Errors while reporting are swallowed so the polling loop goes on.
                            error.getMessage();
                        }
                    }

                    if (state.zPa() > 0L) {
                        if (o_2.MY(state) != position) {
                            o_2.IlO(state, position, state.zPa());
                        }

                        o_2.EO(state, position);
                    }

                    // Polls again after Cc ms until MY() reports completion, then reports the
                    // final position equal to the duration.
                    if (!state.MY()) {
                        if (o_2.lEW(state) != null) {
                            o_2.lEW(state).postDelayed(this, o_2.Cc(state));
                        }
                    } else {
                        o_2.IlO(state, state.zPa(), state.zPa());
                    }
                }
                break;
            }
            default: {
                // Every type not listed above lands here, so target must be a CAPreviewActivity.
                CAPreviewActivity state = (CAPreviewActivity) target;
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeFormat =
                        new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault());
                ((ChargingPreviewBinding)state.getBinding()).overlay.timeText.setText(timeFormat.format(currentTime)); // Time
                ((ChargingPreviewBinding)state.getBinding()).overlay.dateText.setText(dateFormat.format(currentTime)); // Date
                // Schedule the next update
                state.handler.postDelayed(this, 1000);
            }
        }

    }
}
