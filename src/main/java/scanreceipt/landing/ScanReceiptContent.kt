package scanreceipt.landing

import app.barcode.ScanReceiptInstructionsCopy

/**
 * Text content built from the scan receipt copy.
 */
data class ScanReceiptContent(
    // Top Title
    val title: String,
    // The headline
    val headline: String,
    // The image url, empty when the copy has none
    val imageUrl: String,
    // Description displayed right above image
    val aboveImageText: String,
    // Description displayed below image
    val belowImageText: String,
    // Scan button label
    val scanButtonLabel: String,
    // Manual entry button label
    val manualEntryButtonLabel: String
) : ContentModelBase() {
    /**
     * A null image url from the copy becomes an empty string, so imageUrl is never null; every
     * other field is copied unchanged.
     */
    constructor(receiptCopy: ScanReceiptInstructionsCopy) : this(
        title = receiptCopy.title,
        headline = receiptCopy.headline,
        imageUrl = receiptCopy.imageUrl.orEmpty(),
        aboveImageText = receiptCopy.aboveImageText,
        belowImageText = receiptCopy.belowImageText,
        scanButtonLabel = receiptCopy.scanButtonLabel,
        manualEntryButtonLabel = receiptCopy.manualEntryButtonLabel
    )

    /**
     * This replaces the generated toString and prints Content as the name, so a new property shows
     * up here only if added by hand.
     */
    override fun toString(): String =
        "Content(title=$title, headline=$headline, imageUrl=$imageUrl, aboveImageText=$aboveImageText, " +
            "belowImageText=$belowImageText, scanButtonLabel=$scanButtonLabel, " +
            "manualEntryButtonLabel=$manualEntryButtonLabel)"
}
