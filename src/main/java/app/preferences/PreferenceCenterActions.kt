/*
 * Bundles the preference-center screen's callbacks, so one object carries its close, save,
 * dismiss, toggle and push-settings handlers.
 */
package app.preferences

data class PreferenceCenterActions(
    val onClickClose: () -> Unit,
    val onClickCloseWithoutSave: () -> Any?,
    val onDismissSheet: () -> Unit,
    val onClickSavePreferences: () -> Unit,
    val onPreferenceChanged: (id: String, isEnabled: Boolean) -> Unit,
    val onPushClick: () -> Unit
)
