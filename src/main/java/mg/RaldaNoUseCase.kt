package mg

/** The confirm-location use case under the name this package's callers import. */
typealias RaldaNoUseCase = app.auth.RaldaNoUseCase
