/*
 * Pairs the three legal link labels with the same four click callbacks that LegalScreenActions
 * carries.
 */
package app.legal

public data class LegalScreenState(
    val termsAndConditionsString: String,
    val privacyString: String,
    val accessibilityString: String,
    val onClickTermsConditions: () -> Unit,
    val onClickPrivacy: () -> Unit,
    val onClickAccessibility: () -> Unit,
    val onClickBack: () -> Unit,
)
