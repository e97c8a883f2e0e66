/*
 * Holds the referral share screen's server-provided texts, code, link and URLs. Every field is
 * nullable, and a null makes the screen use a default resource, leave the item out or withhold the
 * share text.
 */
package app.referral

data class FanReferralShareState(
    val headerLineOne: String?,
    val headerLineTwo: String?,
    val headerDescription:
        String?,
    val instructionsHeader: String?,
    val shareInstructionsStep1: String?,
    val shareInstructionsStep2: String?,
    val shareInstructionsStep3: String?,
    val shareInstructionsStep4: String?,
    val shareInstructionsStep5: String?,
    val shareMessageSubject:
        String?,
    val shareMessage: String?,
    val referralCode: String?,
    val userName: String?,
    val shareLink: String?,
    val termsConditionsUrl: String?,
    val referralDisclaimer: String?,
)
