/*
 * Holds the text shown across a fan referral flow: the call-to-action card, the share screen, up
 * to five share steps, the share message and the post-signup text.
 */
package app.account

/**
 * Every text field is nullable; only ctaHighlight is required.
 */
data class FanReferralContent(
    val ctaHeader: String?,
    val ctaDescription: String?,
    val ctaBadge: String?,
    val ctaHighlight: Boolean,
    val shareScreenHeader: String?,
    val shareScreenHeaderLine2: String?,
    val shareScreenDescription: String?,
    val instructionsHeader: String?,
    val shareInstructionsStep1: String?,
    val shareInstructionsStep2: String?,
    val shareInstructionsStep3: String?,
    val shareInstructionsStep4: String?,
    val shareInstructionsStep5: String?,
    val shareMessageSubject: String?,
    val shareMessage: String?,
    val signupSuccessMessage: String?,
    val referralDisclaimer: String?
)
