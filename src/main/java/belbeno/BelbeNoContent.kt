package belbeno

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.features.onboarding.enablelocation.BelbeNoFragment
import app.onboarding.location.LocationOnboardingRoute
import h3.ComposeBridge
import theme.ThemeProvider

class BelbeNoContent(
    private val fragment: BelbeNoFragment,
    private val view: ComposeView
) : Function2<Any?, Any?, Unit> {
    /** The fragment builds its content under a kind number; the enable-location page has only one. */
    constructor(fragment: BelbeNoFragment, view: ComposeView, kind: Int) : this(fragment, view)

    /** [Content] as the composable lambda it compiles to, which takes the composer and the changed flags. */
    private val content: @Composable () -> Unit = { Content() }

    /** Called as a composable lambda's block (p3.f_2): hands the real composer to [Content]. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        (content as Function2<Composer, Int, Unit>).invoke(ComposeBridge.real(composer), (changed as Number).toInt())
    }

    @Composable
    fun Content() {
        ThemeProvider(theme = fragment.getSelectedTheme.theme) {
            val viewModel = fragment.viewModel
            // Anonymous means no user state exists when this composes.
            val isAnonymous = viewModel.userRepository.userState.value == null
            // Only Canada is singled out; every other country is treated alike.
            val isCanada = viewModel.localeProvider.getLocaleCountry() == DqAppCountry.CA

            // Callbacks are remembered per view or fragment so the same instances survive
            // recomposition. The explicit type drops navigateUp's Boolean result.
            LocationOnboardingRoute(
                isAnonymous = isAnonymous,
                isCanada = isCanada,
                navigateUp = remember<() -> Unit>(view) { { view.findNavController().navigateUp() } },
                requestLocationPermissions = remember(fragment) { fragment::requestLocationPermissions },
                navigateToMainActivity = remember(fragment) { fragment::navigateToMainActivity }
            )
        }
    }
}
