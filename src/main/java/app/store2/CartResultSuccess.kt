package app.store2

import app.support.ResultState

/** The dispatch cart was created and saved as the in-progress cart (CartCreationUseCase). */
object CartResultSuccess : ResultState()

/**
 * The dispatch cart could not be created or saved (CartCreationUseCase): the same failure as a
 * failed dispatch cart call.
 */
typealias CartResultFailure = app.support.Composer
