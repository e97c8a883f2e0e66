/*
 * Wraps another CameraLockManager and answers profile queries from a per-quality override map
 * first, falling back to the wrapped instance. The map is built once in init. It gets entries only
 * when the camera reports the ExtraSupportedQualityQuirk and the device matches one specific brand
 * and model. In that case a quality 4 profile is derived from the first video profile of quality 1
 * by rescaling its bitrate to a fixed resolution. hasProfile and getProfile both go through
 * profileFor, so they always agree.
 */
package app.camera.profiles

import android.os.Build
import android.util.Range
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import app.camera.task.ApiClient
import app.imagequeue.ImageQueueDefaults
import app.capture.rates.BitrateCalculator
import app.reflect.CameraCapability
import app.reflect.CameraInfoCache
import app.reflect.CameraLockManager
import app.reflect.CartResult
import app.reflect.ImmutableCartResult
import app.reflect.VideoProfileInfo
import app.util.ListUtils
import app.validation.Check
import java.util.HashMap

// This wrapper applies the ExtraSupportedQualityQuirk override
internal class QuirkVideoProfiles(
    private val base: CameraLockManager,
    cameraInfoInternal: CameraInfoCache,
    cameraInfo: CameraCapability,
    encoderProfiles: ApiClient
) : CameraLockManager {
    /**
     * Stays null when no quirk applies or nothing could be derived; a non-null map only shadows
     * the qualities it contains as keys.
     */
    private var overrides: HashMap<Int, CartResult>? = null

    init {
        val quirks =
            cameraInfoInternal.quirksOf(ExtraSupportedQualityQuirk::class.java)
        if (!quirks.isEmpty()) {
            // Requires exactly one quirk instance, so the cast below takes the only one.
            Check.hold(null, quirks.size == 1)
            val quirk = quirks[0] as ExtraSupportedQualityQuirk
            // Copy overrides given by quirk to the override map.
            var overridesFromQuirk: Map<Int, CartResult>? = null
            // Brand and model match case-insensitively; any other device gets an empty map, which
            // leaves every quality to the wrapped instance.
            if (Build.BRAND.equals("motorola", ignoreCase = true)
                && Build.MODEL.equals("moto c", ignoreCase = true)
            ) {
                // Only camera "1" without a profile for quality 4 gets a derived one.
                if ("1" == cameraInfo.levelCode() && !base.hasProfile(
                        4
                    )
                ) {
                    val sdCartResult =
                        base.getProfile(1)
                    var videoProfile: VideoProfileInfo? = null
                    // A missing quality 1 profile or an empty video list leaves videoProfile null,
                    // so no override is made and overrides stays null.
                    val videoProfiles = sdCartResult?.videoProfiles()
                    if (videoProfiles != null) {
                        videoProfile = ListUtils.firstOrNull(
                            videoProfiles
                        )
                    }

                    if (videoProfile != null) {
                        // Derive a bitrate for the new size from the reference profile,
                        // clamped to the range the encoder supports.
                        val videoCodecMimeType = videoProfile.mimeType
                        val targetInfo = ApiClient.getProfile(
                            videoCodecMimeType
                        )
                        // Without encoder info for this mime type, the range 0..Int.MAX_VALUE
                        // makes the clamp below change nothing.
                        val bitrateRange = if (targetInfo != null) targetInfo.bitrateRange() else Range.create(
                            0,
                            Int.MAX_VALUE
                        )

                        val expectedVideoSize =
                            ImageQueueDefaults.resolution
                        val derivedBitrateFromRef = bitrateRange.clamp(
                            BitrateCalculator.estimate(
                                videoProfile.bitrate,
                                videoProfile.audioSampleRate,
                                videoProfile.audioSampleRate,
                                videoProfile.frameRate,
                                videoProfile.frameRate,
                                expectedVideoSize.width,
                                videoProfile.width,
                                expectedVideoSize.height,
                                videoProfile.height
                            )
                        )

                        // Keeps the reference's codec, frame rate and audio settings; only the
                        // size and the bitrate differ.
                        val newVideoCp = VideoProfileInfo(
                            videoProfile.id,
                            videoCodecMimeType,
                            derivedBitrateFromRef,
                            videoProfile.frameRate,
                            expectedVideoSize.width,
                            expectedVideoSize.height,
                            videoProfile.audioBitrate,
                            videoProfile.audioSampleRate,
                            videoProfile.audioChannels,
                            videoProfile.audioProfile
                        )
                        // sdCartResult cannot be null here because videoProfile was taken from it;
                        // its duration limit, file format and audio profiles carry over unchanged.
                        val sdCp = ImmutableCartResult.create(
                            sdCartResult!!.durationLimit(),
                            sdCartResult.fileFormat(),
                            sdCartResult.audioProfiles(),
                            listOf(newVideoCp)
                        )
                        overridesFromQuirk = HashMap()
                        val qualityOverrides =
                            overridesFromQuirk
                        qualityOverrides[4] = sdCp

                        // Quality 1 also gets the derived profile when the new size is larger.
                        if (expectedVideoSize.width * expectedVideoSize.height
                            > videoProfile.resolution().width * videoProfile.resolution().height
                        ) {
                            // Compares pixel areas. For example, a 200x100 target (20000) against
                            // a 100x100 reference (10000) also replaces quality 1, while an equal
                            // or smaller area leaves quality 1 to the wrapped instance.
                            qualityOverrides[1] = sdCp
                        }
                    }
                }
            } else {
                overridesFromQuirk = emptyMap()
            }

            if (overridesFromQuirk != null) {
                // Copied into a fresh HashMap, so both the empty map and the derived map are held
                // the same way.
                overrides = HashMap(overridesFromQuirk)
            }
        }
    }

    /**
     * A quality counts as present if either the override map or the wrapped instance supplies a
     * profile for it.
     */
    override fun hasProfile(quality: Int): Boolean {
        return profileFor(quality) != null
    }


    override fun getProfile(quality: Int): CartResult? {
        return profileFor(quality)
    }


    private fun profileFor(quality: Int): CartResult? {
        // Checks containsKey rather than null from get, so an overridden quality never reaches
        // base.
        if (overrides != null && overrides!!.containsKey(quality)) {
            return overrides!![quality]
        }
        return base.getProfile(quality)
    }
}
