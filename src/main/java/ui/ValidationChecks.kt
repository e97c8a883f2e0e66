package ui

import app.support.FieldError

/** Checks on a field's validation result, as the form screens read them. */
object ValidationChecks {
    /**
     * True when the field failed its check: INVALID or EMPTY. NONE (not checked yet) and VALID
     * show no error.
     */
    @JvmStatic
    fun hasError(validation: FieldError): Boolean =
        validation == FieldError.INVALID || validation == FieldError.EMPTY
}
