/*
 * Signed-in counterpart to the guest UI state. It bundles header, deal list and empty-state data,
 * along with a loading flag, an optional disclaimer and an optional banner.
 */
package app.deals2

import app.ui.deals.DealsUiState
import com.google.firebase.messaging.z_2

internal data class SignedInDealsUiState(
    val loading: Boolean,
    val headerState: DealsHeaderState,
    val disclaimerText: String?,
    val dealsListState: DealsListState,
    val appliedDealBannerState: AppliedDealBannerState?,
    val dealsEmptyUiState: DealsEmptyUiState,
    override val scrollBehavior: z_2,
) : DealsUiState()
