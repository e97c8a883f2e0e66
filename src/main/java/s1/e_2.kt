package s1

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture
import h3.ComposeBridge
import java.util.concurrent.Executor

/**
 * CameraX's LifecycleCameraController under its shrunk name, for the receipt camera screen, which sets it up field by
 * field (the controller's setters inlined): the library controller in [real] gets what the fields hold when the
 * screen calls [o] (startCameraAndTrackStates) and [l] (the image capture's mode), and the analyzer through [g].
 * a = the camera selector, c/h = the preview and video use cases (the library controller keeps its own), d = the
 * image capture, e/f = the analyzer's executor and analyzer, g = the image analysis, n = the camera provider (null
 * until the library controller has one to hand out), t = pinch-to-zoom, H = the lifecycle owner to bind to,
 * D = the initialization future, x = the torch state.
 */
class e_2(context: Context) : ComposeBridge.Wrapper {
    @JvmField val real = LifecycleCameraController(context)
    @JvmField var a: m0.v_2 = m0.v_2.c
    @JvmField val c: UseCase? = null
    @JvmField val d = ImageCapture(real)
    @JvmField var e: Executor? = null
    @JvmField var f: ImageAnalysis.Analyzer? = null
    @JvmField val g = Analysis(real)
    @JvmField val h: UseCase? = null
    @JvmField var n: Provider? = null
    @JvmField var t: Boolean = true
    @JvmField var H: LifecycleOwner? = null
    @JvmField val D: ListenableFuture<Void> = real.initializationFuture
    @JvmField val x: LiveData<Int> = real.torchState
    private var boundTo: LifecycleOwner? = null

    /** The image capture's mode (setImageCaptureMode without its own start). */
    fun l(captureMode: Int, recreate: Boolean) {
        real.imageCaptureMode = captureMode
    }

    /** Starts the camera with what the fields hold: selector, pinch-to-zoom, and the binding to [H]. */
    fun o(onFailure: Runnable?) {
        try {
            if (real.cameraSelector !== a.selector) real.cameraSelector = a.selector
            real.isPinchToZoomEnabled = t
            val owner = H
            if (owner != null && boundTo !== owner) {
                real.bindToLifecycle(owner)
                boundTo = owner
            }
        } catch (failure: RuntimeException) {
            onFailure?.run()
            throw failure
        }
    }

    override fun real(): Any = real

    /** ImageCapture: K() = getFlashMode(), s = its capture mode. */
    class ImageCapture(private val controller: LifecycleCameraController) {
        val s: Int get() = controller.imageCaptureMode

        fun K(): Int = controller.imageCaptureFlashMode
    }

    /** ImageAnalysis: M(executor, analyzer) = setAnalyzer. */
    class Analysis(private val controller: LifecycleCameraController) {
        fun M(executor: Executor, analyzer: ImageAnalysis.Analyzer) = controller.setImageAnalysisAnalyzer(executor, analyzer)
    }

    /** ProcessCameraProvider: b(useCases) = unbind(useCases). */
    class Provider(private val provider: ProcessCameraProvider) {
        fun b(vararg useCases: Any?) = provider.unbind(*useCases.filterIsInstance<UseCase>().toTypedArray())
    }
}
