/*
 * Pairs the guest screen state with the scroll behavior that DealsUiState requires.
 */
package app.deals2

import app.ui.deals.DealsUiState
import com.google.firebase.messaging.z_2

internal data class GuestDealsUiState(
    val guestState: DealsGuestScreenState,
    override val scrollBehavior: z_2,
) : DealsUiState()
