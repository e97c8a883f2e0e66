package app.support

/**
 * Validation state of one form field. NONE means not validated yet; only NONE and VALID are not
 * errors. The order is relied on by position (1 is INVALID, 2 is EMPTY).
 */
enum class FieldError {
    NONE,
    INVALID,
    EMPTY,
    VALID,
}
