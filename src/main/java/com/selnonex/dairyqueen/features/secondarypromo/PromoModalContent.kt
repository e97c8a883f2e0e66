/*
 * Draws the secondary promo sheet in Compose. It finds its hosting SecondaryPromoModalFragment
 * from the composition's view, so it can take that fragment's injected theme and close it. The
 * view model's uiState is collected as Compose state, so the column recomposes when the promo
 * arrives.
 */
package com.selnonex.dairyqueen.features.secondarypromo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.ui.dispatch.PromoContent
import app.ui.dispatch.SecondaryPromoViewModel
import com.selnonex.dairyqueen.production.R
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.ThemeProvider
import ui.DqTextButton

/**
 * The secondary promo modal's content, in the theme the fragment was given: the promo's headline and body once
 * [viewModel] has loaded the promo the modal's "title" argument names (nothing while loading or when no promo has
 * that title), and Dismiss, which closes the modal.
 */
@Composable
internal fun PromoModalContent(viewModel: SecondaryPromoViewModel) {
    // findFragment looks up the fragment that owns this view and throws if there is none or it is
    // another type. So this composable must be the content of a SecondaryPromoModalFragment's
    // view.
    val fragment = LocalView.current.findFragment<SecondaryPromoModalFragment>()
    // appDependency is filled by the base class's inject during attach, which precedes view
    // creation.
    ThemeProvider(fragment.appDependency.theme) {
        val state = viewModel.uiState.collectAsState().value
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any other state, such as loading or no matching promo, skips both texts and leaves
            // only Dismiss.
            if (state is PromoContent) {
                // A null headline adds neither its text nor its 8dp spacer, so a body-only promo
                // starts at the top of the column.
                state.headline?.let {
                    Text(
                        it,
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.headline,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))
                }
                state.body?.let {
                    Text(
                        it,
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                        textAlign = TextAlign.Center
                    )
                    // The 24dp gap before Dismiss appears only when a body was drawn.
                    Spacer(Modifier.height(24.dp))
                }
            }
            // Dismiss calls the fragment's own dismiss, so closing goes through the dialog
            // fragment rather than through the view model.
            DqTextButton(stringResource(R.string.widget_dismiss), { fragment.dismiss() })
        }
    }
}
