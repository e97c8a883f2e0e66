/*
 * Compose content for the delivery address search fragment, chosen by kind. Kind 0 wraps the
 * screen in the fragment's selected theme and passes a kind-1 instance as its content. Any other
 * kind renders AddressSearchScreen with the fragment's view model and a back callback.
 */
package app.delivery.search

import androidx.compose.runtime.Composer
import invokers.TaggedInvoker
import com.selnonex.dairyqueen.features.dispatch.searchaddress.DeliveryAddressSearchFragment
import app.ui.deals.AddressSearchScreen
import theme.ThemeProvider

class SearchScreenLambda(
    val fragment: DeliveryAddressSearchFragment,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> { // themed wrapper around the screen content
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 2 makes the first argument false, and a skip
                // jumps straight to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val theme = fragment.getSelectedTheme
                    ThemeProvider(
                        theme = theme.theme,
                        content = p3.k_2.c(718617862, SearchScreenLambda(fragment, 1), composer),
                        composer = composer,
                        changed = 0x30
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> { // address search screen content
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val viewState = fragment.viewModel
                    val fragmentChanged = composer.changed(fragment)
                    var onBack = composer.rememberedValue()
                    // The back callback is rebuilt only when the composer reports a different
                    // fragment or nothing has been remembered yet, so other recompositions pass
                    // the same instance to the screen.
                    if (fragmentChanged || onBack === Composer.Empty) {
                        onBack = TaggedInvoker(fragment, 17)
                        composer.updateRememberedValue(onBack)
                    }
                    AddressSearchScreen.renderContent(
                        state = viewState,
                        onBackArrowPressed = onBack as () -> Unit,
                        composer = composer,
                        flags = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
