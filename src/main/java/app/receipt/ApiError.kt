/*
 * Carries a failed receipt lookup as the screen's error value.
 */
package app.receipt

import app.barcode.ReceiptFailure
import app.ui2.ColorUtils

data class ApiError(val failure: ReceiptFailure) : ColorUtils()
