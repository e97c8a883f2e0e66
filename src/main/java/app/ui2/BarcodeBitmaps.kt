package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Side of the code's square image, in pixels. */
private const val BARCODE_SIZE_PX = 600

/**
 * The scannable image of a loyalty or redeem code (a QR code, black on white, with the standard
 * quiet zone), for BarcodeImage.
 */
fun createBarcodeBitmap(barcodeString: String): ImageBitmap {
    val matrix = QRCodeWriter().encode(
        barcodeString, BarcodeFormat.QR_CODE, BARCODE_SIZE_PX, BARCODE_SIZE_PX,
        mapOf(EncodeHintType.MARGIN to 1),
    )
    val pixels = IntArray(matrix.width * matrix.height)
    for (y in 0 until matrix.height) {
        for (x in 0 until matrix.width) {
            pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
        }
    }
    val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
    return bitmap.asImageBitmap()
}
