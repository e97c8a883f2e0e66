/*
 * Schedules one Callable as a non-periodic RunnableScheduledFuture that falls due at a wall-clock
 * time in milliseconds. The result travels through an AuthResult held in pending: run takes that
 * object at most once and completes it with the callable's value or its exception. get, isDone and
 * cancel go to the ComposeLambdas future, which wraps a MultiRoleHolder built from this task, the
 * handler and the callable.
 */
package app.concurrent2;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import app.links.MultiRoleHolder;

import app.ui.deals.FutureUtils;

import app.futures.AuthResult;
import app.futures.ComposeLambdas;

public final class DelayedTask implements RunnableScheduledFuture {
    /**
     * Starts null, so run does something only if other code has stored an AuthResult here before
     * run is called.
     */
    public final AtomicReference pending;
    public final ComposeLambdas future;
    public final Callable callable;
    public final long triggerTime;

    public DelayedTask(Handler handler, long triggerTime, Callable callable) {
        this.pending = new AtomicReference(null);
        this.triggerTime = triggerTime;
        this.callable = callable;
        this.future = FutureUtils.wrap(new MultiRoleHolder(this, handler, callable, false, 23));
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Orders tasks by remaining delay in milliseconds, so the task due sooner compares lower; the
     * other side may be any Delayed type.
     */
    public final int compareTo(Object o) {
        Delayed other = (Delayed) o;
        TimeUnit ms = TimeUnit.MILLISECONDS;
        return Long.compare(this.getDelay(ms), other.getDelay(ms));
    }

    public final Object get() {
        return this.future.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Turns negative once the trigger time has passed; for example, triggerTime 5000 read at
        // 5200 gives -200 ms.
        return unit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // The pending result is taken once, so later runs do nothing.
        AuthResult pending = (AuthResult) this.pending.getAndSet(null);
        if (pending != null) {
            try {
                pending.setResult(this.callable.call());
            } catch (Exception ex) {
                pending.setException(ex);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, unit);
    }
}
