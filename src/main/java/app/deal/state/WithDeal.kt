/*
 * DealSection variant carrying a deal's image URL, pill content and title.
 */
package app.deal.state

import app.deals3.DealsPillContent

data class WithDeal(
    val imageUrl: String,
    val dealsPillContent: DealsPillContent,
    val dealTitle: String
) : DealSection()
