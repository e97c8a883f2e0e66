package scanreceipt.landing

/**
 * What the scan-receipt landing screen shows: [Loading] until the copy arrives, then a
 * [ScanReceiptContent].
 */
abstract class ContentModelBase

/** The landing screen's copy is still loading. */
object Loading : ContentModelBase() {
    override fun toString(): String = "Loading"
}
