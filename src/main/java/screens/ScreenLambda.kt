package screens

/** The compose shell's screen content lambdas (kind 19: the screen host) under the name its theme wrapper uses. */
typealias ScreenLambda = app.location2.ScreenContentLambda
