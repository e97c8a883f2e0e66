/*
 * Suspending invokable that yields true when either flag is true.
 */
package app.checkout3

internal class BooleanOrLambda {
    suspend operator fun invoke(first: Boolean, second: Boolean): Boolean {
        return first || second
    }
}
