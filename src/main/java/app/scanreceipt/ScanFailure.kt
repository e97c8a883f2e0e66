/*
 * Capture state for a failed receipt lookup, wrapping the ReceiptFailure; equality and hash follow
 * that failure alone.
 */
package app.scanreceipt

import app.barcode.ReceiptFailure
import app.ui.deals.CaptureState

class ScanFailure(val failure: ReceiptFailure) : CaptureState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScanFailure) return false
    if (failure != other.failure) return false
    return true
  }

  override fun hashCode(): Int {
    return failure.hashCode()
  }

  override fun toString(): String {
    return "Failure(failure=" + failure + ")"
  }
}
