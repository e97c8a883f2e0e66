package app.menu

// Split from MenuMapper.kt: CameraX's flash-availability check (camera2 pipe's
// FlashAvailabilityBufferUnderflowQuirk handling), which the shrinker merged into MenuMapper's companion; moved
// verbatim and left out of the build. Its types (CameraSessionInfo, CameraMetadataImpl, CameraLog, QuirkLookup) are
// CameraX internals defined nowhere; its only caller is app/camera/capture/FlagChecker.java (listed), a camera class.

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import androidx.camera.camera2.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import app.camera2impl.CameraMetadataImpl
import app.camerasession.CameraSessionInfo
import app.helpers.CameraLog
import app.quirks.QuirkLookup
import java.nio.BufferUnderflowException

object MenuMapperLibraryKinds {
        // Reads FLASH_INFO_AVAILABLE; treats a missing key or a BufferUnderflowException as "no flash".
        @JvmStatic
        fun isFlashAvailable(sessionInfo: CameraSessionInfo): Boolean {
            // A missing key gives null here, which is warned about below. The catch yields false
            // instead, so an underflow never reaches that warning.
            val flashAvailable: Boolean? = try {
                (sessionInfo.metadata as CameraMetadataImpl).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
            } catch (e: BufferUnderflowException) {
                // When the quirk is registered, the underflow is expected and nothing is logged at
                // error level. On any other device it is logged as an unexpected failure.
                if (QuirkLookup.find(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                    if (CameraLog.isDebugLoggable("CXCP")) {
                        val manufacturer = Build.MANUFACTURER
                        val model = Build.MODEL
                    }
                } else if (CameraLog.isErrorLoggable()) {
                    Log.e(
                        "CXCP",
                        "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: " +
                            Build.MANUFACTURER + ", Model: " + Build.MODEL + ", API Level: " + Build.VERSION.SDK_INT +
                            "]. Flash is not available.",
                        e,
                    )
                }
                false
            }
            if (flashAvailable == null && CameraLog.isWarnLoggable()) {
                Log.w("CXCP", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
            }
            return flashAvailable ?: false
        }
}
