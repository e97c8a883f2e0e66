/*
 * Holds the heading, consent checkbox and optional extra legal text for email consent.
 */
package signup

data class EmailConsentState(
    val emailSectionHeading: String,
    val emailConsentCheckbox: LegalCheckboxState,
    val emailConsentAdditionalLegalCopy: String?,
)
