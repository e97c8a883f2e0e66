package app.scanreceipt

/** A scan is waited for (awaitScanResult): the analyzer's next barcode becomes the result. */
typealias ScanInProgress = Scanning
