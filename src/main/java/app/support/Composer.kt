package app.support

/**
 * A dispatch cart call that failed (DispatchRepository reports the error and answers this).
 * [ResultState.status] reads it as Error.
 */
object Composer : ResultState()
