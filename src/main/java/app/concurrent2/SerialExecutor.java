/*
 * Feeds tasks into a shared queue and dispatches one TaggedRunnable to the delegate executor;
 * state and sequence are guarded by the queue's lock. A call wraps its task in a BoundRunnable,
 * sets state 2 and dispatches the runner only when it finds state outside 3 and 4.
 */
package app.concurrent2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import callbacks.TaggedRunnable;

import app.tasks.BoundRunnable;

public final class SerialExecutor implements Executor {

    public final Executor delegate;
    public final ArrayDeque queue;
    public final TaggedRunnable runner;
    public int state;
    public long sequence;

    public SerialExecutor(Executor delegate) {
        this.queue = new ArrayDeque();
        this.runner = new TaggedRunnable(this, 27);
        this.state = 1;
        this.sequence = 0L;
        delegate.getClass();
        this.delegate = delegate;
    }

    public final void execute(Runnable runnable) {
        BoundRunnable taggedTask;
        long oldSequence;
        runnable.getClass();
        synchronized (this.queue) {
            final int s = this.state;
            // While state is 3 or 4, the task is appended unwrapped and no further dispatch is
            // made.
            if (s == 4 || s == 3) {
                this.queue.add(runnable);
                return;
            }
            oldSequence = this.sequence;
            taggedTask = new BoundRunnable(4, runnable);
            this.queue.add(taggedTask);
            this.state = 2;
        }

        boolean success = true;
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error failure) {
            boolean stateChanged;
            synchronized (this.queue) {
                final int s2 = this.state;
                // Removal counts only while state is still 1 or 2 and the wrapped task is still in
                // the queue.
                stateChanged = (s2 == 1 || s2 == 2) && this.queue.removeLastOccurrence(taggedTask);
            }
            // A rejection is swallowed only when the task was already taken from the queue.
            if (!(failure instanceof RejectedExecutionException) || stateChanged) {
                throw failure;
            }
            success = false;
        }

        if (success && this.state == 2) {
            synchronized (this.queue) {
                // Moving to 3 needs sequence to still equal the value read before dispatch, so a
                // change to sequence made in the meantime leaves state at 2.
                if (this.sequence == oldSequence && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }
}
