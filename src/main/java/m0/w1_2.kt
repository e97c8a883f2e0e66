package m0

import android.media.Image
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy

/**
 * androidx.camera.core.ImageProxy (one camera frame) under its shrunk name: [b] is the proxied frame
 * (`b.m()` = getImage, the media image), [e] the frame's image info (`e.d()` = rotationDegrees), [close] closes the
 * frame so that the camera can deliver the next one.
 */
class w1_2(@JvmField val proxy: ImageProxy) {
    @JvmField
    val b: Frame = Frame(proxy)

    @JvmField
    val e: Info = Info(proxy.imageInfo)

    fun close() {
        proxy.close()
    }

    /** The proxied frame. */
    class Frame(private val proxy: ImageProxy) {
        /** getImage: the frame's media image, null when the proxy holds none. */
        @ExperimentalGetImage
        fun m(): Image? = proxy.image
    }

    /** The frame's image info. */
    class Info(private val info: ImageInfo) {
        /** getRotationDegrees: how far the frame must turn clockwise to stand upright. */
        fun d(): Int = info.rotationDegrees
    }
}
