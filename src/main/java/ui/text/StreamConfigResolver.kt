/*
 * Sorts camera output sizes into resolution tiers and wraps the result in SurfaceConfig objects;
 * that work lives in the companion's static functions. The instance side implements seven
 * interfaces with mostly fixed answers: a new empty list, an identity mapping, null, false or
 * no-op. Two instance methods do more: a segment logger that prints to standard output, and a
 * stack-trace trimmer that collapses repeated frame cycles. No instance member reads or writes
 * state beyond its local variables.
 */
package ui.text

import android.util.Size
import cache.CacheStoreListener
import camera.CameraFeature
import camera.CameraSizes
import camera.ConfigSource
import camera.ImageFormat
import camera.ResolutionTier
import camera.StreamUseCase
import app.reflect.SurfaceConfig
import factory.InstanceFactory
import app.camera.usecase.FeatureFilter
import formatting.Labels
import app.image.CacheKey
import mapping.Mapper
import menu.MenuCallback
import menu.MenuModel
import segments.SegmentEvent
import segments.SegmentListener
import sizes.SizeUtils
import stacktrace.StackTraceTrimmer
import writers.CacheWriter
import java.io.File

class StreamConfigResolver :
    FeatureFilter,
    CacheStoreListener,
    InstanceFactory,
    MenuCallback,
    SegmentListener,
    Mapper,
    StackTraceTrimmer {
    companion object {
        /**
         * Used for image format codes that HAL_TO_FORMAT has no entry for.
         */
        private val DUMMY_IMAGE_FORMAT: ImageFormat = ImageFormat.PRIV // Default to PRIVATE

        /**
         * A mutable static slot for a shared instance; nothing in this class reads or assigns it.
         */
        @JvmField
        var instance: StreamConfigResolver? = null

        @JvmStatic
        fun createStreamConfig(
            format: ImageFormat,
            size: ResolutionTier,
            streamUseCase: StreamUseCase,
        ): SurfaceConfig = SurfaceConfig(
            format,
            size,
            streamUseCase,
        )

        /**
         * Same as createStreamConfig, with SurfaceConfig's default stream use case.
         */
        @JvmStatic
        fun createDefaultStreamConfig(
            format: ImageFormat,
            size: ResolutionTier,
        ): SurfaceConfig = createStreamConfig(
            format = format,
            size = size,
            streamUseCase = SurfaceConfig.DEFAULT_STREAM_USE_CASE,
        )

        /**
         * Maps an output size of the given image format to a resolution tier by comparing its area
         * with the camera's reference sizes.
         */
        @JvmStatic
        fun selectResolution(
            imageFormat: Int,
            size: Size,
            ssp: CameraSizes,
            profileSetting: Int,
            configSource: ConfigSource,
            streamUseCase: StreamUseCase,
        ): SurfaceConfig {
            val recordingProposedConfiguration = ssp.maximumSizes
            // Unknown format codes fall back to PRIV instead of failing, while the size lookups
            // below still use the raw code.
            val iv: ImageFormat = SurfaceConfig.HAL_TO_FORMAT[imageFormat] ?: DUMMY_IMAGE_FORMAT
            // Stays NOT_SUPPORT whenever no rule below matches, and is then returned in the
            // config.
            var resolution = ResolutionTier.NOT_SUPPORT
            val imageArea = size.width * size.height

            // Profile setting 1 uses only two tiers by area: at or under the format's 720p size,
            // then at or under its 1440p size. Anything larger is not supported.
            if (profileSetting == 1) {
                val s720pSize = ssp.s720pSizes[imageFormat]

                if (imageArea <= SizeUtils.area(s720pSize)) {
                    resolution = ResolutionTier.S720P_16_9
                } else if (imageArea <= SizeUtils.area(ssp.s1440pSizes[imageFormat])) {
                    resolution = ResolutionTier.S1440P_4_3
                }
            } else if (configSource == ConfigSource.FEATURE_COMBINATION_TABLE) {
                val re = recordingProposedConfiguration[imageFormat]

                for (sr in SurfaceConfig.SUPPORTED_SIZES) {
                    if (size == sr.resolution) {
                        resolution = sr
                        break
                    }
                }
                if (resolution == ResolutionTier.NOT_SUPPORT && size == re) {
                    resolution = ResolutionTier.MAXIMUM
                }
            } else {
                // Otherwise tiers are tried by increasing area (VGA, preview, record), and each
                // bound is inclusive. Example: 1920x1080 (2,073,600) with a 1920x1080 record size
                // and a smaller preview size lands in RECORD.
                if (imageArea <= SizeUtils.area(ssp.vgaSize)) {
                    resolution = ResolutionTier.VGA
                } else if (imageArea <= ssp.previewSize.width * ssp.previewSize.height) {
                    resolution = ResolutionTier.PREVIEW
                } else if (imageArea <= ssp.recordSize.width * ssp.recordSize.height) {
                    resolution = ResolutionTier.RECORD
                } else {
                    // Example: 4000x3000 (12,000,000) against a 4032x3024 maximum (12,192,768) is
                    // MAXIMUM. In profile 2 the same size is checked against the ultra maximum
                    // size instead, and it stays NOT_SUPPORT if that is smaller.
                    val re = recordingProposedConfiguration[imageFormat]
                    val maxSize = ssp.ultraMaximumSizes[imageFormat]

                    // Sizes above the maximum size, or any size in mode 2, may still fit the ultra maximum size.
                    if ((re == null || imageArea <= re.width * re.height) && profileSetting != 2) {
                        resolution = ResolutionTier.MAXIMUM
                    } else if (maxSize != null) {
                        if (imageArea <= maxSize.width * maxSize.height) {
                            resolution = ResolutionTier.ULTRA_MAXIMUM
                        }
                    }
                }
            }

            return createStreamConfig(
                format = iv,
                size = resolution,
                streamUseCase = streamUseCase,
            )
        }
    }

    /**
     * Each call returns a new empty list.
     */
    override fun create(): Any = ArrayList<Any>()

    /**
     * Stores nothing, so get below returns null for every key.
     */
    override fun put(key: CacheKey?, writer: CacheWriter?) {}

    override fun apply(value: Any?): Any? = value

    override fun onSegment(event: SegmentEvent) {
        // The event type is turned into text by Labels before the line is printed to standard
        // output.
        val s = "[Segment " + Labels.label(event.type) + " " + event.detail
        println(s)
    }

    // Collapses repeated runs of frames, keeping at most ten copies of each run.
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // lastIndexes records where each frame was last seen. A revisit suggests a cycle whose
        // length is the distance between the two positions.
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0
        var repeatCount = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexes[element]
            var next = index
            var repeated = false
            if (previousIndex != null) {
                // Example: in A B A B C, the A at index 2 was last seen at 0, giving a cycle of 2
                // that matches A B. That cycle is copied and the scan resumes at index 4.
                val cycleLength = index - previousIndex
                // The bounds check keeps the comparison inside the array; a cycle that would run
                // past the end is treated as no repeat.
                if (index + cycleLength <= elements.size) {
                    var offset = 0
                    while (offset < cycleLength && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    if (offset >= cycleLength) {
                        // The first occurrence is copied as an ordinary frame with repeatCount 1,
                        // so nine further copies pass this check, ten in all. Later copies are
                        // skipped but still stepped over. Example: fifty identical frames in a row
                        // keep ten.
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, count, cycleLength)
                            count += cycleLength
                            repeatCount++
                        }
                        // Points at the cycle's last frame; the index + 1 below then moves to the
                        // next cycle's start.
                        next = cycleLength - 1 + index
                        repeated = true
                    }
                }
            }
            // A non-repeating frame is copied and resets repeatCount, so a later run of the same
            // cycle can keep ten copies again.
            if (!repeated) {
                trimmed[count] = elements[index]
                count++
                repeatCount = 1
                next = index
            }
            lastIndexes[element] = index
            index = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(trimmed, 0, result, 0, count)
        // When nothing was dropped, the original array is returned instead of the copy. The cast
        // holds because only the first count filled slots were copied.
        if (count < elements.size) {
            return result as Array<StackTraceElement>
        }
        return elements
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {}

    override fun get(key: CacheKey?): File? = null

    /**
     * No camera feature is ever accepted by this filter.
     */
    override fun matches(feature: CameraFeature?): Boolean = false

    override fun onOpenSubMenu(menu: MenuModel?): Boolean = false
}
