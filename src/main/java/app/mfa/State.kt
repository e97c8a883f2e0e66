package app.mfa

import androidx.compose.ui.text.input.TextFieldValue

/**
 * maxCharacters defaults to 6, the length codeRegex in MfaViewModel requires.
 */
data class State(
    val userEmail: String?,
    val maxCharacters: Int = 6,
    val mfaCode: TextFieldValue,
    val showTextFieldError: Boolean,
    val loadingState: CodeCardContent
) {
    /** The submission status under the name the screen's loading lambda reads (ScreenLambdaFactory kind 27). */
    val status: CodeCardContent
        get() = loadingState
}
