/*
 * Error copy in which the title and secondary button text are required and the subtitle and
 * primary button are optional.
 */
package app.barcode

data class RedeemReceiptErrorState(
    val title: String,
    val subtitle: String?,
    val primaryButtonText: String?,
    val secondaryButtonText: String,
)
