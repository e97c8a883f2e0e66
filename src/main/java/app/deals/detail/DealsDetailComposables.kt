/*
 * Builds the deals detail fragment's themed Compose content and a cart-creation result listener.
 * Each action is bound to the fragment or its view model. A confirm dialog, driven by the
 * fragment's pending dialog, is drawn after the route. The listener forwards to onCartCreated only
 * when the bundle flag is true.
 */
package app.deals.detail

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.compose3.ConfirmDialog
import app.theme.ThemeProvider
import com.selnonex.dairyqueen.features.deals.detail.DealsDetailFragment

fun dealsDetailContent(fragment: DealsDetailFragment): @Composable () -> Unit = {
    ThemeProvider(
        theme = fragment.getTheme.theme,
        content = {
            DealsDetailRoute(
                viewModel = fragment.viewModel,
                actions = DealsDetailActions(
                    onRedeemWithCode = fragment.viewModel::redeemFiveDigitCode,
                    onClosePressed = fragment::onBackPressed,
                    onUseInMobileOrder = fragment.viewModel::applyDealToCart,
                    onClickRemove = fragment.viewModel::removeAppliedCartDeal,
                    handleEvents = fragment::handleEvents,
                ),
            )
            // "Turn on location" redeems again, which asks for the location again.
            ConfirmDialog(fragment.pendingDialog, onConfirm = fragment.viewModel::onRedeemClicked)
        }
    )
}

fun cartCreatedResultListener(fragment: DealsDetailFragment): (String, Bundle) -> Unit = { _, bundle ->
    if (bundle.getBoolean("IS_CART_CREATED_BUNDLE_KEY")) {
        fragment.viewModel.onCartCreated()
    }
}
