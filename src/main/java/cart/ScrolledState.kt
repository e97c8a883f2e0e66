/*
 * A ScreenState variant that holds display strings for the address, handoff mode and handoff time.
 */
package cart

data class ScrolledState(
    val address: String,
    val handoffModeDisplay: String,
    val handoffTimeDisplay: String,
) : ScreenState()
