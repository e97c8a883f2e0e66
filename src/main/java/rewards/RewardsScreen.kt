package rewards

import androidx.compose.runtime.Composable
import app.rewards.RewardsScreenActions
import app.rewards.RewardsViewModel
import app.rewards.screen.showRewardsScreen
import theme.ThemeProvider
import theme.ThemeState

/**
 * RewardsFragment's content: the signed-in rewards screen in the fan's selected theme (the
 * compiled content wraps app.rewards.screen.showRewardsScreen the same way).
 */
@Composable
fun RewardsScreen(viewModel: RewardsViewModel, themeState: ThemeState, actions: RewardsScreenActions) {
    ThemeProvider(themeState.theme) {
        showRewardsScreen(viewModel, actions)
    }
}
