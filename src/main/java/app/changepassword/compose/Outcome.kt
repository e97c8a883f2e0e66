package app.changepassword.compose

/** The result of a password change: Success, or Failure with the alert the screen shows. */
sealed class Outcome {
    object Success : Outcome()

    class Failure(val error: Error) : Outcome()

    /** An alert's title and message. */
    class Error(val title: String, val message: String)
}
