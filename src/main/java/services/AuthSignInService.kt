package services

/** What the view-model graph hands the view models under this name (slots 44 take it as SignInService). */
typealias AuthSignInService = app.auth.SignInService
