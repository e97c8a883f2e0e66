package app.scanreceipt

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.device.FileCameraFrames
import stubs.device.ZxingBarcodeScanner

/**
 * M38 camera scan through the app's own BarcodeImageAnalyzer: the camera's frames come from the image files that
 * the device.camera.frames setting names (the camera stand-in), ML Kit's detector reads their pixels (ZXing in
 * place of its native detector); a frame without a barcode is passed over and closed, the photographed receipt's
 * code becomes the scan result with that frame's picture.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the analyzer needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileFramesReceiptScanTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun clearFrames() {
        System.clearProperty(FileCameraFrames.SETTING)
    }

    /** A receipt's printed code as a photograph would show it: black bars on white with a quiet zone. */
    private fun receiptPhoto(code: String, file: File): File {
        val bars = Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 120)
        val photo = Bitmap.createBitmap(bars.width, bars.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until bars.width) for (y in 0 until bars.height) {
            photo.setPixel(x, y, if (bars[x, y]) Color.BLACK else Color.WHITE)
        }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun blankPhoto(file: File): File {
        val photo = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun theReceiptInTheCamerasViewIsScanned() {
        // ML Kit's own manifest entry would start it (MlKitInitProvider); the app's manifest does not list it yet.
        MlKitContext.initializeIfNeeded(
            context, listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), BarcodeRegistrar()),
        )
        val folder = File(context.cacheDir, "camera").apply { mkdirs() }
        blankPhoto(File(folder, "1-table.png"))
        receiptPhoto("41001202612140001", File(folder, "2-receipt.png"))
        System.setProperty(FileCameraFrames.SETTING, folder.path)

        val analyzer = BarcodeImageAnalyzer(lr.f_2(ZxingBarcodeScanner()))
        val scan = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { analyzer.awaitScanResult() }
        // The camera hands the analyzer its frames on the main thread, as the screen's executor does.
        val frames = FileCameraFrames.deliver({ it.run() }, analyzer)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (scan.isCompleted) return@repeat
            Thread.sleep(10)
        }

        val result = scan.getCompleted()
        assertEquals("41001202612140001", result.barcode)
        assertEquals(400, result.image.width)
        assertEquals(2, frames.size)
        assertTrue(frames.all { it.isClosed })
    }
}
