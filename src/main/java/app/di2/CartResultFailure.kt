package app.di2

/**
 * The add-to-cart outcome handed to the main activity's cart listeners when the sign-up success
 * sheet leaves for the dashboard: neither a success nor an error, so the cart button does not
 * animate.
 */
object CartResultFailure : CartResult()
