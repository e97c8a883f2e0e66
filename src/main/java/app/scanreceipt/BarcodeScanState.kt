package app.scanreceipt

/**
 * Progress of scanning a receipt barcode: scanning, a scan result, or the barcode read.
 */
sealed class BarcodeScanState
