/*
 * A welcome deal variant carrying the image URL and title.
 */
package app.deal.state

data class ShowDeal(
    val imageUrl: String,
    val dealTitle: String,
) : WelcomeDeal() {

    /**
     * The output is labelled Show, not ShowDeal.
     */
    override fun toString(): String = "Show(imageUrl=$imageUrl, dealTitle=$dealTitle)"
}
