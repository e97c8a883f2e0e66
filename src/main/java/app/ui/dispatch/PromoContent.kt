/*
 * Holds an optional promo headline and body as a PromoUiState.
 */
package app.ui.dispatch

data class PromoContent(
    val headline: String?,
    val body: String?
) : PromoUiState() {
    override fun toString(): String = "Content(headline=$headline, body=$body)"
}
