/*
 * Holds a back callback with its content description and the toolbar content as a
 * LocationToolbarNoLocationStateBase.
 */
package app.location2

import app.ui2.LocationToolbarNoLocationStateBase

data class MenuLocationToolbarState(
    val onBack: () -> Unit,

    val onBackContentDescription: String,

    val content: LocationToolbarNoLocationStateBase,
)
