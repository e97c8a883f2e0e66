package app.ui.deals

// kotlinx-coroutines-guava's Deferred.asListenableFuture and JobSupport's completion forwarding (shrunk a40/w5/s1/va
// names, JobSupport.invokeOnCompletion internals), which the shrinker merged into TextButtonKt; nothing of the app
// calls them. Moved here verbatim from TextButtonKt.kt; stays out of the build.

import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.asListenableFuture(): w5.k_2<T> =
    futureOf(s1.g_2(3, this, "Deferred.asListenableFuture"))

fun a40.n0_2.forwardCompletionTo(destination: a40.r_2) {
    val handler = va.i_2(11, this, destination)
    (this as a40.d2_2).t0(handler)
}
