/*
 * Labels and click callbacks for the indoor and patio buttons.
 */
package app.dinein2

data class DineInPatioButtonState(
    val indoorButtonText: String,
    val onClickIndoorButton: () -> Unit,
    val patioButtonText: String,
    val onClickPatioButton: () -> Unit
)
