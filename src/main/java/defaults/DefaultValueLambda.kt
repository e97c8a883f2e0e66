package defaults

import androidx.compose.runtime.mutableStateOf

/**
 * The initial values the cart content remembers, by [kind]. Kind 11: the fee disclaimer dialog's
 * saved visibility, hidden at first.
 */
class DefaultValueLambda(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        11 -> mutableStateOf(false)
        else -> throw IllegalArgumentException("DefaultValueLambda kind $kind")
    }
}
