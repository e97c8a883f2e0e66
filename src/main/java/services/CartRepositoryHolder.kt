package services

/** What the view-model graph hands the view models under this name (slots 24,32,43,54 take it as RaldaNoUseCase). */
typealias CartRepositoryHolder = app.auth.RaldaNoUseCase
