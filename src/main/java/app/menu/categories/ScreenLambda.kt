package app.menu.categories

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.checkout3.CheckoutRoute
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment
import h3.ComposeBridge

/**
 * A scaffold's content (inner padding, composer, changed flags) under its merged name; [kind]
 * picks the screen. Kind 18: the checkout screen of [first], a CheckoutFragment.
 * Kind 17 (DatePickerSection's calendar dialog content) is not written here yet.
 */
class ScreenLambda(
    private val first: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        return when (kind) {
            18 -> run(p2!!) { CheckoutRoute(first as CheckoutFragment, padding) }
            else -> throw IllegalArgumentException("ScreenLambda kind $kind")
        }
    }

    private fun run(composer: Any, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
