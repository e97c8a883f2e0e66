/*
 * Relays a view's attach and detach to the stored ViewTargetRequestDelegate; with no delegate set,
 * both callbacks do nothing. On attach it sets attached and launches the delegate's request again
 * through k0_2.d, then passes the result to za.m.d with the request. On detach it calls the
 * delegate's clear.
 */
package app.imageloader;

import app.coroutines.k0_2;
import app.coroutines.l2_2;

import android.view.View;

import kotlin.coroutines.CoroutineContext;

import app.imageloader.i_2;

import za.r_2;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Set to true only by the attach callback and never reset in this class.
     */
    public boolean attached;
    public ViewTargetRequestDelegate delegate;
    /**
     * job and scope are replaced by ViewTargetRequestDelegate.onDestroy while it holds this
     * listener's lock.
     */
    public l2_2 job;
    public LazyScopeProvider scope;

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.delegate;
        if (viewTargetRequestDelegate != null) {
            this.attached = true;
            r_2 engine = viewTargetRequestDelegate.engine;
            i_2 request = viewTargetRequestDelegate.request;
            // engine.b and the value of engine.a.c are the first two arguments, and a new za.p_2
            // holding engine and request is the block to run.
            za.m.d(request, k0_2.d(engine.b, (CoroutineContext) engine.a.c.getValue(), null, new za.p_2(engine, request, null, 0), 2));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.delegate;
        if (viewTargetRequestDelegate != null) {
            viewTargetRequestDelegate.clear();
        }
    }
}
