package app.compose2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import h3.ComposeBridge

/**
 * SnackbarHostState (the library state held in [state]); e3.s8_2 is the same class. a = showSnackbar(visuals);
 * c = showSnackbar(message, actionLabel, duration) with the library's default mask (withDismissAction dropped).
 */
class s8_2(@JvmField val state: SnackbarHostState) : ComposeBridge.Wrapper {
    constructor() : this(SnackbarHostState())

    suspend fun a(visuals: Any): SnackbarResult = state.showSnackbar(visuals as SnackbarVisuals)

    override fun real(): Any = state

    companion object {
        @JvmStatic
        suspend fun c(host: s8_2, message: String, actionLabel: String?, duration: Any?, mask: Int): SnackbarResult =
            host.state.showSnackbar(
                message = message,
                actionLabel = if (mask and 2 != 0) null else actionLabel,
                duration = if (mask and 8 != 0 || duration == null) {
                    if (actionLabel == null || mask and 2 != 0) SnackbarDuration.Short else SnackbarDuration.Indefinite
                } else {
                    duration as SnackbarDuration
                },
            )
    }
}
