package lr

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * ML Kit's barcode scanner client under its shrunk name: the library's [scanner] (BarcodeScanning.getClient), whose
 * process is [h].
 */
class f_2(private val scanner: BarcodeScanner) : BarcodeScanner by scanner {
    /** process: scans [image] for barcodes; the task completes with the barcodes found (empty when none). */
    fun h(image: mr.a_2): Task<List<Barcode>> = scanner.process(image.value)
}
