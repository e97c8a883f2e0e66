package app.scanreceipt

/** A barcode was read: its value and the frame it was read from. */
typealias ScanSucceeded = ScanResult2
