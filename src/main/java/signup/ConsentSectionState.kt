/*
 * Groups the email, SMS and terms consent states that termsSection receives together.
 */
package signup

internal data class ConsentSectionState(
    val emailConsentState: EmailConsentState,
    val smsConsentState: SmsConsentState,
    val termsConditionsConsentState: TermsConditionsConsentState,
)
