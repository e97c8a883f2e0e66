package app.scanreceipt

/** No scan is waited for: the analyzer reads frames but keeps no barcode. */
object ScanIdle : BarcodeScanState() {
    override fun toString(): String = "Idle"
}
