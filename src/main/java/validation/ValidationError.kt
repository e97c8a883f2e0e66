package validation

/**
 * Validation state of one form field; see [app.support.FieldError].
 */
typealias ValidationError = app.support.FieldError
