package app.checkout3

/** The validation state of the dine-in table number, under the name the dine-in state takes it by. */
typealias ColorSchemeProvider = app.support.FieldError
