package app.rewards4

/** The in-store scan screen's tabs, in pager order: scan for points first, then scan to redeem. */
enum class ScanTab {
    ScanForPoints,
    ScanToRedeem,
}
