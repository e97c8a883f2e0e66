/*
 * Modal state listing the titles of touched, changed groups when closing unsaved.
 */
package app.preferences

data class ShowUnsavedChanges(val preferenceTitles: List<String>) : PreferenceState()
