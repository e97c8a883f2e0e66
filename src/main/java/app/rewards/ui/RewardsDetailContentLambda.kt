/*
 * Builds the reward detail screen's Compose content inside the fragment's selected theme, wiring
 * in the fragment's view model and callbacks.
 */
package app.rewards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.theme.ThemeProvider
import com.selnonex.dairyqueen.features.rewards.detail.RewardsDetailFragment

fun rewardsDetailContent(fragment: RewardsDetailFragment, view: ComposeView): @Composable () -> Unit = {
    ThemeProvider(fragment.getSelectedTheme.theme) {
        // Close pops the back stack of the nav controller found from the hosting view. Apply and
        // remove go straight to the view model, and events go back to the fragment.
        RewardsDetailScreen(
            fragment.viewModel,
            RewardsDetailActions(
                onClosePressed = { view.findNavController().popBackStack() },
                onUseInMobileOrder = fragment.viewModel::applyRewardToCart,
                onClickRemove = fragment.viewModel::removeAppliedReward,
                handleEvents = fragment::handleEvents,
            ),
        )
    }
}
