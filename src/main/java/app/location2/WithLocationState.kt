/*
 * Describes the toolbar when a location exists: a heading, button text with a click callback, and
 * two content descriptions, as a LocationToolbarNoLocationStateBase.
 */
package app.location2

import app.ui2.LocationToolbarNoLocationStateBase

data class WithLocationState(

    val headingState: MenuLocationToolbarHeadingState,

    val buttonText: String,

    val onClick: () -> Unit,

    val contentDescription: String,

    val actionContentDescription: String,
) : LocationToolbarNoLocationStateBase() {

    /**
     * Prints under the name WithLocation and includes onClick through the callback's own toString.
     */
    override fun toString(): String =
        "WithLocation(headingState=" +
                "$headingState, " +
                "buttonText=$buttonText, " +
                "onClick=$onClick, " +
                "contentDescription=$contentDescription, " +
                "actionContentDescription=$actionContentDescription)"
}
