/*
 * Extension functions that call straight through to the platform camera2 API without changing
 * arguments or results: two read the capture request and result keys supported for an extension
 * mode, and three set properties on an output configuration.
 */
package app.camera2

import android.hardware.camera2.CameraExtensionCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.OutputConfiguration

fun CameraExtensionCharacteristics.getAvailableCaptureRequestKeysCompat(
    extensionMode: Int
): Set<CaptureRequest.Key<*>> {
    return this.getAvailableCaptureRequestKeys(extensionMode)
}

fun CameraExtensionCharacteristics.getAvailableCaptureResultKeysCompat(
    extensionMode: Int
): Set<CaptureResult.Key<*>> {
    return this.getAvailableCaptureResultKeys(extensionMode)
}

/**
 * Each setter assigns its argument unchanged to the matching property.
 */
fun OutputConfiguration.setStreamUseCaseCompat(value: Long) {
    this.streamUseCase = value
}

fun OutputConfiguration.setMirrorModeCompat(value: Int) {
    this.mirrorMode = value
}

fun OutputConfiguration.setDynamicRangeProfileCompat(value: Long) {
    this.dynamicRangeProfile = value
}
