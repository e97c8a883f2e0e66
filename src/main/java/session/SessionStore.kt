package session

/** What the view-model graph hands the view models under this name (slots 14,38 take it as SessionTokenManager). */
typealias SessionStore = app.session.SessionTokenManager
