/*
 * Renders the about-rewards screen inside the fragment's selected theme, passing the fragment's
 * view model and handlers to it.
 */
package rewards.about

import androidx.compose.runtime.Composable
import app.ui2.AboutScreen
import com.selnonex.dairyqueen.features.rewards.about.RewardsAboutFragment
import theme.ThemeProvider

class AboutRewardsContent(
    private val fragment: RewardsAboutFragment
) {
    @Composable
    operator fun invoke() {
        ThemeProvider(theme = fragment.getSelectedTheme.theme) {
            val viewModel: AboutRewardsViewModel = fragment.viewModelDelegate.value
            // The arguments are positional, so these bound references must follow the parameter
            // order close, order now, view all, find location, FAQ.
            val actions = AboutRewardsActions(
                fragment::onClosePressed,
                fragment::onOrderNowClick,
                fragment::onViewAllClick,
                fragment::onFindLocationClick,
                fragment::onFaqClick
            )
            AboutScreen(viewModel, actions)
        }
    }
}
