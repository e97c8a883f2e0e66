/*
 * Scan state carrying a decoded barcode string; equality and hash follow the barcode alone, so
 * equal codes compare equal.
 */
package app.scanreceipt

class ScanSuccess(val barcode: String) : BarcodeScanState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScanSuccess) return false
    if (barcode != other.barcode) return false
    return true
  }

  override fun hashCode(): Int {
    return barcode.hashCode()
  }

  override fun toString(): String {
    return "Success(barcode=" + barcode + ")"
  }
}
