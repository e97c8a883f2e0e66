package com.selnonex.dairyqueen.features.locationdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.font.LambdaAdapter
import app.productdetail.coroutines.LocationDetailActions
import app.productdetail.coroutines.LocationDetailActions2
import app.productdetail.coroutines.LocationDetailViewModel
import app.ui2.RestaurantDetailScreen
import theme.ThemeProvider

/**
 * The fragment's content (the compiled ScreenContentLambda kinds 0 and 1 in source): the first commit's
 * RestaurantDetailScreen in the fragment's theme, its actions bound to the fragment and the restaurant: dial (kind 0),
 * directions (1), a restaurant link (LambdaAdapter kind 16: a delivery partner's is logged) opens in the browser, the favorite mark (2), start an order here (3), back.
 */
@Composable
fun LocationDetailScreen(viewModel: LocationDetailViewModel) {
    val fragment = LocalView.current.findFragment<LocationDetailFragment>()
    val restaurant = viewModel.restaurant
    ThemeProvider(theme = fragment.getSelectedTheme.theme) {
        val actions = remember(fragment, restaurant) {
            LocationDetailActions(
                LocationDetailActions2(restaurant, fragment, 0),
                LocationDetailActions2(restaurant, fragment, 1),
                LambdaAdapter(16, fragment, restaurant),
                LocationDetailActions2(fragment, restaurant, 2),
                LocationDetailActions2(fragment, restaurant, 3),
                fragment::handleBackPress,
            )
        }
        RestaurantDetailScreen(viewModel, actions)
    }
}
