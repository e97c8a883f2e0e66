package app.barcode

/**
 * Outcome of redeeming a receipt for points: the points earned at a store, or why it failed.
 */
sealed class ReceiptResult
