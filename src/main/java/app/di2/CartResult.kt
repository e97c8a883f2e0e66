package app.di2

/**
 * The outcome of adding to the cart, as the main activity's cart button animates it: a success
 * springs the badge in, an error pulses the button. Open to the singleton results written in Java.
 */
abstract class CartResult

abstract class CartResultSuccess : CartResult()

abstract class CartResultError : CartResult()
