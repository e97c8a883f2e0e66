package app.receipt3

/**
 * Represents a single line item on the receipt (one ordered product).
 */
data class ReceiptItem(
    val itemTitle: String,
    val itemSubtitle: String,
    val itemPrice: String,
)
