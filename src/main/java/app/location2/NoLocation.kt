/*
 * Wraps one LocationToolbarNoLocationState as a SecondaryPromoDialog subtype, equal when the
 * states match.
 */
package app.location2

import app.ui2.SecondaryPromoDialog

data class NoLocation(val contentState: LocationToolbarNoLocationState) : SecondaryPromoDialog() {

}
