package app.receipt3

import kotlinx.collections.immutable.ImmutableList

/**
 * Represents a single fee or charge listed on the receipt.
 */
data class ReceiptFeeItem(
    val feeTitle: String,
    val feePrice: String,
    val discounts: ImmutableList<ReceiptDiscountItem>?,
)
