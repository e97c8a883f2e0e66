/*
 * Wraps the Throwable of a failed sign-up as a SignUpMarker case.
 */
package signup

internal data class Failure(
    val throwable: Throwable,
) : SignUpMarker()
