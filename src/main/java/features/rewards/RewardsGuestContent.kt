package features.rewards

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.rewards2.RewardsComposables
import com.selnonex.dairyqueen.features.rewards.RewardsGuestFragment
import com.selnonex.dairyqueen.production.R
import theme.ThemeProvider

/**
 * The guest rewards screen under the fragment's theme: the content server's rewards pitch and a
 * sign-in / sign-up button, which opens the sign-in flow.
 */
@Composable
fun RewardsGuestContent(fragment: RewardsGuestFragment) {
    ThemeProvider(theme = fragment.repository.theme) {
        RewardsComposables.showRewardsScreen(
            fragment.viewModel,
            RewardsGuestScreenActions(
                onSignInClick = { fragment.findNavController().navigate(R.id.action_global_sign_in_navigation) },
            ),
        )
    }
}
