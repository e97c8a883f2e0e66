/*
 * Holds header text, button text and a click callback; kind 0 of ScreenContentLambda renders it.
 */
package app.location2

data class LocationToolbarNoLocationState(
    val headerText: String,

    val buttonText: String,

    val onClick: () -> Unit,
)
