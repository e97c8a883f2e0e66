/*
 * Runs tasks either on a fixed pool of two threads made by a ComposerConstants thread factory, or
 * by posting them to the handler of a HandlerHolder.
 */
package app.concurrent2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.compat.ComposerConstants;

import app.handlers.HandlerHolder;

public final class PoolExecutor implements Executor {

    public static volatile PoolExecutor instance;

    public final int kind;
    public final Object target;

    public PoolExecutor() {
        kind = 0;
        ExecutorService pool = Executors.newFixedThreadPool(
                2,
                new ComposerConstants(2)
        );
        target = pool;
    }

    public PoolExecutor(HandlerHolder holder) {
        kind = 1;
        target = holder;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((ExecutorService) target).execute(runnable);
                break;
            // Every kind other than 0 is treated as a HandlerHolder target, so kind and target
            // must match.
            default:
                ((HandlerHolder) target).handler.post(runnable);
                break;
        }
    }
}
