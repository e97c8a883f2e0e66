/*
 * Composable bodies for the map screen, run with a composer and an integer of changed flags. A
 * kind 0 instance wraps a kind 1 instance in ThemeProvider with the fragment's selected theme. The
 * kind 1 instance builds every map callback and passes them, with the view model, to
 * FindLocationMapContent. Callbacks are kept in composer slots and rebuilt only when their key
 * changes or the slot still holds the h3.o_2.a value, so otherwise the map content receives the
 * same callback objects on every run.
 */
package app.callbacks2

import androidx.compose.ui.platform.ComposeView
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapComposables
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment
import theme.ThemeProvider

// Kind 0 wraps the map screen in the selected theme, any other kind renders the map content itself.
class FindLocationMapScreenLambda(private val fragment: FindLocationMapFragment, private val composeView: ComposeView, private val kind: Int) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as h3.s_2
        val changed = changedArg as Int
        if (kind == 0) {
            // Both kinds gate on the flags. With changed = 2, changed and 3 is 2, so the second
            // argument to O is false, and when O returns false, R is called and the body is
            // skipped.
            if (!composer.O(changed and 1, (changed and 3) != 2)) {
                composer.R()
                return
            }
            ThemeProvider(fragment.getSelectedTheme.theme, p3.k_2.c(-1897198231, FindLocationMapScreenLambda(fragment, composeView, 1), composer), composer, 48)
        } else if (!composer.O(changed and 1, (changed and 3) != 2)) {
            composer.R()
        } else {
            val viewModel = fragment.viewModel
            val viewChanged: Boolean = composer.h(composeView)
            var viewSlot: Any? = composer.L()
            val empty = h3.o_2.a
            // The view callback is keyed on composeView and all later ones on the fragment. A slot
            // read by L is replaced through i0 only in these two cases.
            if (viewChanged || viewSlot === empty) {
                viewSlot = ComposeViewCallback(composeView, 0)
                composer.i0(viewSlot)
            }
            val viewAction = viewSlot as Function0<Unit>
            val launchChanged: Boolean = composer.h(fragment)
            var launchSlot: Any? = composer.L()
            if (launchChanged || launchSlot === empty) {
                launchSlot = FindLocationMapNoArgLambda(fragment, 0)
                composer.i0(launchSlot)
            }
            val launchAction = launchSlot as Function0<Unit>
            val searchChanged: Boolean = composer.h(fragment)
            var searchSlot: Any? = composer.L()
            if (searchChanged || searchSlot === empty) {
                searchSlot = FindLocationMapNoArgLambda(fragment, 1)
                composer.i0(searchSlot)
            }
            val searchAction = searchSlot as Function0<Unit>
            val permissionChanged: Boolean = composer.h(fragment)
            var permissionSlot: Any? = composer.L()
            if (permissionChanged || permissionSlot === empty) {
                permissionSlot = FindLocationMapNoArgLambda(fragment, 2)
                composer.i0(permissionSlot)
            }
            val permissionAction = permissionSlot as Function0<Unit>
            val detailsChanged: Boolean = composer.h(fragment)
            var detailsSlot: Any? = composer.L()
            if (detailsChanged || detailsSlot === empty) {
                // Kind 4 of the action lambda falls into its restaurant-detail branch.
                detailsSlot = FindLocationMapActionLambda(fragment, 4)
                composer.i0(detailsSlot)
            }
            val detailsAction = detailsSlot as Function1<Any?, Unit>
            val cartCreatedChanged: Boolean = composer.h(fragment)
            var cartCreatedSlot: Any? = composer.L()
            if (cartCreatedChanged || cartCreatedSlot === empty) {
                // Kinds 0, 1 and 2 of the action lambda post the cart result, show missing items
                // and confirm a location change, respectively.
                cartCreatedSlot = FindLocationMapActionLambda(fragment, 0)
                composer.i0(cartCreatedSlot)
            }
            val cartCreatedAction = cartCreatedSlot as Function1<Any?, Unit>
            val missingItemsChanged: Boolean = composer.h(fragment)
            var missingItemsSlot: Any? = composer.L()
            if (missingItemsChanged || missingItemsSlot === empty) {
                missingItemsSlot = FindLocationMapActionLambda(fragment, 1)
                composer.i0(missingItemsSlot)
            }
            val missingItemsAction = missingItemsSlot as Function1<Any?, Unit>
            val changeLocationChanged: Boolean = composer.h(fragment)
            var changeLocationSlot: Any? = composer.L()
            if (changeLocationChanged || changeLocationSlot === empty) {
                changeLocationSlot = FindLocationMapActionLambda(fragment, 2)
                composer.i0(changeLocationSlot)
            }
            // All arguments are positional, so FindLocationMapContent receives the view, launch,
            // search, permission, details, cart-created, missing-items and change-location
            // callbacks in exactly this sequence.
            FindLocationMapComposables.FindLocationMapContent(viewModel, false, viewAction, launchAction, searchAction, permissionAction, detailsAction, cartCreatedAction, missingItemsAction, (changeLocationSlot as Function1<Any?, Unit>), composer, 48)
        }
    }
}
