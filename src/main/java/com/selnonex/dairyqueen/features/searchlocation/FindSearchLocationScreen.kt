package com.selnonex.dairyqueen.features.searchlocation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.searchflow.SearchViewModel
import app.ui2.SearchLocationScreen

/**
 * The location search dialog's content: the search screen, closed by its back arrow; a tapped result is picked in
 * the view model (the fragment hands it on).
 */
@Composable
fun FindSearchLocationScreen(navController: NavController, viewModel: SearchViewModel) {
    SearchLocationScreen(
        viewModel,
        onBackClick = { navController.popBackStack() },
        onSearchResultClicked = viewModel::addSearchLocation,
    )
}
