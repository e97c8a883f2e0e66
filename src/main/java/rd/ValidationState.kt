package rd

/**
 * Validation state of one form field; see [app.support.FieldError].
 */
typealias ValidationState = app.support.FieldError
