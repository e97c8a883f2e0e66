/*
 * Fetches a session repository from the default FirebaseApp, caches it, and calls b when its i
 * flag is set, swallowing any exception.
 */
package app.ui.deals

import com.google.firebase.FirebaseApp

object SessionRefresher {
    lateinit var sharedSessionRepository: jq.f1_2

    fun refreshSession() {
        try {
            // The lookup runs only until the field is set; a failure leaves it unset, so the next
            // call retries.
            if (!::sharedSessionRepository.isInitialized) {
                val instance = FirebaseApp.getInstance()
                val obj = instance.get(jq.q_2::class.java) as jq.i_2
                val value = obj.o.get()
                sharedSessionRepository = value as jq.f1_2
            }
            if (sharedSessionRepository.i) {
                sharedSessionRepository.b()
                return
            }
            return
        } catch (ignored: Exception) {
            return
        }
    }
}
