package theme

/** The app's selectable theme (ThemeState.theme); the theme locals provide its colours and type. */
enum class EditProfileFormState {
    Rebrand,
}
