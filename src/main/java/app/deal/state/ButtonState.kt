/*
 * Holds a button's label text and the callback to run on click.
 */
package app.deal.state

data class ButtonState(
    val copy: String,
    val onClick: () -> Unit
)
