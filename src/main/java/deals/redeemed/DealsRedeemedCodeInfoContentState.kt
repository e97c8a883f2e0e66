/*
 * Carries the title, two content sections, footer text, button text and click handler for the
 * redeemed code info content, with default drawable ids for both images.
 */
package deals.redeemed

data class DealsRedeemedCodeInfoContentState(
    val title: String,
    // Drawable resource id
    val titleImageDrawable: Int = 2131230987,
    val titleImageContentDescription: String,
    val section1: DealsRedeemedCodeInfoContentSection,
    val section2: DealsRedeemedCodeInfoContentSection,
    val footerMessage: String,
    // Drawable resource id
    val getDealCodeButtonIconDrawable: Int = 2131230982,
    val getDealCodeButtonText: String,
    val onGetDealClicked: () -> Unit
)
