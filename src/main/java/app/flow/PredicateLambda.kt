/*
 * With arity1 0, reports whether p1 is a positive number. Any other arity1 calls DelayHelper.delay
 * with 3000 and returns Unit.
 */
package app.flow

import app.coroutines.DelayHelper

class PredicateLambda(
    val arity1: Int,
) {
    suspend operator fun invoke(p1: Any?): Any? {
        return when (arity1) {
            0 -> {
                (p1 as Number).toInt() > 0
            }

            else -> {
                DelayHelper.delay(3000L)

                Unit
            }
        }
    }
}
