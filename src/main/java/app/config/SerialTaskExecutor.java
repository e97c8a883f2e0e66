/*
 * An Executor whose fields hold different types in each mode, so every cast assumes the
 * constructor that set the mode. In mode 0, execute passes the runnable straight through; if
 * submission throws, it either cancels the token source or fails the completion source, then
 * rethrows. In mode 1, execute wraps each runnable in an s_2 and queues it under a lock, and
 * drainQueue moves the head of the queue into the active slot and hands it to the CodeCardContent
 * executor.
 */
package app.config;

import app.concurrent2.CodeCardContent;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.s_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Mode 0 forwards to a wrapped executor and reports failures to a task;
// mode 1 runs queued tasks one after another on the given executor.
public final class SerialTaskExecutor implements Executor {
    public final int mode;
    public final Object executorOrLock;
    public final Object tokenOrQueue;
    public final Object sourceOrExecutor;
    public Object completionOrActive;

    @Override
    public final void execute(Runnable runnable) {
        Executor executor;
        switch (this.mode) {
            case 0:
                executor = (Executor) this.executorOrLock;
                try {
                    executor.execute(runnable);
                    return;
                } catch (RuntimeException e) {
                    if (((CancellationToken) this.tokenOrQueue).isCancellationRequested()) {
                        ((CancellationTokenSource) this.sourceOrExecutor).cancel();
                    } else {
                        ((TaskCompletionSource) this.completionOrActive).setException(e);
                    }
                    throw e;
                }
            default:
                // Queueing and the active check share one lock, so two callers cannot both see an
                // empty active slot and start draining twice. Example: execute(A) on an idle
                // instance queues A and drains it at once, while execute(B) during A only queues
                // B.
                synchronized (this.executorOrLock) {
                    ((ArrayDeque) this.tokenOrQueue).add(new s_2(18, this, runnable));
                    if (((Runnable) this.completionOrActive) == null) {
                        drainQueue();
                    }
                }
                return;
        }
    }

    /**
     * Valid only in mode 1, where the fields hold the lock, the queue and the executor. Polling an
     * empty queue stores null, which lets the next execute start draining again; the runnable is
     * submitted while the lock is held.
     */
    public void drainQueue() {
        synchronized (this.executorOrLock) {
            Runnable runnable = (Runnable) ((ArrayDeque) this.tokenOrQueue).poll();
            this.completionOrActive = runnable;
            if (runnable != null) {
                ((CodeCardContent) this.sourceOrExecutor).execute(runnable);
            }
        }
    }

    public SerialTaskExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.mode = 0;
        this.executorOrLock = executor;
        this.tokenOrQueue = cancellationToken;
        this.sourceOrExecutor = cancellationTokenSource;
        this.completionOrActive = taskCompletionSource;
    }

    public SerialTaskExecutor(CodeCardContent codeCardContent) {
        this.mode = 1;
        this.executorOrLock = new Object();
        this.tokenOrQueue = new ArrayDeque();
        this.sourceOrExecutor = codeCardContent;
    }
}
