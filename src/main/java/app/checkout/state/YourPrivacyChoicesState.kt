/*
 * Holds the texts, radio options and actions that the privacy choices screen shows, from the app
 * bar to the save button.
 */
package app.checkout.state

import app.compose3.AppBarAction

data class YourPrivacyChoicesState(
    val navBarAction: AppBarAction,
    val title: String,
    val pageContent: String,
    val adTrackingTitle: String,
    val adTrackingContent: String,
    val radioButtons: List<RadioButtonState>,
    val saveText: String,
    val onSaveButtonClicked: () -> Unit
)
