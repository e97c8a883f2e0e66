package com.selnonex.dairyqueen.features.signupv2

/**
 * The sign-up screen's failure texts, as SignUpV2Fragment reads them from its resources; the partner-sign-up and
 * duplicate-provider texts are optional (null: the generic text shows).
 */
data class SignUpV2ErrorMessages(
    val tooManyFailedAttempts: String,
    val generic: String,
    val userPassword: String,
    val isEmailDuplicate: String,
    val isPasswordRestrictedFormat: String,
    val isIncompletePartnerSignup: String?,
    val isEmailDuplicateFacebook: String?,
    val isEmailDuplicateGoogle: String?
)
