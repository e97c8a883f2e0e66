/*
 * Holds an error modal's texts, a list of preference titles and one dismiss callback.
 */
package app.preferences

import app.ui.deals.ModalState

data class PreferencesErrorModal(
    val title: String,
    val description: String,
    val dismissText: String,
    val preferenceTitles: List<String>,
    val onDismiss: () -> Unit
) : ModalState()
