package analytics.events

/** How a receipt is redeemed for points, as the receipt redemption funnel's events name it ([methodName]). */
enum class RedemptionMethod(@JvmField val methodName: String) {
    MANUAL("manual"),
    SCAN("scan"),
}
