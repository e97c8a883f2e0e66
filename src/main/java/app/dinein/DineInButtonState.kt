/*
 * Describes one dine-in button: its label, an optional icon id and the action it runs on click.
 */
package app.dinein

data class DineInButtonState(
    val buttonText: String,
    val icon: Int?,
    val onClick: () -> Unit
)
