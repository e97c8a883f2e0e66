package com.selnonex.dairyqueen.features.signupv2

/**
 * What the sign-up screen shows (SignUpV2Fragment builds it from the view model's uiState): the email fields of an
 * email sign-up, whether a legal link is being opened (the links wait), and whether the password shows on screen.
 */
data class SignUpUiOptions(
    val isEmailSignUpEnabled: Boolean,
    val isLinkClicking: Boolean,
    val showPasswordOnScreen: Boolean
)
