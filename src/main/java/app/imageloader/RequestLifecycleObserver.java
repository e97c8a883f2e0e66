/*
 * Binds a job to a Lifecycle. start passes this observer to lifecycle.a, and dispose passes it to
 * lifecycle.c. onDestroy calls job.k(null), and execute awaits through vb.i_2.a with the
 * lifecycle. Start must come before dispose for the pair to match.
 */
package app.imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import app.coroutines.q1_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import za.q_2;

public final class RequestLifecycleObserver implements RequestController, DefaultLifecycleObserver {
    public final q1_2 job;
    public final Lifecycle lifecycle;

    public RequestLifecycleObserver(Lifecycle lifecycle, q1_2 job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override // app.imageloader.RequestController
    public final void dispose() {
        this.lifecycle.c(this);
    }

    @Override // app.imageloader.RequestController
    public final Object execute(q_2 continuation) {
        Object await = vb.i_2.a(this.lifecycle, continuation);
        // Follows the Kotlin suspend convention: COROUTINE_SUSPENDED is returned as is so the
        // caller suspends, and any other result is replaced by Unit.
        return await == CoroutineSingletons.COROUTINE_SUSPENDED ? await : Unit.INSTANCE;
    }

    /**
     * This callback and the pause, resume, start and stop callbacks are empty, so onDestroy is the
     * only lifecycle event that acts.
     */
    @Override
    public final void k(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // This is the only place in the class that touches job.
        this.job.k(null);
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

    /**
     * restart is empty, so this controller does nothing extra when a request is restarted.
     */
    @Override // app.imageloader.RequestController
    public final void restart() {
    }

    @Override // app.imageloader.RequestController
    public final void start() {
        this.lifecycle.a(this);
    }
}
