package app.compose2

import app.coroutines.suspendCancellableCoroutine
import app.runtime.MutableState
import app.sync.createMutex

class SingleFlightRunner {
    val mutex = createMutex()
    val inFlight: MutableState<Any?> = androidx.compose.runtime.d_2.j(null)

    suspend fun request(
        policy: String,
        ownership: String? = null,
        scope: DisplayDuration = if (ownership == null) DisplayDuration.Short else DisplayDuration.Indefinite,
    ): Any? = execute(SimpleRequestSpec(policy, ownership, scope))

    // Requests run one at a time; the active one stays in inFlight until it is resumed.
    suspend fun execute(request: RequestSpec): Any? {
        // The lock is taken before the try, so unlock runs only after a successful lock.
        mutex.lock()
        try {
            try {
                return suspendCancellableCoroutine { continuation ->
                    inFlight.value = ActiveRequest(request, continuation)
                }
            } finally {
                // This runs on resume, failure or cancellation, and before the mutex is released,
                // so the next request never sees a stale entry.
                inFlight.value = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /** Shows [visuals] (a SnackbarVisuals such as app.compose3.SnackbarMessage) and waits for its result. */
    suspend fun show(visuals: RequestSpec): Any? = execute(visuals)

    /** SnackbarHostState.showSnackbar(message, actionLabel, duration) under its library name. */
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: DisplayDuration = if (actionLabel == null) DisplayDuration.Short else DisplayDuration.Indefinite,
    ): Any? = request(message, actionLabel, duration)
}
