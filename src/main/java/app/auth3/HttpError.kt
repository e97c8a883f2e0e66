package app.auth3

/** An error of the ordering API as the repositories hand it on. */
typealias HttpError = DqHttpError
