package signup

/** A copy of the consent state with the given values changed. */
fun ConsentState.copy(
    emailConsentAccepted: Boolean = this.emailConsentAccepted,
    smsPromotionalConsentAccepted: Boolean = this.smsPromotionalConsentAccepted,
    smsTransactionalConsentAccepted: Boolean = this.smsTransactionalConsentAccepted,
    termsConditionsAccepted: Boolean = this.termsConditionsAccepted,
    termsAndConditionsError: Boolean = this.termsAndConditionsError,
): ConsentState = ConsentState(
    emailConsentAccepted,
    smsPromotionalConsentAccepted,
    smsTransactionalConsentAccepted,
    termsConditionsAccepted,
    termsAndConditionsError,
)
