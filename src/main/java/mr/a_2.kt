package mr

import android.graphics.Bitmap
import android.media.Image
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.vision.common.InputImage

/**
 * ML Kit's com.google.mlkit.vision.common.InputImage under its shrunk name; [value] is the library's image. The
 * constructors are InputImage's own (a bitmap already upright; a media image with its size and rotation), built
 * through InputImage's public factories.
 */
class a_2(@JvmField val value: InputImage) {
    /** An upright bitmap (rotation 0). */
    constructor(bitmap: Bitmap) : this(InputImage.fromBitmap(bitmap, 0))

    /** A YUV_420_888 media image of the given size that must turn [rotation] degrees to stand upright. */
    constructor(image: Image, width: Int, height: Int, rotation: Int) : this(InputImage.fromMediaImage(image, rotation))

    companion object {
        /** Checks the rotation: only 0, 90, 180 and 270 are supported; returns it. */
        @JvmStatic
        fun b(rotation: Int): Int {
            Preconditions.checkArgument(
                rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
            )
            return rotation
        }
    }
}
