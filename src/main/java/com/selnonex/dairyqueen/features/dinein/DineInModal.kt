package com.selnonex.dairyqueen.features.dinein

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import app.dinein.DineInModalToSearchLocationAction
import app.dinein.DineInViewModel
import app.ui.deals.NavControllerFinder
import app.ui2.NavigationHelper
import theme.ThemeProvider
import theme.ThemeState

/**
 * DineInModalFragment's sheet ([DineInSheet]) in the selected theme: a created cart is reported as the fragment
 * result "DineInCartCreated" and the sheet closes; dismiss closes it; searching by hand opens the store search
 * (DineInModalToSearchLocationAction).
 */
@Composable
fun DineInModal(viewModel: DineInViewModel, themeState: ThemeState) {
    val fragment = LocalView.current.findFragment<DineInModalFragment>()
    ThemeProvider(themeState.theme) {
        DineInSheet(
            viewModel = viewModel,
            onCartCreated = {
                fragment.setFragmentResult("DineInCartCreated", Bundle())
                fragment.dismiss()
            },
            onDismiss = { fragment.dismiss() },
            onManualSearch = {
                val action = DineInModalToSearchLocationAction()
                NavigationHelper.navigate(NavControllerFinder.find(fragment), action.a(), action.b())
            },
        )
    }
}
