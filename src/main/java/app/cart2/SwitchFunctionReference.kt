package app.cart2

import androidx.compose.ui.text.input.TextFieldValue
import app.cart3.CartItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name the cart's content (CartContentLambda) builds its one-argument references under: kind 0
 * "onFavoriteOrderNameChanged", kind 1 "onRemoveCartItem".
 */
typealias CartFunctionReference = SwitchFunctionReference

/**
 * Bound function reference shared by several receivers; [kind] selects which member is invoked.
 */
class SwitchFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Dispatches on kind. Both arg and the bound receiver are cast to the types that kind expects,
     * so pairing a kind with the wrong receiver or argument throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val z = arg as TextFieldValue
                var receiver = this.receiver as CartViewModel
                var w = receiver.messageState
                // Retry loop: compareAndSet only succeeds if the value is still the one just read,
                // so a concurrent write is retried rather than overwritten.
                do  {
                    var value = w.value
                } while (!w.compareAndSet(value, z))
                return Unit
            }
            1 -> {
                val event = arg as CartItem
                var receiver = this.receiver as CartViewModel
                // The handler runs as a coroutine in viewModelScope, so invoke returns before the
                // event is processed and the work is cancelled when the view model is cleared.
                receiver.onRemoveCartItem(event)
                return Unit
            }
        }
        return Unit
    }
}
