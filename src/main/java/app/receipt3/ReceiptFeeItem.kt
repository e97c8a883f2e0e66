package app.receipt3

import app.deals.DealsList

/**
 * Represents a single fee or charge listed on the receipt.
 */
data class ReceiptFeeItem(
    val feeTitle: String,
    val feePrice: String,
    val discounts: DealsList?,
)
