/*
 * Keeps subscribers in a list guarded by one lock and packs a generation and a live-subscriber
 * count into one atomic int. subscribe adds a listener, runs force for the first subscriber, and
 * returns a handle whose DeferredAction decrements the count. drain swaps the active and pending
 * lists and fold-processes the old one. fail reports an error to every listener once, then makes
 * later subscribers fail at once.
 */
package app.network

import app.collection.ResultHolder
import app.compose.runtime.ComposerEmpty
import app.compose.runtime.Subscription
import app.dispatch4.TaskDispatcher
import kotlin.jvm.internal.Ref

class CallbackQueue {
    val sync = Any()
    // bits 27..30 hold the generation, the lower 27 bits the subscriber count
    val state = StateCounter(0)
    var listeners = ResultHolder<EditProfileCallbacks>()
    var pending = ResultHolder<EditProfileCallbacks>()
    var failure: Throwable? = null

    /**
     * Only the first failure is kept and reported. Later calls return without notifying anyone.
     */
    fun fail(cause: Throwable) {
        synchronized(sync) {
            if (failure != null) return
            failure = cause
            val values = listeners
            val data = values.data
            val size = values.size
            for (i in 0 until size) {
                (data[i] as EditProfileCallbacks).onError(cause)
            }
            listeners.clear()
            // The new state keeps only the bumped generation, so the count resets to zero. For
            // example, generation 2 with 5 subscribers becomes generation 3 with 0, and 15 wraps
            // to 0.
            state.updateAndGet { value ->
                (((value ushr 27) and 0xF) + 1 and 0xF) shl 27
            }
        }
    }

    fun drain(fold: (EditProfileCallbacks) -> Unit) {
        synchronized(sync) {
            val refresh = listeners
            // Swapping lets new subscriptions go into the emptied pending list while the old
            // listeners are folded. The old list is cleared afterwards for reuse as pending.
            listeners = pending
            pending = refresh
            state.updateAndGet { value ->
                (((value ushr 27) and 0xF) + 1 and 0xF) shl 27
            }
            val size = refresh.size
            for (i in 0 until size) {
                fold(refresh.get(i))
            }
            refresh.clear()
        }
    }

    fun subscribe(callbacks: EditProfileCallbacks, force: (() -> Unit)?): Subscription {
        val id = Ref.IntRef()
        id.element = -1
        var first: Boolean
        synchronized(sync) {
            val error = failure
            if (error != null) {
                callbacks.onError(error)
                // A failed queue never registers the callback. The caller gets the error at once
                // and an empty subscription.
                return ComposerEmpty.NONE
            }
            val next = state.incrementAndGet()
            // The count lives in the low 27 bits, so a result of exactly 1 means this is the only
            // live subscriber in the current generation.
            first = next and 0x7FFFFFF == 1
            id.element = next ushr 27 and 0xF
            listeners.add(callbacks)
        }
        // force runs outside the lock, and any exception it throws fails the whole queue rather
        // than propagating.
        if (first && force != null) {
            try {
                force()
            } catch (error: Throwable) {
                fail(error)
            }
        }
        // The handle remembers the generation in id so that a later cancel does not decrement a
        // count already reset by drain or fail.
        return TaskDispatcher(DeferredAction(callbacks, this, id, 0))
    }
}
