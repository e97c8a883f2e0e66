/*
 * Builds the preference-center screen's content from a fragment, with kind choosing the step. Kind
 * 0 applies the fragment's selected theme and renders kind 1 inside it. Any other kind gathers the
 * view model's callbacks into PreferenceCenterActions and passes them, with the view model, to
 * DealsBadgeList.
 */
package app.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import invokers.TaggedInvoker
import app.ui.deals.DealsBadgeList
import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment
import theme.ThemeProvider

internal class PreferenceCenterComposable(
    private val fragment: PreferenceCenterFragment,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ThemeProvider(fragment.getSelectedTheme.theme) { PreferenceCenterComposable(fragment, 1)() }
            else -> {
                val viewModel = fragment.viewModel

                // Each callback is remembered per view model, so recomposition reuses the same
                // reference instead of making a new one, and a new view model yields new
                // references.
                val closeScreen = remember(viewModel) { viewModel::closeScreen }
                val clearLoading = remember(fragment) { TaggedInvoker(fragment, 10) }
                val hideModal = remember(viewModel) { viewModel::hideModal }
                val savePreferences = remember(viewModel) { viewModel::savePreferences }
                val onToggleChanged = remember(viewModel) { viewModel::onToggleChanged }

                // Rebuilt on each recomposition, but only from remembered callbacks.
                val dealsActions = PreferenceCenterActions(
                    onClickClose = closeScreen,
                    onClickCloseWithoutSave = clearLoading,
                    onClickSavePreferences = savePreferences,
                    onDismissSheet = hideModal,
                    onPreferenceChanged = onToggleChanged,
                    onPushClick = remember(fragment) { fragment::navigateToPushSettings }
                )

                DealsBadgeList(
                    viewModel = viewModel,
                    actions = dealsActions
                )
            }
        }
    }
}
