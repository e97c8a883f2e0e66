package app.checkout.contactinfo

import app.support.FieldError

/** A contact field that failed validation, with the error it shows. */
data class TextFieldValidationError(
    val fieldName: String,
    val error: FieldError
)
