/*
 * Wraps an upsell bottom sheet state as a ProductDetailSheet variant.
 */
package app.productdetail

import app.deals.ui2.UpsellBottomSheetState

data class Upsell(val state: UpsellBottomSheetState) : ProductDetailSheet()
