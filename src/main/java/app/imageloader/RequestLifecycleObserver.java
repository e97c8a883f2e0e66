package app.imageloader;

import app.coroutines.q1_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import l8.h_2;
import l8.s_2;
import l8.w_2;

import za.q_2;

public final class RequestLifecycleObserver implements RequestController, h_2 {
    public final q1_2 job;
    public final s_2 lifecycle;

    public RequestLifecycleObserver(s_2 lifecycle, q1_2 job) {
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
        return await == CoroutineSingletons.COROUTINE_SUSPENDED ? await : Unit.INSTANCE;
    }

    @Override
    public final void k(w_2 lifecycleOwner) {
    }

    @Override // l8.h_2
    public final void onDestroy(w_2 lifecycleOwner) {
        this.job.k(null);
    }

    @Override
    public final void onPause(w_2 lifecycleOwner) {
    }

    @Override
    public final void onResume(w_2 lifecycleOwner) {
    }

    @Override
    public final void onStart(w_2 lifecycleOwner) {
    }

    @Override
    public final void onStop(w_2 lifecycleOwner) {
    }

    @Override // app.imageloader.RequestController
    public final void restart() {
    }

    @Override // app.imageloader.RequestController
    public final void start() {
        // Adds this observer to the lifecycle, and dispose removes it again. Each start needs a
        // matching dispose.
        this.lifecycle.a(this);
    }
}
