package app.forgotpassword

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The forgot-password screen's success event: [emit] is called once the server has mailed a
 * reset link, and the screen collects [events] to move on to the success page.
 */
class PasswordResetSent {
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val events: SharedFlow<Unit> = _events.asSharedFlow()

    fun emit(value: Unit) {
        _events.tryEmit(value)
    }
}
