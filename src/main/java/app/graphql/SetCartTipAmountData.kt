package app.graphql

/** The data of the operation that SetCartTipAmountAdapter reads. */
data class SetCartTipAmountData(
    val setCartTipAmount: SetCartTipAmountField?,
)
