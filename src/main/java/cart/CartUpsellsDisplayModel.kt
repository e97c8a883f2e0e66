/*
 * Groups an upsell title and list with a more-info row of any CartRowState kind.
 */
package cart

import collections.DealsList

data class CartUpsellsDisplayModel(
    val title: String,
    val upsells: DealsList,
    val moreInfoSection: CartRowState,
)
