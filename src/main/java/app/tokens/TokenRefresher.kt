package app.tokens

/** The session's token refresher under the name the application component binds it by. */
typealias TokenRefresher = app.dispatch.TaskDispatcher
