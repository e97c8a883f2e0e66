/*
 * Routes a two-argument callback to one of six behaviours, chosen by the kind code fixed at
 * construction. Kinds 0 to 3 treat the arguments as a request key and a Bundle and pass fragment
 * results on to the fragment's handlers or its view model. Kind 4, and any kind above 4, instead
 * receive a composer and an Int of flags and emit content. Kind 4 builds a kind 5 instance as its
 * inner content, so the themed wrapper encloses the scaffold.
 */
package app.checkout3

import android.os.Bundle
import app.sheet.ScaffoldComposables
import app.menu.categories.ScreenLambda
import app.theme.ThemeProviderKt
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment

class CheckoutFragmentAction(
    private val fragment: CheckoutFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                // Both casts throw ClassCastException if a caller passes arguments of other types.
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                CheckoutFragment.onGiftCardResult(fragment, requestKey, bundle)
            }

            1 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // Kind 1 ignores the key and bundle and only sends EmptyEvent to the checkout view
                // model.
                fragment.getCheckoutViewModel().onEvent(EmptyEvent)
                Unit
            }

            2 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                CheckoutFragment.onContactInfoResult(fragment, requestKey, bundle)
            }

            3 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                CheckoutFragment.onResultReceived(fragment, requestKey, bundle)
            }

            4 -> {
                val composer = p1 as h3.s_2
                val flags = p2 as Int
                // Only the two low bits of flags are read: flags = 2 calls O(0, false) and flags =
                // 3 calls O(1, true); a false result sends control to composer.R instead.
                if (composer.O(flags and 0b1, (flags and 0b11) != 0b10)) {
                    val themeProvider = fragment.getSelectedTheme
                    // The inner CheckoutFragmentAction with kind 5 falls into the else branch
                    // below, so the scaffold is drawn inside the selected theme.
                    ThemeProviderKt.ThemeProvider(
                        themeProvider.theme,
                        p3.k_2.c(
                            1825085902,
                            CheckoutFragmentAction(fragment, 5),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            else -> {
                val composer = p1 as h3.s_2
                val flags = p2 as Int
                if (composer.O(flags and 0b1, (flags and 0b11) != 0b10)) {
                    // Only the content argument is supplied; the six leading parameters are passed
                    // as null, and the content comes from ScreenLambda with code 18.
                    ScaffoldComposables.AppScaffold(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        p3.k_2.c(775004085, ScreenLambda(fragment, 18), composer),
                        composer,
                        1572864,
                        63
                    )
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
