package profile

/** Whether the edit-profile screen is waiting on the server. */
sealed class CodeCardContent {
    object Idle : CodeCardContent()

    object Loading : CodeCardContent()
}

/** The profile could not be loaded: the screen shows a snackbar. */
object ShowSnackBar : NamedValueHolder()

/** The profile was saved. */
object ShowSuccessDialog : NamedValueHolder()

/** The save failed for a reason the server did not name; message may be null. */
data class UnknownError(val message: String?) : NamedValueHolder()

/** Error key of a failed profile load. */
object ProfileLoadFailure {
    override fun toString(): String = "EditProfileLoadUserError"
}
