package app.cart2

import com.selnonex.dairyqueen.features.cart.CartFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The cart content's bound no-argument references (CartContentLambda builds them; CartActions and
 * cart.CouponAppliedModalState hold them). [kind] says which member of the cart fragment or its view model the
 * reference names, and invoking it calls that member. In the shipped build these kinds sat in the merged reference
 * app.deals.detail.FunctionDispatchReference, whose bodies are written against another generation of the cart.
 */
class FunctionDispatchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            3, 4 -> (receiver as CartFragment).onNavigateToMenu()
            5 -> (receiver as CartViewModel).onRemoveReward()
            6 -> (receiver as CartFragment).onNavigateToSignInSignUp()
            7 -> (receiver as CartViewModel).onCheckout()
            8 -> (receiver as CartFragment).onNavigateToCheckout()
            9 -> (receiver as CartViewModel).onBottomSheetDismissed()
            10 -> (receiver as CartViewModel).onInitialization()
            11 -> (receiver as CartViewModel).onDismissSaveDialog()
            12 -> (receiver as CartViewModel).onDismissDeleteDialog()
            13 -> (receiver as CartViewModel).onSaveFavoriteOrder()
            14 -> (receiver as CartViewModel).onShowDeleteDialog()
            15 -> (receiver as CartViewModel).onShowSaveDialog()
            16 -> (receiver as CartFragment).onBack()
            17 -> (receiver as CartViewModel).onFarAwayBannerDismissed()
            18, 21 -> (receiver as CartViewModel).onSaveOrderBannerDismissed()
            19 -> (receiver as CartFragment).onChangeOrderType()
            20 -> (receiver as CartFragment).onChangeOrderTime()
        }
        return Unit
    }
}
