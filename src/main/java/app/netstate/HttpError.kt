package app.netstate

/** An error of the ordering API as the repositories hand it on. */
typealias HttpError = app.auth3.DqHttpError
