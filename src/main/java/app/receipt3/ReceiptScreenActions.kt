/*
 * Bundles the receipt screen's back and order-again callbacks together.
 */
package app.receipt3

data class ReceiptScreenActions(
    val onBackPressed: () -> Unit,
    val onOrderAgainPressed: () -> Unit,
)
