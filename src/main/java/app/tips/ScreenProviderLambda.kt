package app.tips

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view-model owner producers of the checkout sheets' viewModels() written out (as
 * cart.ordertype.ScreenFactoryLambda for the contact-info sheet): kinds 0, 12 and 19 give their
 * fragment itself (EditTipFragment, NewGiftCardFragment, NewCreditCardFragment); every other kind
 * (1, 13, 20: the lazy owner) asks the producer it wraps. A source of the wrong type throws
 * ClassCastException.
 */
class ScreenProviderLambda(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = when (kind) {
        0, 12, 19 -> source as ViewModelStoreOwner
        else -> (source as ScreenProviderLambda).invoke()
    }
}
