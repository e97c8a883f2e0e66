/*
 * Scan-receipt instruction copy where every field is required text except the image URL, which may
 * be null.
 */
package app.barcode

data class ScanReceiptInstructionsCopy(
    val title: String,
    val headline: String,
    val imageUrl: String?,
    val aboveImageText: String,
    val belowImageText: String,
    val scanButtonLabel: String,
    val manualEntryButtonLabel: String
)
