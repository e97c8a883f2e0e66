/*
 * Turns an OutcomeReceiver callback into a single resumption of the stored continuation. The
 * inherited AtomicBoolean starts false, and the first onResult or onError flips it with
 * compareAndSet. Only that first outcome resumes the continuation; any later one is dropped.
 */
package app.compat;

import app.coroutines.m;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final m continuation;

    public ContinuationOutcomeReceiver(m continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable error) {
        if(this.compareAndSet(false, true)) {
            // Errors resume as a Kotlin Result failure rather than being thrown.
            continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    public final void onResult(Object result) {
        if(this.compareAndSet(false, true)) {
            continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ')';
    }
}
