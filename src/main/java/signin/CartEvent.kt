package signin

/** One-off event of the onboarding sheet, handled once by handleEffects and then consumed. */
sealed class CartEvent {
    /** Open a destination of the app. */
    data class NavigateTo(val destination: Any?) : CartEvent()

    /** Open a link. */
    data class OpenLink(val link: Any?) : CartEvent()

    /** The sheet's work is done (signed in). */
    object Finished : CartEvent()

    /** A failure with no detail: the "oops" message. */
    object GenericError : CartEvent()

    /** A sign-in that failed with [cause]. */
    data class Failure(val cause: Throwable?) : CartEvent()

    /** An outcome the sheet does not know. */
    object Unknown : CartEvent()

    /** An error the server reported. */
    data class Error(val message: String?) : CartEvent()
}
