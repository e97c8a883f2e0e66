package app.receipt2

/**
 * Whether the receipt offers to order the same again at its restaurant
 * ([ReceiptReOrderState]) or not ([ReceiptNoReOrderState]).
 */
sealed class CodeCardContent
