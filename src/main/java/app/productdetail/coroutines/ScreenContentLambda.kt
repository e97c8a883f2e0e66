/*
 * Supplies composable content for the location detail fragment, picked by kind. Kind 0 wraps a
 * nested kind-1 instance in the fragment's selected theme, and kind 1 draws RestaurantDetailScreen
 * with the view model and the screen's callbacks. Both branches first check the composer with the
 * changed flags and call composer.R() instead of emitting content when that check fails.
 */
package app.productdetail.coroutines

import app.font.LambdaAdapter
import app.ui2.RestaurantDetailScreen
import com.selnonex.dairyqueen.features.locationdetail.LocationDetailFragment
import theme.ThemeProvider

class ScreenContentLambda(
    private val fragment: LocationDetailFragment,
    private val kind: Int,
) : (h3.s_2, Int) -> Unit {
    override fun invoke(composer: h3.s_2, changed: Int) {
        when (kind) {
            // Wraps the screen content in the selected theme
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    ThemeProvider(
                        fragment.getSelectedTheme.theme,
                        p3.k_2.c(208738254, ScreenContentLambda(fragment, 1), composer),
                        composer,
                        48,
                    )
                } else {
                    composer.R()
                }
            }

            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val viewModel = fragment.getViewModel()
                    val restaurant = fragment.getViewModel().restaurant
                    // CodeCardContent takes its callbacks by position: phone dial, map, the
                    // LambdaAdapter kind-16 link callback, favorite confirmation, start order,
                    // then back press. The four LocationDetailActions2 share one type, so swapping
                    // two of them compiles but rewires the buttons.
                    RestaurantDetailScreen(
                        viewModel,
                        CodeCardContent(
                            LocationDetailActions2(restaurant, fragment, 0),
                            LocationDetailActions2(restaurant, fragment, 1),
                            LambdaAdapter(16, fragment, restaurant),
                            LocationDetailActions2(fragment, restaurant, 2),
                            LocationDetailActions2(fragment, restaurant, 3),
                            fragment::handleBackPress,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
            }
        }
    }
}
