/*
 * Supplies two composable bodies for the camera scan screen, chosen by kind. Kind 0 wraps its
 * content in AppTheme with the fragment's current theme, and that content is another instance of
 * this class with kind 1. Kind 1 reads the fragment's current CameraScanUiState and passes it to
 * CameraScanScreen together with four handlers built around the compose view. Each kind runs its
 * body only when composer.O returns true and calls composer.R otherwise.
 */
package app.scanreceipt

import androidx.compose.ui.platform.ComposeView
import com.selnonex.dairyqueen.features.scanreceipt.camerascan.CameraScanReceiptFragment
import screens.CameraScanScreen
import theme.AppTheme
import viewactions.ViewAction

class CameraScanComposeLambda(
    val fragment: CameraScanReceiptFragment,
    val view: ComposeView,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 is the themed wrapper; every other kind value takes the screen branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as h3.s_2
            val changed = p2 as Int
            // Tests bits of changed: with changed = 2, changed and 1 is 0 and (changed and 3) != 2
            // is false; with changed = 3 they are 1 and true.
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                val theme = fragment.getTheme
                AppTheme(
                    theme.current,
                    p3.k_2.c(1046344551, CameraScanComposeLambda(fragment, view, 1), composer),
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
            val changed = p2 as Int
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                // The fragment's state must currently hold a CameraScanUiState, otherwise this
                // cast throws.
                val uiState = fragment.state.value as CameraScanUiState
                val view = this.view
                val empty = h3.o_2.a

                // For each handler, the stored slot from composer.L is kept unless
                // composer.h(view) reports a change or the slot equals the marker h3.o_2.a; in
                // that case a new handler is built and stored with composer.i0.
                val firstChanged = composer.h(view)
                var firstAction = composer.L()
                if (firstChanged || firstAction == empty) {
                    firstAction = ViewAction(view, 12)
                    composer.i0(firstAction)
                }

                val secondChanged = composer.h(view)
                var firstCallback = composer.L()
                if (secondChanged || firstCallback == empty) {
                    firstCallback = ViewCallback(view, 0)
                    composer.i0(firstCallback)
                }

                val thirdChanged = composer.h(view)
                var secondAction = composer.L()
                if (thirdChanged || secondAction == empty) {
                    secondAction = ViewAction(view, 13)
                    composer.i0(secondAction)
                }

                val fourthChanged = composer.h(view)
                var secondCallback = composer.L()
                if (fourthChanged || secondCallback == empty) {
                    secondCallback = ViewCallback(view, 1)
                    composer.i0(secondCallback)
                }

                // The handlers are passed by position, so their order must match
                // CameraScanScreen's parameters: action 12, callback 0, action 13, callback 1.
                CameraScanScreen(
                    uiState,
                    firstAction as () -> Unit,
                    firstCallback as (Any?) -> Unit,
                    secondAction as () -> Unit,
                    secondCallback as (Any?) -> Unit,
                    composer,
                    0
                )
            } else {
                composer.R()
            }
            Unit
        }
    }
}
