/*
 * Adapts a one-argument callback into a LiveData Observer that forwards each changed value to that
 * callback. Through FunctionAdapter, the observer exposes the callback as its function delegate.
 * equals and hashCode depend only on that callback, so two observers that wrap the same callback
 * compare equal whatever kinds they were given. The companion invoke accepts a Kotlin function
 * that returns any value; that return value is ignored.
 */
package app.navigation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>,
) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Every kind passes the value unchanged to callback and drops whatever the callback returns.
     * An exception thrown by the callback propagates to the code that delivered the change.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            else -> callback(value)
        }
    }

    /**
     * Equality holds against any object that is both an Observer and a FunctionAdapter whose
     * delegate equals callback, not only against another FunctionObserver. kind is never compared,
     * so an observer built with kind 3 equals one built with kind 9 over the same callback.
     */
    override fun equals(other: Any?) =
        when (kind) {

            0 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            1 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            2 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            3 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            4 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            5 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            6 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            7 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            8 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            9 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            10 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            11 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            12 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            13 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            14 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

            else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

    /**
     * Hashes only the callback, which matches equals ignoring kind. Equal observers therefore
     * share a hash code when they are kept in sets or maps.
     */
    override fun hashCode() =
        when (kind) {

            0 -> callback.hashCode()

            1 -> callback.hashCode()

            2 -> callback.hashCode()

            3 -> callback.hashCode()

            4 -> callback.hashCode()

            5 -> callback.hashCode()

            6 -> callback.hashCode()

            7 -> callback.hashCode()

            8 -> callback.hashCode()

            9 -> callback.hashCode()

            10 -> callback.hashCode()

            11 -> callback.hashCode()

            12 -> callback.hashCode()

            13 -> callback.hashCode()

            14 -> callback.hashCode()

            else -> callback.hashCode()
        }

    /**
     * Returns callback for every kind. equals relies on this when the other object is a
     * FunctionObserver, comparing the two callbacks directly.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {

            0 -> callback

            1 -> callback

            2 -> callback

            3 -> callback

            4 -> callback

            5 -> callback

            6 -> callback

            7 -> callback

            8 -> callback

            9 -> callback

            10 -> callback

            11 -> callback

            12 -> callback

            13 -> callback

            14 -> callback

            else -> callback
        }

    /**
     * Lets callers pass a plain Kotlin function whose result may be any type. The wrapped observer
     * ignores that result.
     */
    companion object {
        /** An observer over a callback that answers a value (such as a merged handler class); the answer is dropped. */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(kind: Int, callback: (Any?) -> Any?): FunctionObserver =
            FunctionObserver(
                kind,
                // As the constructor's own Function1, so the constructor is called and not this invoke again.
                callback as Function1<Any?, Any?>,
            )
    }
}
