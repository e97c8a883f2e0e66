/*
 * Holds a no-argument function object whose result is always false.
 */
package app.focus

object FalseLambda : () -> Boolean {
    override fun invoke() = false
}
