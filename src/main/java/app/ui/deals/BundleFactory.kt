package app.ui.deals

import android.os.Bundle

/**
 * Builds the Bundles of navigation arguments, intent extras and analytics events from key-value
 * pairs; each value is stored under the type it has (androidx bundleOf).
 */
object BundleFactory {

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun create(firstKey: String, firstValue: Any?, secondKey: String, secondValue: Any?): Bundle =
        bundleOf(firstKey to firstValue, secondKey to secondValue)

    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun of(firstKey: String, firstValue: Any?, secondKey: String, secondValue: Any?): Bundle =
        bundleOf(firstKey to firstValue, secondKey to secondValue)

    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** Two string arguments, such as a dialog's title and subtitle keys. */
    @JvmStatic
    fun stringBundle(firstKey: String, firstValue: String?, secondKey: String, secondValue: String?): Bundle =
        Bundle().apply {
            putString(firstKey, firstValue)
            putString(secondKey, secondValue)
        }
}
