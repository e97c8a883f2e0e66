package app.scanreceipt

/** The barcode analyzer's state: idle, scanning, or a barcode read. */
typealias ScanState = BarcodeScanState
