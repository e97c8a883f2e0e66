/*
 * Immutable input for the guest deals screen: header text and icon, the sign-in/sign-up action, an
 * optional header image, and the bullet list with its optional title.
 */
package app.deals2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.deals.DealsList

@Immutable
internal data class DealsGuestScreenState(
    val headerText: String,
    val onSignInSignUpClick: () -> Unit,
    val signInSignUpButtonText: String,
    @DrawableRes val headerIcon: Int,
    val headerIconDescription: String,
    val dealsHeaderImage: String?,
    val dealsBulletList: DealsList<DealsBulletItemModel>,
    val dealsBulletListTitle: String? = null,
)
