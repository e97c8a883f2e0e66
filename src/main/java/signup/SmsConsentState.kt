/*
 * Holds the heading, the two SMS checkbox states, the optional legal copy and the links for an SMS
 * consent section.
 */
package signup

import kotlinx.collections.immutable.ImmutableList

data class SmsConsentState(
    val smsSectionHeading: String,
    val smsConsentLegalCopy: String?,
    val smsPromotionalCheckboxState: LegalCheckboxState,
    val smsTransactionalCheckboxState: LegalCheckboxState,
    val smsConsentAdditionalLegalCopy: String?,
    val smsLegalLinks: HelpItemListBuilder,
)
