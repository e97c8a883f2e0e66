/*
 * Holds the far-away banner text and its dismiss action reference.
 */
package cart

import app.deals.detail.FunctionDispatchReference

data class FarAwayBannerState(
    val farAwayBannerText: String,
    val onDismiss: FunctionDispatchReference,
)
