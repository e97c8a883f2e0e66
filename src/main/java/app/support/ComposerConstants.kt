package app.support

/** The outcome [ResultState.status] gives a dispatch cart call: it succeeded or failed. */
enum class ComposerConstants {
    Success,
    Error,
}
