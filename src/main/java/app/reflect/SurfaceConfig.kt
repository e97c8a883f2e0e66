/*
 * Describes a stream surface as an image format, a size and a use case, and compares instances by
 * value over those three fields. On construction, each instance looks up its numeric formatCode in
 * the companion's forward table. The companion also holds the supported sizes, the default use
 * case and the reverse table from code to format.
 */
package app.reflect

import app.collections.CollectionUtils
import app.collections.MapUtils

class SurfaceConfig(
    val imageFormat: ImageFormat,
    val configSize: SurfaceSize,
    val streamUseCase: StreamUseCase,
) {
    /**
     * A format with no entry in FORMAT_TO_HAL gets 0, while JPEG gets 256.
     */
    val formatCode = FORMAT_TO_HAL[imageFormat] ?: 0

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            // The type check smart-casts other, so the later branches can read its fields; the
            // checks stop at the first field that differs.
            other !is SurfaceConfig -> false
            imageFormat != other.imageFormat -> false
            configSize != other.configSize -> false
            else -> streamUseCase == other.streamUseCase
        }

    /**
     * Hashes the same three fields that equals compares; formatCode is left out because it follows
     * from imageFormat.
     */
    override fun hashCode(): Int =
        (imageFormat.hashCode() * 31 + configSize.hashCode()) * 31 + streamUseCase.hashCode()

    override fun toString(): String =
        "SurfaceConfig(configType=$imageFormat, configSize=$configSize, streamUseCase=$streamUseCase)"

    companion object {
        val SUPPORTED_SIZES =
            arrayOf(
                SurfaceSize.S720P_16_9,
                SurfaceSize.S1080P_4_3,
                SurfaceSize.S1080P_16_9,
                SurfaceSize.S1440P_16_9,
                SurfaceSize.UHD,
                SurfaceSize.X_VGA,
            )

        val DEFAULT_STREAM_USE_CASE = StreamUseCase.DEFAULT

        /**
         * The codes here are all distinct, so HAL_TO_FORMAT maps each code back to one format; its
         * capacity comes from MapUtils.mapCapacity but is never below 16.
         */
        val FORMAT_TO_HAL: Map<ImageFormat, Int> =
            mapOf(
                ImageFormat.YUV to 35,
                ImageFormat.JPEG to 256,
                ImageFormat.JPEG_R to 4101,
                ImageFormat.RAW to 32,
                ImageFormat.PRIV to 34,
            )

        // Reverse lookup from format code to image format
        val HAL_TO_FORMAT =
            FORMAT_TO_HAL.entries.associateByTo(
                LinkedHashMap<Int, ImageFormat>(
                    MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(FORMAT_TO_HAL.entries, 10))
                        .coerceAtLeast(16)
                ),
                { it.value },
                { it.key },
            )
    }
}
