package receiptlanding

/** The scan-receipt landing screen's injector under the name its fragment imports. */
typealias ScanReceiptLandingComponent = scanreceipt.landing.ScanReceiptLandingComponent
