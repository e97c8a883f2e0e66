package analytics.events

/** The screen a receipt redemption starts from: the camera scan or the instructions. */
enum class RedemptionSource {
    SCAN_RECEIPT,
    INSTRUCTIONS,
}
