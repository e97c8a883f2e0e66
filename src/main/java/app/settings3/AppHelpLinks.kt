/*
 * Immutable bundle of five help and support URL strings.
 */
package app.settings3

data class AppHelpLinks(
    val aboutUsUrl: String,
    val restaurantFeedbackUrl: String,
    val contactUsUrl: String,
    val faqUrl: String,
    val deletionRequestUrl: String,
)
