/*
 * Holds what LocationEventHandler reads: it maps index 0 to onClickPickup, 1 to onClickDispatch,
 * any other index to onClick, and uses contentDescription for semantics.
 */
package app.location2

import app.ui2.SecondaryPromoDialog

data class LocationWithDispatch(
    val headingState: DashboardLocationToolbarHeadingState,
    val buttonText: String,
    val onClick: () -> Unit,
    val onClickPickup: () -> Unit,
    val onClickDispatch: () -> Unit,
    val pickUpText: String,
    val dispatchText: String,
    val isDispatch: Boolean,
    val contentDescription: String

) : SecondaryPromoDialog(){

}
