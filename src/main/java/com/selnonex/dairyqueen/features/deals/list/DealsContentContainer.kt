package com.selnonex.dairyqueen.features.deals.list

import androidx.compose.runtime.Composable
import deals.DealsListScreen
import deals.DealsScreenState
import theme.ThemeProvider

/**
 * The deals list's content for one [DealsScreenState] of the fragment's view model: [DealsListScreen] in the
 * fragment's theme, its cards calling back into the fragment (a deal opens its detail, the applied deal's timer card
 * the redeemed deal's barcode, the guest card the sign-in sheet).
 */
@Composable
fun DealsContentContainer(state: DealsScreenState, fragment: DealsFragment) {
    ThemeProvider(fragment.getSelectedTheme.theme) {
        DealsListScreen(state, fragment::viewDeal, fragment::viewActiveRedeemedDealBarcode, fragment::onSignInSignUp)
    }
}
