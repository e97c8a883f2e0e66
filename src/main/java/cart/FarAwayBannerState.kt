package cart

import app.cart2.FunctionDispatchReference

/**
 * Banner text paired with a dismiss handler dispatched through FunctionDispatchReference.
 */
data class FarAwayBannerState(
    val farAwayBannerText: String,
    val onDismiss: FunctionDispatchReference,
)
