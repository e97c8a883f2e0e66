/*
 * Holds what the terms checkbox section shows: checkbox state, legal links, error text and error
 * icon resource.
 */
package signup

import kotlinx.collections.immutable.ImmutableList

data class TermsConditionsConsentState(
    val termsAndConditionsCheckboxState: LegalCheckboxState,
    val legalLinks: ImmutableList<LegalLinkModel>,
    val termsAndConditionsErrorCopy: String,
    val termsAndConditionsErrorIconRes: Int = 2131231009,
)
