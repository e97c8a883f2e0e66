package ui

/**
 * A text field's validation result. Each field has its own closed family of results (the email
 * field's is app.forgotpassword.EmailError); a field state holds the result as this type.
 */
abstract class ErrorState
