/*
 * A CartRowState that carries only an error message, which cannot be null.
 */
package cart

data class ErrorState(
    val errorMessage: String,
) : CartRowState()
