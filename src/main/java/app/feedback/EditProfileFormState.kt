package app.feedback

/**
 * Contact fields of the feedback form, for a signed-in user or a guest.
 */
sealed class EditProfileFormState
