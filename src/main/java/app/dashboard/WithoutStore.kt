/*
 * Dashboard screen variant carrying heading and subheading text, an optional button label and a
 * location-search callback, with value equality over all four.
 */
package app.dashboard

import common.HashUtils
import app.camera2.StringFormatter
import strings.appendFunctionAndToString

class WithoutStore(
    val heading: String,
    val subheading: String,
    val buttonText: String?,
    val onLocationSearch: Function0<Unit>
) : DashboardScreen() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WithoutStore) {
            return false
        }
        return heading == other.heading && subheading == other.subheading &&
            buttonText == other.buttonText && onLocationSearch == other.onLocationSearch
    }

    /**
     * Folds heading, subheading and buttonText through HashUtils.combine with multiplier 31, then
     * adds the callback's hash; a null buttonText is passed to combine as it is.
     */
    override fun hashCode(): Int {
        return onLocationSearch.hashCode() +
            HashUtils.combine(HashUtils.combine(heading.hashCode() * 31, 31, subheading), 31, buttonText)
    }

    override fun toString(): String {
        val builder = StringFormatter.builderOf("WithoutStore(heading=", heading, ", subheading=", subheading, ", buttonText=")
        // The builder already holds the heading and subheading; the helper appends buttonText, the
        // callback and the closing parenthesis.
        return appendFunctionAndToString(buttonText, ", onLocationSearch=", ")", builder, onLocationSearch)
    }
}
