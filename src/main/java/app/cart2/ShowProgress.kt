package app.cart2

/**
 * State that shows the cart's progress and the amount remaining.
 */
data class ShowProgress(val progress: Float, val amountRemaining : Double,
                        val trackerEligible: String,
                        val trackerEligibleDisclaimer:String?,
) :
    CartBase()
