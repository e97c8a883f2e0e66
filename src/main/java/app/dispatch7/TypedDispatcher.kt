package app.dispatch7

import app.account.CartRepository

/**
 * Multi-purpose callback whose behavior is selected by [kind]; [target] holds the object it works on.
 */
class TypedDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) {

    /**
     * The Boolean is never read; this sets a null target.
     */
    constructor(kind: Int, ignored: Boolean) : this(null, kind)

    constructor(cartRepository: CartRepository) : this(cartRepository, 14)



}
