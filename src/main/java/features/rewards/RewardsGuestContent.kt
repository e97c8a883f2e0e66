package features.rewards

import androidx.compose.runtime.Composable
import app.rewards2.RewardsComposables
import com.selnonex.dairyqueen.features.rewards.RewardsGuestFragment
import signin.SignInFragment
import theme.ThemeProvider

/**
 * The guest rewards screen under the fragment's theme: the content server's rewards pitch and a
 * sign-in / sign-up button, which opens the sign-in sheet over the fragment (as the compiled
 * fragment's action does: app/favoritelocation/DelegatedScreenAction kind 2).
 */
@Composable
fun RewardsGuestContent(fragment: RewardsGuestFragment) {
    ThemeProvider(theme = fragment.repository.theme) {
        RewardsComposables.showRewardsScreen(
            fragment.viewModel,
            RewardsGuestScreenActions(
                onSignInClick = {
                    SignInFragment().show(fragment.childFragmentManager, "SignInNavigationBottomSheetFragment")
                },
            ),
        )
    }
}
