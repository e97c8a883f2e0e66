package app.ui.deals

import android.os.Build
import android.webkit.MimeTypeMap
import java.util.HashSet
import mimetypes.MimeTypeOverrides
import webfeature.WebFeature

fun getMimeType(url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }

        // Drop the fragment and the query, then keep the extension of the last path segment
        var filtered: String = url.substringBefore('#')
        filtered = filtered.substringBefore('?')
        filtered = filtered.substringAfterLast('/')
        // The empty default makes a name without a dot return null. For example,
        // "a/b/Photo.JPG?x=1#top" yields "jpg".
        filtered = filtered.substringAfterLast('.', "")
        if (filtered.isNullOrBlank()) {
            return null
        }
        val lowerCase_filtered = filtered.lowercase()
        // Entries in MimeTypeOverrides take precedence over the platform MimeTypeMap.
        val special_type = MimeTypeOverrides.extensionTypes[lowerCase_filtered]
        if (special_type == null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase_filtered)
        } else {
            return special_type
        }
    }
/**
 * Check if a given WebFeature is supported or not.
 *
 * @param [featureName] Name of the feature you want to check
 * @return true if supported, false otherwise
 */
fun isFeatureSupported(featureName: String?): Boolean {
    val featureSet = WebFeature.values().toHashSet()
    val result = HashSet<WebFeature>()
    featureSet.forEach { webFeature ->
        if (webFeature.featureName == featureName) {
            result.add(webFeature)
        }
    }
    // An unknown name throws instead of returning false. A null name matches only features whose
    // featureName is null.
    if (result.isEmpty()) {
        throw RuntimeException("Unknown feature $featureName")
    }
    result.forEach { webFeature ->
        val minSDKVersion = webFeature.minSdk
        // A minSdk of -1, or a device below minSdk, falls back to check(). Otherwise the SDK level
        // alone decides.
        if (minSDKVersion == -1 ||
                Build.VERSION.SDK_INT < minSDKVersion) {
            if (webFeature.check()) {
                return true
            }
        } else {
            return true
        }
    }
    return false
}
