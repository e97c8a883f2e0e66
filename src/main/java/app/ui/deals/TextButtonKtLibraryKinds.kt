package app.ui.deals

import kotlinx.coroutines.Deferred

/*
 * Cut verbatim from TextButtonKt.kt: kotlinx-coroutines-guava's Deferred.asListenableFuture and JobSupport's
 * completion forwarding (a40/w5/s1/va shrunk names), library internals merged into the file; nothing of the app calls
 * them. Stays out of the build.
 */
fun <T> Deferred<T>.asListenableFuture(): w5.k_2<T> =
    futureOf(s1.g_2(3, this, "Deferred.asListenableFuture"))

fun a40.n0_2.forwardCompletionTo(destination: a40.r_2) {
    val handler = va.i_2(11, this, destination)
    (this as a40.d2_2).t0(handler)
}
