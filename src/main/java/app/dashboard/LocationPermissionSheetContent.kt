/*
 * A DashboardEvent carrying a location sheet's caption, button text, dismiss description and two
 * callbacks. equals, hashCode and toString are written out by hand over those five fields.
 */
package app.dashboard

import app.camera2.StringFormatter
import app.reflect.ConfigHelpers
import com.selnonex.dairyqueen.R
import helpers.CommonHelpers
import app.errors.HashCombiner
import app.util.HashUtils

class LocationPermissionSheetContent(
    val caption: String,
    val changeLocationButtonText: String,
    val dismissButtonContentDescription: String,
    val onChangeLocationClick: () -> Unit,
    val onDismiss: () -> Unit,
) : DashboardEvent() {
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LocationPermissionSheetContent) {
            // Callbacks are compared with ==, so two instances built with different lambda objects
            // are unequal even if the text matches.
            if (caption == other.caption && changeLocationButtonText == other.changeLocationButtonText && onChangeLocationClick == other.onChangeLocationClick && onDismiss == other.onDismiss && dismissButtonContentDescription == other.dismissButtonContentDescription) {
                return true
            }
        }
        return false
    }

    @Override
    override fun hashCode(): Int {
        // caption's hash times 31 seeds a chain through changeLocationButtonText,
        // onChangeLocationClick and onDismiss. dismissButtonContentDescription's hash is added to
        // the result, and the sum is multiplied by 31.
        val h = HashCombiner.hashWith(
            HashCombiner.hashWith(
                HashUtils.hashWith(caption.hashCode() * 31, 31, changeLocationButtonText),
                31,
                onChangeLocationClick,
            ),
            31,
            onDismiss,
        )
        // R.drawable.ic_close is the same for every instance, so it shifts every hash equally
        // without separating any two.
        return (dismissButtonContentDescription.hashCode() + h) * 31 + R.drawable.ic_close
    }

    @Override
    override fun toString(): String {
        val builder = StringFormatter.concatToBuilder(
            "Shown(caption=",
            caption,
            ", changeLocationButtonText=",
            changeLocationButtonText,
            ", onChangeLocationClick=",
        )
        ConfigHelpers.appendPairs(
            builder,
            onChangeLocationClick,
            ", onDismiss=",
            onDismiss,
            ", dismissButtonContentDescription=",
        )
        // The closing icon entry is literal text, not read from a field or from R.
        return CommonHelpers.appendAndBuild(
            builder,
            dismissButtonContentDescription,
            ", dismissButtonIconRes=2131230985)",
        )
    }
}
