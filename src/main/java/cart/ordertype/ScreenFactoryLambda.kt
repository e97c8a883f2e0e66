package cart.ordertype

import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import l8.g1_2

class ScreenFactoryLambda(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Kinds 0-28 each expect a fixed source type. Any other kind, negative ones included, treats
     * source as a ScreenFactoryLambda. A source of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Unwrapping branches call the inner provider and require its result to be a g1_2.
            1 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            3 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            8 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            10 -> return source as CheckoutContactInfoFragment
            11 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            13 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            15 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            17 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            19 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            21 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            27 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            else -> return (source as ScreenFactoryLambda).invoke() as g1_2
        }
    }
}
