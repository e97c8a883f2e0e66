/*
 * Immutable bundle of five legal and SMS document strings.
 */
package app.settings3

data class LegalLinks(
    val smsTerms: String,
    val smsPrivacyStatement: String,
    val termsConditions: String,
    val privacyStatement: String,
    val accessibilityStatement: String
)
