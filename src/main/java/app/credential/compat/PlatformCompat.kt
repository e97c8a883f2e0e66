/*
 * Wraps Android platform calls, most of them from API 33 onward, and parsing of a Google ID
 * credential bundle behind plain functions on a stateless singleton. Most functions map one
 * platform object onto an app-side type: a Bundle becomes a GoogleIdCredential, EncoderProfiles
 * becomes MediaProfiles, and camera characteristics become dynamic-range adapters or values. The
 * camera functions expect their MetadataProvider to be a CameraMetadataAccessor. The back-callback
 * pair must be called with the same popup and callback instance so that unregistering removes what
 * registering added.
 */
package app.credential.compat

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.EncoderProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.window.OnBackInvokedDispatcher
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.window.PopupLayout
import app.adapters.DelegatingAdapter
import app.auth2.GoogleIdCredential
import app.auth2.GoogleIdException
import app.backcallback.BackCallback
import app.camera.dynamicrange.DynamicRangeProfileMap
import app.camera.types.BackCallbackCompat
import app.camera.types.DynamicRange
import app.camera2.CameraMetadataAccessor
import helpers.CommonHelpers
import app.metadata2.MetadataProvider
import app.reflect.AudioProfileInfo
import app.reflect.MediaProfiles
import app.reflect.VideoProfileInfo
import camera.capabilities.DynamicRangeProfilesWrapper
import camera.capabilities.DynamicRangesNone

object PlatformCompat {

    /**
     * Reads seven string or Uri entries and requires only the ID and the ID token; any failure
     * during parsing or construction is rethrown as a GoogleIdException.
     */
    fun credentialFromBundle(data: Bundle): GoogleIdCredential {
        try {
            val id: String? = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
            val idToken: String? = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
            val displayName: String? = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
            val familyName: String? = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
            val givenName: String? = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
            // On API 33 and later, the typed getParcelable overload is used. Older releases use
            // the untyped, deprecated form, so there the Uri is not type-checked by the Bundle.
            val profilePictureUri: Uri? =
                if (Build.VERSION.SDK_INT >= 33) data.getParcelable(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    Uri::class.java
                )
                else @Suppress("DEPRECATION") data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
            val phoneNumber: String? = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")

            // A missing ID or ID token throws NullPointerException here, which the catch below
            // turns into GoogleIdException; the other five fields may stay null.
            id!!
            idToken!!

            return GoogleIdCredential(id, idToken, displayName, familyName, givenName, profilePictureUri, phoneNumber)
        } catch (exception: Exception) {
            throw GoogleIdException(exception)
        }
    }

    /**
     * Copies the platform profiles field by field, keeping the order of the audio and video lists.
     * Note that mediaType goes last for audio but second for video, so any edit must follow each
     * constructor's own argument order.
     */
    fun android.media.EncoderProfiles.toMediaProfiles(): MediaProfiles {
        val profiles = this
        return MediaProfiles.create(
            profiles.defaultDurationSeconds,
            profiles.recommendedFileFormat,
            profiles.audioProfiles.map { audioProfile ->
                AudioProfileInfo(
                    audioProfile.codec,
                    audioProfile.bitrate,
                    audioProfile.sampleRate,
                    audioProfile.channels,
                    audioProfile.profile,
                    audioProfile.mediaType
                )
            },
            profiles.videoProfiles.map { videoProfile ->
                VideoProfileInfo(
                    videoProfile.codec,
                    videoProfile.mediaType,
                    videoProfile.bitrate,
                    videoProfile.frameRate,
                    videoProfile.width,
                    videoProfile.height,
                    videoProfile.profile,
                    videoProfile.bitDepth,
                    videoProfile.chromaSubsampling,
                    videoProfile.hdrFormat
                )
            }
        )
    }

