/*
 * Routes each runnable to a target chosen by kind at construction: a single-thread executor, a
 * u6_2 built on a Looper, a provider reached through a ContinuationHolder, or a plain Executor
 * that gets the runnable wrapped. The two-argument constructor accepts any pairing, so target must
 * have the type that kind expects, or execute throws ClassCastException.
 */
package app.concurrent2;

import android.os.Looper;

import com.google.android.gms.internal.measurement.u6_2;

import app.core2.ColorSchemeProvider;
import app.core2.ContinuationHolder;
import app.core2.FetchDisclaimerContinuation;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.threads.NamedThreadFactory;

import app.tasks.BoundRunnable;

public final class DispatchExecutor implements Executor {

    public static volatile DispatchExecutor instance;
    public final int kind;
    public final Object target;

    public DispatchExecutor() {
        kind = 0;
        target = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
    }

    public DispatchExecutor(Looper looper) {
        kind = 1;
        target = new u6_2(looper, 3);
    }

    public DispatchExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((ExecutorService) target).execute(runnable);
                break;
            case 1:
                ((u6_2) target).post(runnable);
                break;
            case 2:
                ContinuationHolder holder = (ContinuationHolder) target;
                FetchDisclaimerContinuation cont = (FetchDisclaimerContinuation) holder.continuation;
                ColorSchemeProvider provider = cont.provider;
                // The provider is prepared on every call, just before the runnable is posted to
                // it.
                FetchDisclaimerContinuation.prepare(provider);
                provider.post(runnable);
                break;
            default:
                ((Executor) target).execute(new BoundRunnable(5, runnable));
                break;
        }
    }
}
