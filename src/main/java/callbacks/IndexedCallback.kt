package callbacks

import app.scanreceipt.BarcodeImageAnalyzer
import app.scanreceipt.ScanResult
import app.scanreceipt.ScanResult2
import app.scanreceipt.Scanning
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * A callback of one argument chosen by [kind], over [target] and [extra]. Kind 15 (the barcode analyzer's scan
 * result, target the analyzer, extra the analysed frame): while a scan is waited for (the analyzer's state is
 * Scanning), the first barcode read with a value becomes the result, with the frame as the picture shown while the
 * code is looked up; the frame is closed in every case, so that the camera delivers the next one.
 */
class IndexedCallback(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        val analyzer = target as BarcodeImageAnalyzer
        val frame = extra as m0.w1_2
        try {
            val barcode = (result as List<Barcode>?)?.firstNotNullOfOrNull { it.rawValue }
            val current = analyzer.state.value
            if (barcode != null && current is Scanning) {
                analyzer.state.compareAndSet(current, ScanResult2(ScanResult(barcode, frame.proxy.toBitmap())))
            }
        } finally {
            frame.close()
        }
    }
}
