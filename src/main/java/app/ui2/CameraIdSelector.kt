/*
 * Decides which camera id to leave out when a default lens facing is requested, by reading
 * CameraCharacteristics.LENS_FACING of camera "0" or "1". It also holds two PolymorphicBase
 * extensions that look up a serializer for encoding or decoding. When no serializer is registered,
 * they fall back to SerializerErrors.subtypeNotRegistered. The camera path runs validation, the
 * characteristics lookup and the facing check in that order, and a CameraCaptureException anywhere
 * in it leaves the result null.
 */
package app.ui2

import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import app.metadata2.MetadataProvider
import app.metadata2.CameraCaptureException
import app.metadata2.DealsComposables
import app.ui.deals.AppLog
import cameracore.CameraSource
import decoding.StructureDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import serialcore.PolymorphicBase
import serialcore.SerializerErrors

object CameraIdSelector {
    /**
     * Returns null when defaultCameraFacing is null or is anything other than 0 or 1. Example:
     * facing 1 reads camera "0"; if its LENS_FACING is also 1, "1" is returned, otherwise null.
     * Facing 0 mirrors this with the ids swapped.
     */
    fun resolveCameraId(context: CameraSource, defaultCameraFacing: Int?): String? {
        var cameraIdToSkip: String? = null
        if (defaultCameraFacing != null) {
            try {
                if (defaultCameraFacing == 1) {
                    DealsComposables.validateCameraId("0")
                    val cameraCharacteristics = com.google.protobuf.p0_2.p("0", context)
                    val cameraMetadataAccessor: MetadataProvider = cameraCharacteristics as MetadataProvider
                    val key: CameraCharacteristics.Key<Int> = CameraCharacteristics.LENS_FACING
                    val lensFacing: Int? = cameraMetadataAccessor.get(key) as Int?
                    if (lensFacing != null && lensFacing == 1) {
                        cameraIdToSkip = "1"
                    }
                } else if (defaultCameraFacing == 0) {
                    DealsComposables.validateCameraId("1")
                    val cameraCharacteristics2 = com.google.protobuf.p0_2.p("1", context)
                    val cameraMetadataAccessor2: MetadataProvider = cameraCharacteristics2 as MetadataProvider
                    val key: CameraCharacteristics.Key<Int> = CameraCharacteristics.LENS_FACING
                    val lensFacing2: Int? = cameraMetadataAccessor2.get(key) as Int?
                    if (lensFacing2 != null && lensFacing2 == 0) {
                        cameraIdToSkip = "0"
                    }
                }
            } catch (e: CameraCaptureException) {
                // The exception is swallowed either way and only the logging is gated, so the
                // caller still gets null.
                if (AppLog.isLoggable()) {
                    Log.e(
                        "CXCP",
                        "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode"
                    )
                }
            }
        }
        return cameraIdToSkip
    }

    /**
     * When no serializer matches the runtime class of value, this reports it with baseClass() and
     * the name from q(), or the class's toString() if q() returns null.
     */
    fun PolymorphicBase.findPolymorphicEncoderSerializer(encoder: Encoder, value: Any): KSerializer<*> {
        return findPolymorphicSerializerOrNull(encoder, value) ?: run {
            val valueClass = value::class
            val base = baseClass()
            val name = valueClass.q()
            SerializerErrors.subtypeNotRegistered(name ?: valueClass.toString(), base)
        }
    }

    /**
     * serializedClassName is passed through as is, null included, to both the lookup and the error
     * report.
     */
    fun PolymorphicBase.findPolymorphicDecoderSerializer(decoder: StructureDecoder, serializedClassName: String?): KSerializer<*> {
        return findSerializerByClassName(decoder, serializedClassName)
            ?: SerializerErrors.subtypeNotRegistered(serializedClassName, baseClass())
    }
}
