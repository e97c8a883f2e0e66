/*
 * Failed receipt result with its failure type and the original error message, which may be null.
 */
package app.barcode

data class ReceiptFailure(
    val failureType: DealsAnalyticsService,
    val originalErrorMessage: String?
) : ReceiptResult()
