package androidx.compose.foundation

import app.cart2.CartViewModel
import app.cart3.CartItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound two-argument function reference under its shrunk name; [kind] says which member it names. Kind 5 is the
 * cart content's CartViewModel.onCartItemQuantityChanged(quantity, item). The receipt screens build kinds 1
 * (SubmitBarcodeViewModel.recordManualEntryFailure) and 14 (CameraScanViewModel.recordCameraScanFailure); their
 * branches come with those members.
 */
class w0_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            5 -> (receiver as CartViewModel).onCartItemQuantityChanged(p1 as Int, p2 as CartItem)
        }
        return Unit
    }
}
