/*
 * Runs one of three deferred actions chosen by kind, using first, second and third as that
 * action's arguments. Kind 0 cancels a CallbackQueue subscriber, and kind 1 unregisters a
 * connectivity callback.
 */
package app.network

import android.net.ConnectivityManager
import app.connectivity.ConnectivityCallback
import app.connectivity.ConnectivityMonitor
import app.logging.Tracer
import kotlin.jvm.internal.Ref

class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each branch casts the three arguments to its own types, so building this with a kind
        // that does not match the arguments throws ClassCastException.
        when (kind) {
            0 -> {
                val owner = first as EditProfileCallbacks
                val queue = second as CallbackQueue
                val id = third as Ref.IntRef
                owner.cancel()
                val counter = queue.state
                val version = id.element
                var current: Int
                // drop one subscriber only while the generation is still the one it joined
                do {
                    // compareAndSet retries if another thread changed the counter between read and
                    // write. For example, generation 3 with count 4 becomes count 3, but once
                    // generation 4 has begun the value is left unchanged.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xF) == version) current - 1 else current))
                return Unit
            }
            1 -> {
                val registered = first as Ref.BooleanRef
                val manager = second as ConnectivityManager
                val callback = third as ConnectivityCallback
                // Unregistering happens only when the shared flag says the callback was actually
                // registered.
                if (registered.element) {
                    Tracer.get()
                    val tag = ConnectivityMonitor.tag
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            else -> return com.braze.events.d_2.a(first as com.braze.events.d_2, second as Class<*>, third)
        }
    }
}
