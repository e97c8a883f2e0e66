/*
 * Holds a scanned barcode's text with its bitmap; toString labels it Result.
 */
package app.scanreceipt

import android.graphics.Bitmap

data class ScanResult(
    val barcode: String,
    val image: Bitmap,
) {
    override fun toString(): String = "Result(barcode=" + barcode + ", image=" + image + ")"
}
