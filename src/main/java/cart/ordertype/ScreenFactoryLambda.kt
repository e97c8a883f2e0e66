/*
 * Returns a ViewModelStoreOwner chosen by kind. Kind 10 returns the stored
 * CheckoutContactInfoFragment directly. Every other kind invokes the ScreenFactoryLambda held in
 * source and casts its result, so a chain of these objects resolves only when it reaches one of
 * kind 10. A source or result of the wrong type throws ClassCastException.
 */
package cart.ordertype

import androidx.lifecycle.ViewModelStoreOwner
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment

class ScreenFactoryLambda(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // Unwrapping branches call the inner provider and require its result to be a ViewModelStoreOwner.
            1 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            3 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            8 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            // This is the only branch that does not call another provider, so every nested chain
            // must end in it.
            10 -> return source as CheckoutContactInfoFragment
            11 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            13 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            15 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            17 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            19 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            21 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            27 -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
            else -> return (source as ScreenFactoryLambda).invoke() as ViewModelStoreOwner
        }
    }
}
