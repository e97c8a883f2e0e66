package app.receipt3

/**
 * Represents a single discount shown on the receipt.
 */
data class ReceiptDiscountItem(
    val name: String,
)
