/*
 * Scan state holding an optional barcode and a count; equality compares both, and hashCode is 31 ×
 * the barcode hash, or 0 when null, plus count.
 */
package app.scanreceipt

class Scanning(val barcode: String?, val count: Int) : BarcodeScanState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Scanning) return false
    if (barcode != other.barcode) return false
    if (count != other.count) return false
    return true
  }

  override fun hashCode(): Int {
    var result = barcode?.hashCode() ?: 0
    result = 31 * result + count
    return result
  }

  override fun toString(): String {
    return "Scanning(barcode=" + barcode + ", count=" + count + ")"
  }
}
