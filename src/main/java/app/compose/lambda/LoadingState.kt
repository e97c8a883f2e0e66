/*
 * Loading slot state holding only a heading; toString labels it Loading.
 */
package app.compose.lambda

data class LoadingState(val heading: String) : ComposeSlotMarker() {
    override fun toString(): String = "Loading(heading=$heading)"
}
