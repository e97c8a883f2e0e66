package m0

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * androidx.camera.core.ImageAnalysis.Analyzer under its shrunk name: [a] is analyze. The camera hands each frame to
 * analyze, which passes it on to [a] as the shrunk frame type.
 */
interface i0_2 : ImageAnalysis.Analyzer {
    fun a(imageProxy: w1_2)

    override fun analyze(image: ImageProxy) {
        a(w1_2(image))
    }
}
