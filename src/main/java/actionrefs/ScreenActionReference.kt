package actionrefs

import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.contactinfo.ContactInfoViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a view model's screen action, as the composer-form screens build it (arity,
 * receiver, owner class, method name, signature, flags, kind): kind 18 with no argument is
 * ContactInfoViewModel.onUpdateInfo, kind 13 with one hands the phone field's new value to
 * ContactInfoViewModel.onPhoneNumberChanged.
 */
class ScreenActionReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?>, Function1<Any?, Any?> {

    override fun invoke(): Any? =
        when (kind) {
            18 -> (boundReceiver as ContactInfoViewModel).onUpdateInfo()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }

    override fun invoke(arg: Any?): Any? =
        when (kind) {
            13 -> (boundReceiver as ContactInfoViewModel).onPhoneNumberChanged(arg as TextFieldValue)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
}
