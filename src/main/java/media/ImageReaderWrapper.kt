package media

import android.media.ImageReader

/** An [ImageReader] of camera frames as the frame analysis receives it. */
class ImageReaderWrapper(val imageReader: ImageReader)
