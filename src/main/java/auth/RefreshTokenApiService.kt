package auth

/** The ordering API's token refresh service under the name the refresh wrapper reads. */
typealias RefreshTokenApiService = app.session.RefreshService
