package m0

import androidx.camera.core.CameraSelector
import h3.ComposeBridge

/** CameraSelector (the library selector in [selector]); b() = getLensFacing(); static c = DEFAULT_BACK_CAMERA. */
class v_2(@JvmField val selector: CameraSelector) : ComposeBridge.Wrapper {
    fun b(): Int? = selector.lensFacing

    override fun real(): Any = selector

    companion object {
        @JvmField
        val c: v_2 = v_2(CameraSelector.DEFAULT_BACK_CAMERA)
    }
}
