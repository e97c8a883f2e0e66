/*
 * Holds the titles, button labels and click callbacks for a two-button confirmation modal.
 */
package profile

data class ConfirmationModalState(
    val title: String,
    val subtitle: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val primaryButtonClicked: () -> Unit,
    val secondaryButtonClicked: () -> Unit,
)
