/*
 * Holds the texts and the save and dismiss callbacks for a two-button confirmation modal state.
 */
package app.preferences

import app.ui.deals.ModalState

data class ConfirmationModal(
    val title: String,
    val description: String,
    val saveText: String,
    val dismissText: String,
    val onSave: () -> Unit,
    val onDismiss: () -> Unit
) : ModalState()
