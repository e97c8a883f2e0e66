/*
 * Collects static, one-call wrappers over newer Android APIs for icons, views, windows, SDK
 * extensions, context attribution, accessibility state and outlines, plus a reader for the camera
 * zoom ratio range. The wrappers hold no state and make no version checks of their own, so a
 * caller may reach each one only on a platform level where the wrapped method exists. The zoom
 * reader is the one method with branches, and it is the only one that can return null.
 */
package app.camera.capture

import android.content.Context
import android.graphics.Insets
import android.graphics.Outline
import android.graphics.drawable.Icon
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.util.Log
import android.util.Range
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import androidx.camera.camera2.compat.quirk.ControlZoomRatioRangeAssertionErrorQuirk
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import app.camera2.CameraIdentifier
import app.camera2.CameraMetadataAccessor
import app.camera2impl.CameraMetadataImpl
import app.helpers.CameraLog
import app.quirks.QuirkLookup
import kotlin.math.abs

public abstract class WindowCompat {
    public companion object {
        @JvmStatic
        public fun createAdaptiveIcon(uri: Uri): Icon {
            return Icon.createWithAdaptiveBitmapContentUri(uri)
        }

        @JvmStatic
        public fun isShowingLayoutBounds(t: View): Boolean {
            return t.isShowingLayoutBounds
        }

        @JvmStatic
        public fun getWaterfallInsets(forceRepaint: DisplayCutout): Insets {
            return forceRepaint.waterfallInsets
        }

        @JvmStatic
        public fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows)
        }

        @JvmStatic
        public fun getSdkExtensionVersion(rNotificationText: Int): Int {
            return SdkExtensions.getExtensionVersion(rNotificationText)
        }

        // Reads CONTROL_ZOOM_RATIO_RANGE, replacing a missing range or a zero/negative bound with 1.0.
        @JvmStatic
        public fun getZoomRatioRange(metadata: CameraMetadataAccessor): Range<Float>? {
            // Callers get three outcomes: a range checked bound by bound, Range(1.0, 1.0) when the
            // key is absent, or null only after an AssertionError; metadata must be a
            // CameraMetadataImpl, and the ClassCastException thrown otherwise is not caught here.
            val defaultRatio = 1.0f
            try {
                val range = (metadata as CameraMetadataImpl).get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<Float>?
                if (range == null) {
                    if (CameraLog.isWarnLoggable()) {
                        Log.w("CXCP", "Failed to read CONTROL_ZOOM_RATIO_RANGE for " + CameraIdentifier.format((metadata as CameraMetadataImpl).cameraId) + "!")
                    }
                    return Range(defaultRatio, defaultRatio)
                }
                val lowerValue: Float = range.lower
                val lower: Float
                // The test abs(x) < 2 * ulp(abs(x)) is true for 0.0, whose ulp is the smallest
                // float, and false for ordinary values such as 0.5, so a range [0.0, 10.0] comes
                // out as [1.0, 10.0].
                if (abs(lowerValue) < Math.ulp(abs(lowerValue)) * 2.0 || range.lower < 0.0f) {
                    if (CameraLog.isWarnLoggable()) {
                        Log.w("CXCP", "Invalid lower zoom range detected: " + range.lower)
                    }
                    lower = defaultRatio
                } else {
                    lower = range.lower
                }
                val upperValue: Float = range.upper
                val upper: Float
                // The upper bound gets the same check on its own, so [0.5, -3.0] becomes [0.5,
                // 1.0].
                if (abs(upperValue) < Math.ulp(abs(upperValue)) * 2.0 || range.upper < 0.0f) {
                    if (CameraLog.isWarnLoggable()) {
                        Log.w("CXCP", "Invalid upper zoom range detected: " + range.upper)
                    }
                    upper = defaultRatio
                } else {
                    upper = range.upper
                }
                return Range(lower, upper)
            } catch (e: AssertionError) {
                // When the quirk lookup finds the known quirk, no error is logged; otherwise an
                // error log with device details is written if allowed, and the warning below is
                // written in both cases before null is returned.
                if (QuirkLookup.find(ControlZoomRatioRangeAssertionErrorQuirk::class.java) != null) {
                    if (CameraLog.isDebugLoggable("CXCP")) {
                        val manufacturer = Build.MANUFACTURER
                        val model = Build.MODEL
                    }
                } else if (CameraLog.isErrorLoggable()) {
                    Log.e(
                        "CXCP",
                        "Exception thrown while retrieving the value for CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE on devices not known to throw exceptions during this operation. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: " +
                            Build.MANUFACTURER + ", Model: " + Build.MODEL + ", API Level: " + Build.VERSION.SDK_INT +
                            "]. CONTROL_ZOOM_RATIO_RANGE is not available.",
                        e
                    )
                }
                if (CameraLog.isWarnLoggable()) {
                    Log.w("CXCP", "AssertionError: failed to get CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE", e)
                }
                return null
            }
        }

        @JvmStatic
        public fun setDecorFitsSystemWindowsAndLayoutStable(window: Window, decorFitsSystemWindows: Boolean) {
            // Fitting clears the 0x100 bit and not fitting sets it, leaving the other bits alone:
            // 0x500 becomes 0x400 when fitting, and 0x400 becomes 0x500 when not.
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x100 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = if (decorFitsSystemWindows) systemUiVisibility and 0x100.inv() else systemUiVisibility or 0x100
            window.setDecorFitsSystemWindows(decorFitsSystemWindows)
        }

        @JvmStatic
        public fun setImportantForContentCapture(nativeAd: View) {
            nativeAd.importantForContentCapture = 1
        }

        @JvmStatic
        public fun setStateDescription(setting: AccessibilityNodeInfo, nodeList: CharSequence?) {
            setting.setStateDescription(nodeList)
        }

        @JvmStatic
        public fun getAttributionTag(cameraMetadata: Context): String? {
            return cameraMetadata.attributionTag
        }

        @JvmStatic
        public fun withAttributionTag(emitter: Context, attributionTag: String): Context {
            // Returns a new Context that carries the tag; the given context itself is left
            // unchanged.
            return emitter.createAttributionContext(attributionTag)
        }

        @JvmStatic
        public fun getStateDescription(setting: AccessibilityNodeInfo): CharSequence? {
            return setting.stateDescription
        }

        @JvmStatic
        public fun setOutlinePath(bytes: Outline, snappedWords: Path) {
            // Only an AndroidPath carries the platform path read through internalPath; any other
            // Path implementation throws before the outline is changed.
            if (snappedWords !is AndroidPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            bytes.setPath(snappedWords.internalPath)
        }
    }
}
