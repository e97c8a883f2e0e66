/*
 * Builds the receipt screen's content as two nested levels of one class. Selector 0 calls
 * ThemeProvider with the fragment's selected theme and, as its content, a new instance of this
 * class with selector 1. Selector 1 reads the fragment's receipt view model and builds back and
 * reorder actions from ReceiptActionLambda. It hands both actions to showScreenContent inside
 * ReceiptScreenActions. Both levels run their body only when composer.O accepts the flags and call
 * composer.R otherwise.
 */
package app.receipt2

import app.receipt3.ReceiptScreenActions
import app.ui.deals.showScreenContent
import com.selnonex.dairyqueen.features.receipt.ReceiptFragment
import h3.o_2
import h3.s_2
import app.network.k_2
import theme.ThemeProvider

// Composable content of the receipt screen: selector 0 wraps the screen in the theme, selector 1 draws the screen.
internal class ReceiptContentLambda(
    private val fragment: ReceiptFragment,
    private val selector: Int
) : (s_2, Int) -> Unit {
    override fun invoke(composer: s_2, changed: Int) {
        when (selector) {
            0 -> {
                // The first argument is bit 0 of changed, and the second is false only when the
                // low two bits equal 2. For example, changed 3 gives O(1, true) and changed 2
                // gives O(0, false).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    ThemeProvider(
                        fragment.getSelectedTheme.theme,
                        k_2.c(2060075756, ReceiptContentLambda(fragment, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The cast throws a ClassCastException if the view model is of any other type.
                    val viewModel = fragment.receiptViewModel.value as ReceiptViewModel
                    // Actions are remembered and only recreated when the fragment changes.
                    val backChanged = composer.h(fragment)
                    var backAction = composer.L()
                    // A stored value equal to o_2.a, or a true result from h for the fragment,
                    // makes the code build a new ReceiptActionLambda and store it with i0.
                    if (backChanged || backAction === o_2.a) {
                        backAction = ReceiptActionLambda(fragment, 0)
                        composer.i0(backAction)
                    }
                    val onBackClick = backAction as () -> Unit
                    // The reorder action is checked and stored separately, so each action keeps
                    // its own stored slot.
                    val reorderChanged = composer.h(fragment)
                    var reorderAction = composer.L()
                    if (reorderChanged || reorderAction === o_2.a) {
                        reorderAction = ReceiptActionLambda(fragment, 1)
                        composer.i0(reorderAction)
                    }
                    val onReorderClick = reorderAction as () -> Unit
                    viewModel.showScreenContent(
                        ReceiptScreenActions(
                            onBackPressed = onBackClick,
                            onOrderAgainPressed = onReorderClick
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
            }
        }
    }

}
