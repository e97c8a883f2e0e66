/*
 * Bundles a heading, button text, click callback, open flag and two description strings into one
 * SecondaryPromoDialog subtype; equality compares the callback by reference.
 */
package app.location2

import app.ui2.SecondaryPromoDialog

data class LocationPickupOnly(
    val headingState: DashboardLocationToolbarHeadingState,
    val buttonText: String,
    val onClick: () -> Unit,
    val isOpen: Boolean,
    val contentDescription: String,
    val actionContentDescription: String,
): SecondaryPromoDialog() {



}
