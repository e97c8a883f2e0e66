/*
 * Successful receipt result holding the points and the store number.
 */
package app.barcode

data class ReceiptSuccess(
    val points: Int,
    val storeNumber: String
) : ReceiptResult()
