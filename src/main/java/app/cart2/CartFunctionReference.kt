package app.cart2

import androidx.compose.ui.text.input.TextFieldValue
import app.cart3.CartItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The cart content's bound one-argument references to its view model: kind 0 "onFavoriteOrderNameChanged" (the
 * favorite order's name as typed), kind 1 "onRemoveCartItem" (a cart line). In the shipped build both sat in the
 * merged reference SwitchFunctionReference (kinds 0 and 1), which nothing else of the app builds.
 */
class CartFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val viewModel = receiver as CartViewModel
        when (kind) {
            0 -> viewModel.onFavoriteOrderNameChanged(p1 as TextFieldValue)
            else -> viewModel.onRemoveCartItem(p1 as CartItem)
        }
        return Unit
    }
}
