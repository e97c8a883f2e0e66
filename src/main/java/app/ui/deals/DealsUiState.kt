package app.ui.deals

import com.google.firebase.messaging.z_2

/**
 * The deals screen's state: the guest content or the signed-in list, each carrying the scroll
 * behavior of the screen's top bar.
 */
abstract class DealsUiState {
    abstract val scrollBehavior: z_2
}
