package theme

/**
 * The selectable theme under the name the fragments that take it as an argument use (its string form, "Rebrand" or
 * "Test", is what they are handed).
 */
typealias ThemeOption = EditProfileFormState
