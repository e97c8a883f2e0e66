/*
 * Runs camera frames through an ML Kit barcode scanner and reports progress through a shared state
 * flow. For each frame it takes the media image and handles it in one of two ways. A JPEG frame is
 * decoded into an upright bitmap. A YUV frame has its plane buffers rewound and is passed on with
 * its rotation. The analyzer then starts an asynchronous scan whose success and failure listeners
 * are both built with the frame proxy. awaitScanResult sets the state to in-progress, suspends for
 * a ScanSucceeded read through the flow, then sets it back to idle.
 */
package app.scanreceipt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import app.compose.lambda.f0_2
import callbacks.IndexedCallback
import app.flow.j1_2
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.nio.Buffer
import kotlinx.coroutines.flow.MutableStateFlow
import m0.i0_2
import tasks.TaskListenerAdapter

class BarcodeImageAnalyzer(val barcodeScanner: BarcodeScanner) : i0_2 {
    /**
     * Starts as ScanIdle; awaitScanResult moves it to ScanInProgress and back, and the success
     * callback is handed this analyzer.
     */
    val state: MutableStateFlow<Any?> = j1_2.c(ScanIdle)

    override fun a(imageProxy: m0.w1_2) {
        // A frame with no media image returns at once, and no scan is started for it.
        val mediaImage = imageProxy.b.m() ?: return

        val rotation = imageProxy.e.d()
        val start = SystemClock.elapsedRealtime()
        mr.a_2.b(rotation)

        // Formats 256 and 35 are the only two the branches below handle, so any other format fails
        // this check first.
        tk.v_2.a("Only JPEG and YUV_420_888 are supported now", mediaImage.format == 256 || mediaImage.format == 35)
        val planes = mediaImage.planes
        val image: mr.a_2
        val bufferSize: Int
        if (mediaImage.format == 256) {
            bufferSize = mediaImage.planes[0].buffer.limit()

            tk.v_2.a("Only JPEG is supported now", mediaImage.format == 256)
            val jpegPlanes = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val jpegImageBuffer = jpegPlanes[0].buffer
            (jpegImageBuffer as Buffer).rewind()
            val remaining = jpegImageBuffer.remaining()
            val imageData = ByteArray(remaining)
            jpegImageBuffer[imageData]
            val jpegBitmap = BitmapFactory.decodeByteArray(imageData, 0, remaining)
            val imageWidth = jpegBitmap.width
            val imageHeight = jpegBitmap.height
            // With rotation 0 the decoded bitmap is copied unchanged; otherwise a filtered
            // rotation is applied, so a 640x480 frame at 90 becomes 480x640.
            val bitmap = if (rotation == 0) {
                Bitmap.createBitmap(
                    jpegBitmap,
                    0,
                    0,
                    imageWidth,
                    imageHeight
                )
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                Bitmap.createBitmap(
                    jpegBitmap,
                    0,
                    0,
                    imageWidth,
                    imageHeight,
                    matrix,
                    true
                )
            }
            // The bitmap is already upright here, so, unlike the YUV branch, no rotation is passed
            // along with it.
            image = mr.a_2(bitmap)
        } else {
            // Each non-null plane is rewound so the scanner reads it from its first byte.
            for (plane in planes) {
                if (plane.buffer != null) {
                    (plane.buffer as Buffer).rewind()
                }
            }
            val width = mediaImage.width
            val height = mediaImage.height

            image = mr.a_2(mediaImage, width, height, rotation)
            // The first plane's limit times 1.5: a limit of 307200 gives 460800; multiplying
            // before dividing keeps integer truncation to the final step.
            bufferSize = mediaImage.planes[0].buffer.limit() * 3 / 2
        }

        val task = (barcodeScanner as lr.f_2).h(image)
        val onSuccess = IndexedCallback(15, this, imageProxy)
        task.addOnSuccessListener(TaskListenerAdapter(onSuccess, 12))
            .addOnFailureListener(TaskListenerAdapter(imageProxy, 13))
    }

    /**
     * Each state write is a compareAndSet retry loop, so a concurrent writer between the read and
     * the set only causes another attempt and is never overwritten blindly.
     */
    suspend fun awaitScanResult(): ScanResult {
        do {
            val previous = state.value
        } while (!state.compareAndSet(previous, ScanInProgress(null, 0)))
        // Suspends here while the state holds ScanInProgress; the cast throws ClassCastException
        // if the awaited value is not a ScanSucceeded.
        val succeeded = j1_2.m(f0_2(3, state, ScanSucceeded::class)) as ScanSucceeded
        do {
            val previous = state.value
        } while (!state.compareAndSet(previous, ScanIdle))
        return succeeded.result
    }
}
