/*
 * Holds the message from a failed cart creation as a dine-in error.
 */
package app.dinein

data class CartCreationError(
    val errorMessage: String
) : DineInErrorBase()
