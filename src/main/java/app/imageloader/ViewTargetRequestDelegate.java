/*
 * Controls a request whose target view is target.b, optionally tied to a Lifecycle. start
 * registers this delegate and a v_2 target with the lifecycle, then installs itself on the view's
 * ViewAttachListener after clearing any earlier delegate. clear reverses that. restart on a
 * detached view parks itself on the listener and throws, so the listener's attach callback reruns
 * the request. onDestroy swaps the listener's job for a new launch.
 */
package app.imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import app.coroutines.d2_2;
import app.coroutines.k0_2;
import app.coroutines.k1_2;
import app.coroutines.q1_2;
import app.coroutines.x0_2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import l8.v_2;

import app.imageloader.i_2;

import tb.a_2;

import app.ui2.u0_2;

import za.q_2;
import za.r_2;

public final class ViewTargetRequestDelegate implements RequestController, DefaultLifecycleObserver {
    public final r_2 engine;
    public final q1_2 job;
    public final i_2 request;
    /**
     * May be null. Every use checks it first, and execute then returns Unit without awaiting.
     */
    public final Lifecycle requestManager;
    public final a_2 target;

    public ViewTargetRequestDelegate(r_2 engine, i_2 request, a_2 target, Lifecycle requestManager, q1_2 job) {
        this.engine = engine;
        this.request = request;
        this.target = target;
        this.requestManager = requestManager;
        this.job = job;
    }

    /**
     * Reached from the listener on detach and when a newer delegate replaces this one. It calls
     * job.k(null), then passes a v_2 target and this delegate to requestManager.c. These are the
     * same objects that start passed to requestManager.a.
     */
    public final void clear() {
        this.job.k(null);
        a_2 viewTarget = this.target;
        if ((viewTarget instanceof v_2) && this.requestManager != null) {
            this.requestManager.c((v_2) viewTarget);
        }
        if (this.requestManager != null) {
            this.requestManager.c(this);
        }
    }

    /**
     * Empty. Teardown runs through clear instead.
     */
    @Override // app.imageloader.RequestController
    public final void dispose() {
    }

    @Override // app.imageloader.RequestController
    public final Object execute(q_2 continuation) {
        if (this.requestManager != null) {
            Object await = vb.i_2.a(this.requestManager, continuation);
            // COROUTINE_SUSPENDED is passed back so the caller suspends, and any other result
            // becomes Unit.
            return await == CoroutineSingletons.COROUTINE_SUSPENDED ? await : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void k(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // The synchronized block makes the job swap and the scope reset one step for any other
        // code that locks the same listener.
        ViewAttachListener listener = u0_2.a(this.target.b);
        synchronized (listener) {
            d2_2 previousJob = listener.job;
            if (previousJob != null) {
                // The old job gets k(null) before its field is overwritten, so it is not dropped
                // without that call.
                previousJob.k(null);
            }
            k1_2 appScope = k1_2.a;
            h40.e_2 mainDispatcher = x0_2.a;
            // The new job is launched with k0_2.s on k1_2.a, with f40.p_2.a.e and an az.j_2 that
            // wraps the listener. scope is then set to null.
            listener.job = k0_2.s(appScope, f40.p_2.a.e, null, new az.j_2(listener, null, 17), 2);
            listener.scope = null;
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override // app.imageloader.RequestController
    public final void restart() {
        a_2 viewTarget = this.target;
        // An attached view returns at once. Otherwise the method never returns normally.
        if (viewTarget.b.isAttachedToWindow()) {
            return;
        }
        // Register this request so it is restarted once the view gets attached.
        ViewAttachListener listener = u0_2.a(viewTarget.b);
        ViewTargetRequestDelegate previous = listener.delegate;
        // The earlier delegate is cleared before this one takes its place, so the listener's
        // single delegate field only refers to the newest request.
        if (previous != null) {
            previous.clear();
        }
        listener.delegate = this;
        // The exception ends the current run. When the view attaches later, the listener
        // relaunches this delegate's request on its engine.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override // app.imageloader.RequestController
    public final void start() {
        if (this.requestManager != null) {
            this.requestManager.a(this);
        }
        a_2 viewTarget = this.target;
        if ((viewTarget instanceof v_2) && this.requestManager != null) {
            v_2 lifecycleAwareTarget = (v_2) viewTarget;
            // The v_2 target goes to requestManager.c and then requestManager.a, and clear later
            // passes it to c again.
            this.requestManager.c(lifecycleAwareTarget);
            this.requestManager.a(lifecycleAwareTarget);
        }
        ViewAttachListener listener = u0_2.a(viewTarget.b);
        ViewTargetRequestDelegate previous = listener.delegate;
        if (previous != null) {
            previous.clear();
        }
        listener.delegate = this;
    }
}
