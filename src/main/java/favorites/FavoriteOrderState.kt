package favorites

import app.deal.state.SignUpSuccessEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sign-up event manager, one per application (the graph's binding 180): the sign-up form's
 * view model publishes each finished sign-up here, and the main screen's view model collects them
 * to show the sign-up success sheet.
 */
class FavoriteOrderState {
    /** The last finished sign-up; set before [completions] emits it. */
    @Volatile
    var lastCompletion: SignUpSuccessEvent? = null

    /**
     * The finished sign-up the main activity has not handled yet: [lastCompletion], which the
     * activity's destination listener clears when it handles it.
     */
    var pendingEvent: SignUpSuccessEvent?
        get() = lastCompletion
        set(value) {
            lastCompletion = value
        }

    /** The finished sign-ups as they happen: null until the first. */
    val completions: MutableStateFlow<SignUpSuccessEvent?> = MutableStateFlow(null)
}
