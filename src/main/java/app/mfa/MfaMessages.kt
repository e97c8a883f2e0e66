/*
 * Holds six nullable message texts, loaded by MfaViewModel at start.
 */
package app.mfa

data class MfaMessages(
    val codeTtlMessage: String?,
    val localCodeValidation: String?,
    val codeInvalid: String?,
    val codeIssued: String?,
    val general: String?,
    val codeMax: String?,
)
