package app.preferences

/** The server refused these groups; the screen stays open and lists their titles. */
data class SaveFailed(val preferenceTitles: List<String>) : PreferenceState()
