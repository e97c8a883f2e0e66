/*
 * Wraps a ComposableLambda receiver as a Composer-and-Int function reference.
 */
package app.network

import app.compose.runtime.Composer
import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedInvoker(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Composer, Int, Unit> {
    /**
     * The receiver must be a ComposableLambda. The Int goes first and the composer second in the
     * forwarded call.
     */
    override fun invoke(composer: Composer, value: Int): Unit {
        (this.receiver as ComposableLambda).invoke(value, composer)
    }
}
