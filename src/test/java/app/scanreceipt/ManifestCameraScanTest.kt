package app.scanreceipt

import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.camera.view.LifecycleCameraController
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import java.io.File
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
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
 * M38 camera scan as the app's manifest sets it up: the providers it lists start as Android starts them (ML Kit's
 * context among them), CameraX takes its default configuration from the manifest when the scan screen's camera
 * controller is made, and the receipt in the camera's frames (the device.camera.frames stand-in) is read by the
 * app's BarcodeImageAnalyzer set on that controller.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the scan needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManifestCameraScanTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun clearFrames() {
        System.clearProperty(FileCameraFrames.SETTING)
    }

    /**
     * The manifest's content providers, made and attached in init order as Android does before the app runs. As in a
     * new process, ML Kit's process-wide context starts unset (the sandbox keeps statics between tests, and ML Kit's
     * provider refuses to set it twice).
     */
    private fun startManifestProviders() {
        for (field in MlKitContext::class.java.declaredFields) {
            if (Modifier.isStatic(field.modifiers) && field.type == MlKitContext::class.java) {
                field.isAccessible = true
                field.set(null, null)
            }
        }
        val providers = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(context, info)
        }
    }

    private fun receiptPhoto(code: String, file: File) {
        val bars = Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 120)
        val photo = Bitmap.createBitmap(bars.width, bars.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until bars.width) for (y in 0 until bars.height) {
            photo.setPixel(x, y, if (bars[x, y]) Color.BLACK else Color.WHITE)
        }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theCameraScanStartsFromTheManifest() {
        startManifestProviders()
        val folder = File(context.cacheDir, "manifest-camera").apply { mkdirs() }
        receiptPhoto("41001202612150002", File(folder, "1-receipt.png"))
        System.setProperty(FileCameraFrames.SETTING, folder.path)

        val analyzer = BarcodeImageAnalyzer(lr.f_2(ZxingBarcodeScanner()))
        val scan = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { analyzer.awaitScanResult() }
        val onMain = context.mainExecutor
        // The scan screen's camera: a controller bound to CameraX, with the app's analyzer on its image analysis.
        LifecycleCameraController(context).setImageAnalysisAnalyzer(onMain, analyzer)
        FileCameraFrames.deliver(onMain, analyzer)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (scan.isCompleted) return@repeat
            Thread.sleep(10)
        }

        assertEquals("41001202612150002", scan.getCompleted().barcode)
    }
}
