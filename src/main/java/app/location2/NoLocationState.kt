/*
 * Wraps a no-location toolbar content state as a LocationToolbarNoLocationStateBase, and toString
 * prints it under the name NoLocation.
 */
package app.location2

import app.ui2.LocationToolbarNoLocationStateBase

data class NoLocationState(

    val contentState: LocationToolbarNoLocationState,
) : LocationToolbarNoLocationStateBase() {

    override fun toString(): String = "NoLocation(contentState=$contentState)"
}
