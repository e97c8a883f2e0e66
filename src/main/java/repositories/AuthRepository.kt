package repositories

/** The ordering API's account repository under the name the view-model graph imports, as app.auth3.AuthRepository. */
typealias AuthRepository = app.auth3.AuthRepository
