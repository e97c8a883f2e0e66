/*
 * Renders SearchLocationScreen in two stages chosen by index. Index 0 wraps content in
 * ThemeProvider using the fragment's selected theme, and that content is a second
 * FindSearchLocationLambda with index 1 that shares the same fragment and navController. Any other
 * index reads the fragment's view model, binds navController::popBackStack as the back action and
 * the view model's onResultClicked as the result action, and passes them to SearchLocationScreen.
 * In both stages drawing happens only when composer.O returns true for the low two bits of
 * changed; otherwise composer.R is called and nothing is drawn.
 */
package app.searchflow

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.searchlocation.FindSearchLocationFragment
import theme.ThemeProvider
import h3.s_2
import kotlin.reflect.KFunction1
import u8.NavController
import app.ui2.SearchLocationScreen

class FindSearchLocationLambda(
    val fragment: FindSearchLocationFragment,
    val navController: NavController,
    val index: Int
) : Function2<s_2, Int, Unit> {
    override fun invoke(composer: s_2, changed: Int) {
        when (index) {
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val selectedTheme = fragment.getSelectedTheme
                    ThemeProvider(
                        selectedTheme.theme,
                        p3.k_2.c(-599194153, FindSearchLocationLambda(fragment, navController, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.R()
                }
            }
            else -> {
                val viewModelDelegate = fragment.viewModelDelegate
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The delegate's value must be a SearchViewModel; any other type makes this
                    // cast throw ClassCastException.
                    val viewModel = viewModelDelegate.value as SearchViewModel
                    val controller = navController
                    val controllerChanged = composer.h(controller)
                    var onBackValue = composer.L()
                    val empty = h3.o_2.a
                    // Remembered callbacks are recreated only when their receiver changes.
                    if (controllerChanged || onBackValue === empty) {
                        val popBackStack: () -> Unit = controller::popBackStack
                        composer.i0(popBackStack)
                        onBackValue = popBackStack
                    }
                    val onBack = onBackValue as () -> Unit
                    // The delegate is read a second time for the result callback's receiver, and
                    // that instance, not viewModel, is the one composer.h checks.
                    val resultViewModel = viewModelDelegate.value as SearchViewModel
                    val viewModelChanged = composer.h(resultViewModel)
                    var onResultValue = composer.L()
                    if (viewModelChanged || onResultValue === empty) {
                        val onResultClicked: KFunction1<SearchLocation, Unit> = resultViewModel::onResultClicked
                        composer.i0(onResultClicked)
                        onResultValue = onResultClicked
                    }
                    SearchLocationScreen(
                        viewModel,
                        onBack,
                        onResultValue as KFunction1<SearchLocation, Unit>,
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
