package androidx.compose.ui.platform

import app.cart3.CartItem
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.features.cart.CartFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound three-argument function reference under its shrunk name; [kind] says which member it names. The app
 * builds kind 7 only: CartFragment.onNavigateToEditItem(item, product, list), the cart line's "edit".
 */
class r_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (receiver as CartFragment).onNavigateToEditItem(p1 as CartItem, p2 as MenuProduct, p3 as List<*>)
        return Unit
    }
}
