package app.scanreceipt

class ScanResult2(val barcodeResult: ScanResult) : BarcodeScanState() {
  /** The barcode read and its frame (what the analyzer's awaitScanResult returns). */
  val result: ScanResult get() = barcodeResult

  /**
   * Equality and hash depend only on barcodeResult, as a data class would.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScanResult2) return false
    if (barcodeResult != other.barcodeResult) return false
    return true
  }

  override fun hashCode(): Int {
    return barcodeResult.hashCode()
  }

  override fun toString(): String {
    return "Result(barcodeResult=" + barcodeResult + ")"
  }
}
