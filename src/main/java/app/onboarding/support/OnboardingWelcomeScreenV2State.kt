/*
 * Bundles the texts, click callbacks, legal string and nested deals-card state for the welcome
 * screen. It replaces the generated hashCode and toString so that both also cover a fixed
 * header-image value that is not a constructor property. equals is still generated by the data
 * class, so it compares only the ten constructor properties.
 */
package app.onboarding.support

import d5.g_2

data class OnboardingWelcomeScreenV2State(
    val dealsCardState: DealsCardState,
    val headerImgContentDesc: String,
    val headerText: String,
    val headerSubtext: String,
    val atParticipatingLocationsText: String,
    val signInUpButtonText: String,
    val continueAsGuestButtonText: String,
    val onClickSignInUp: () -> Unit,
    val onClickContinueAsGuest: () -> Unit,
    val legalAnnotatedString: g_2,
) {
    /**
     * Folds the properties in declaration order using the usual multiply-by-31 step, and Int
     * overflow simply wraps. The constant always enters at the second step, so it adds the same
     * amount to every hash and never tells two states apart.
     */
    override fun hashCode(): Int {
        var result = dealsCardState.hashCode()
        // resource id of the header image
        result = result * 31 + 2131231102
        result = result * 31 + headerImgContentDesc.hashCode()
        result = result * 31 + headerText.hashCode()
        result = result * 31 + headerSubtext.hashCode()
        result = result * 31 + atParticipatingLocationsText.hashCode()
        result = result * 31 + signInUpButtonText.hashCode()
        result = result * 31 + continueAsGuestButtonText.hashCode()
        // Each callback adds its own hashCode, so two states with equal texts but different lambda
        // instances can hash differently.
        result = result * 31 + onClickSignInUp.hashCode()
        result = result * 31 + onClickContinueAsGuest.hashCode()
        return result * 31 + legalAnnotatedString.hashCode()
    }

    /**
     * Prints headerImage with the same constant that hashCode mixes in, placed where a second
     * property would appear.
     */
    override fun toString(): String =
        "OnboardingWelcomeScreenV2State(dealsCardState=$dealsCardState, headerImage=2131231102, " +
            "headerImgContentDesc=$headerImgContentDesc, headerText=$headerText, " +
            "headerSubtext=$headerSubtext, atParticipatingLocationsText=$atParticipatingLocationsText, " +
            "signInUpButtonText=$signInUpButtonText, continueAsGuestButtonText=$continueAsGuestButtonText, " +
            "onClickSignInUp=$onClickSignInUp, onClickContinueAsGuest=$onClickContinueAsGuest, " +
            "legalAnnotatedString=$legalAnnotatedString)"
}
