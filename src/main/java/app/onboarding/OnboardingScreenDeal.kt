/*
 * Holds one onboarding deal's image, title, description and legal disclaimer, each optional.
 */
package app.onboarding

data class OnboardingScreenDeal(
    val dealImage: String?,
    val title: String?,
    val description: String?,
    val dealLegalDisclaimer: String?,
)
