/*
 * Holds one toggle item's text and an optional icon given as an Int.
 */
package app.compose.action

data class ToggleButtonModel(val text: String, val icon: Int?) {
    override fun toString(): String = "DqToggleButtonModel(text=$text, icon=$icon)"
}
