package errors

/** The error messages the deal screens turn an error into the user's message with (they read its context). */
typealias UserErrorMessageProvider = app.content.SignUpErrorMessages
