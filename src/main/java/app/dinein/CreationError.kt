/*
 * Failed cart-creation outcome. createCart turns its throwable into a user-facing message and also
 * logs it.
 */
package app.dinein

data class CreationError(val throwable: Throwable) : CartCreationResult()