    /**
     * Returns a wrapper around the camera's available dynamic range profiles on API 33 and later.
     * Otherwise it returns the shared DynamicRangesNone.DEFAULT, so callers never receive null.
     */
    fun getDynamicRangeProfiles(cameraMetadata: MetadataProvider): DelegatingAdapter {
        var accessor: DelegatingAdapter? = null
        if (Build.VERSION.SDK_INT >= 33) {
            // The cast fails with ClassCastException when the provider is not a
            // CameraMetadataAccessor; a null result means the camera does not report the key.
            val info: DynamicRangeProfiles? =
                (cameraMetadata as CameraMetadataAccessor).get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
            if (info != null) {
                if (Build.VERSION.SDK_INT < 33) {
                    throw IllegalStateException(
                        CommonHelpers.concat(
                            Build.VERSION.SDK_INT,
                            "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ",
                            " (requires API 33)"
                        )
                    )
                }
                accessor = DelegatingAdapter(DynamicRangeProfilesWrapper(info))
            }
        }
        // Reached with a null accessor both below API 33 and when the characteristic is absent;
        // both cases fall back to the default.
        if (accessor != null) return accessor

        return DynamicRangesNone.DEFAULT
    }

    /**
     * Uses the typed Bundle.getParcelable(String, Class) overload, which exists only from API 33.
     * It returns null when the key has no value.
     */
    fun <T> getParcelableCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<T>
    ): T? {
        return bundle.getParcelable(
            key,
            clazz
        )
    }

    /**
     * Uses the typed list overload, also available only from API 33; the result is null when the
     * key is absent.
     */
    fun <T> getParcelableArrayListCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<T>
    ): ArrayList<T>? {
        return bundle.getParcelableArrayList(
            key,
            clazz
        )
    }

    /**
     * Looks up the camera's recommended 10-bit profile constant, read as a Long, in
     * DynamicRangeProfileMap.profileToRange. It returns null when the camera does not report the
     * key.
     */
    fun getRecommendedTenBitDynamicRangeProfile(cameraMetadata: MetadataProvider): DynamicRange? {
        val profileVal = (cameraMetadata as CameraMetadataAccessor).get(
            CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE
        )
        if (profileVal != null) return DynamicRangeProfileMap.profileToRange[profileVal as Long?]
        return null
    }

    fun getNodeUniqueId(node: AccessibilityNodeInfo): String? {
        return node.getUniqueId()
    }

    fun isNodeTextSelectable(node: AccessibilityNodeInfo): Boolean {
        return node.isTextSelectable()
    }

    /**
     * Registers only callbacks that BackCallbackCompat accepts. PRIORITY_OVERLAY puts the popup
     * ahead of default-priority back handlers. If the popup has no dispatcher, nothing is
     * registered and no error is raised.
     */
    fun registerBackCallback(popupLayout: PopupLayout, backCallback: BackCallback) {
        if (BackCallbackCompat.isOnBackInvokedCallback(backCallback)) {
            val dispatcher = popupLayout.findOnBackInvokedDispatcher()
            if (dispatcher != null) dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                backCallback
            )
        }
    }

    /**
     * Mirrors registerBackCallback with the same guard, so a callback skipped at registration is
     * also skipped here.
     */
    fun unregisterBackCallback(popupLayout: PopupLayout, backCallback: BackCallback) {
        if (BackCallbackCompat.isOnBackInvokedCallback(backCallback)) {
            val dispatcher = popupLayout.findOnBackInvokedDispatcher()
            if (dispatcher != null) dispatcher.unregisterOnBackInvokedCallback(backCallback)
        }
    }

    /**
     * Gives the editor bounds and the handwriting bounds the same rectangle, converted to a
     * separate RectF for each.
     */
    fun setEditorBounds3(
        cursorBuilder: CursorAnchorInfo.Builder,
        value: Rect
    ) {
        cursorBuilder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(value.toAndroidRectF())
                .setHandwritingBounds(value.toAndroidRectF())
                .build()
        )
    }

}
