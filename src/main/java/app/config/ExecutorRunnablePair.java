/*
 * Pairs a task with the executor meant to run it; note that the constructor takes the runnable
 * first.
 */
package app.config;

import java.util.concurrent.Executor;

public final class ExecutorRunnablePair {
    public final Executor executor;
    public final Runnable task;

    public ExecutorRunnablePair(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.task = runnable;
    }
}
