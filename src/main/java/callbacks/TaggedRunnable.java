/*
 * Drains the task queue of a serial executor one task at a time, with a single runner active at
 * once. Each read or change of the executor's queue, state and sequence happens under the lock of
 * the queue object. Each task runs outside that lock, so other threads can add work while a task
 * runs. The state field works as the flag that tells whether a drain loop is active, and sequence
 * counts each time a runner claims the queue.
 */
package callbacks;

import app.camera.capture.EncoderConfig;

import continuations.ComposeLambdas;
import continuations.TaskChain;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.appcompat.widget.Toolbar;

import actions.DeferredAction;

import apiclient.ClientCallback;

import autoscroll.ScrollAnimator;
import autoscroll.ScrollHelper;

import binding.DeferredConnection;

import session.SessionTimer;

import com.bumptech.glide.i_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.api.internal.m0_2;
import com.google.android.gms.common.api.internal.r0_2;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import dispatch.BatchableEvent;
import dispatch.DispatchQueue;
import dispatch.DropConsumer;
import dispatch.EventBatcher;
import dispatch.FlushMarker;
import dispatch.QueuedEvent;

import events.EventSource;

import installations.InstallationsClient;

import measurement.BackgroundEvent;
import measurement.ConfigSource;
import measurement.EventDatabase;
import measurement.Flag;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementUtils;
import measurement.PendingTrigger;
import measurement.ReferenceCleaner;
import measurement.ScheduledRunnable;
import measurement.ServiceCallTask;
import measurement.ServiceClient;
import measurement.ServiceConnectionCallback;
import measurement.ServiceTask;
import measurement.SessionTracker;
import measurement.TriggerManager;
import measurement.TriggerRegistration;
import measurement.UploadController;
import measurement.UploadNetworkMonitor;
import measurement.UploadPolicy;
import measurement.UploadQueueProcessor;
import measurement.UploadSettings;
import measurement.UploadTrigger;
import measurement.WorkerScheduler;

import menus.PanelMenu;

import realtime.BackoffInfo;
import realtime.RealtimeHandler;

import references.TrackedReference;

import reporting.EventReporter;

import scheduling.UploadScheduleRequest;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import appbar.MenuDelegate;

import app.links.MultiRoleHolder;

import app.multi.Preconditions;

import app.ui.deals.AppLog;

import executors.CancellableRunnable;
import app.concurrent2.SerialExecutor;

import wakelock.WakeLock;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    /**
     * run casts this to SerialExecutor without checking kind, so it must be one, or run throws
     * ClassCastException.
     */
    public final Object target;
    public TaggedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always throws, so no instance can be made through this constructor.
     */
    public TaggedRunnable(s0_2Placeholder unused) {
        throw new UnsupportedOperationException();
    }

    /**
     * Works the queue of the target SerialExecutor (kind 27, the only kind built), one task at a
     * time, until the queue is empty (state back to 1). Returns at once when a runner is already
     * running (state 4). A task that throws sets the state back to 1 and the throw goes on, so the
     * next execute submits the runner again for the tasks still queued.
     */
    @Override
    public void run() {
        SerialExecutor executor = (SerialExecutor) this.target;
        // Testing and setting state inside one synchronized block stops two runners started
        // together from both getting past; the later one sees 4 and returns.
        synchronized (executor.queue) {
            if (executor.state == 4) {
                return;
            }
            // Goes up once per runner that claims the queue; for example, two drains in a row
            // raise it by 2.
            executor.sequence++;
            executor.state = 4;
        }
        try {
            while (true) {
                Runnable task;
                // Polling and setting state to 1 in the same locked block means no task can be
                // added between finding the queue empty and marking the runner finished.
                synchronized (executor.queue) {
                    task = (Runnable) executor.queue.poll();
                    if (task == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // Running outside the lock keeps a slow task from blocking other threads that add
                // work. When a task queues more work on this same executor, this loop picks it up,
                // because a new runner would see state 4 and return.
                task.run();
            }
        } catch (RuntimeException | Error failure) {
            synchronized (executor.queue) {
                executor.state = 1;
            }
            // Rethrows the original failure unchanged and leaves any tasks still queued where they
            // are.
            throw failure;
        }
    }
}
