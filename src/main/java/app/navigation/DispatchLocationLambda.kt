/*
 * Serves the dispatch location search fragment as three callbacks, chosen by kind. Kind 0 wraps
 * the content in AppTheme using the fragment's selected theme, and nests a kind-2 instance as that
 * content. Kind 2 draws the location search screen from the fragment's view models, screen state
 * and listener. Kind 1 passes a fragment result to the fragment's handler.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment
import locationsearch.LocationSearchScreen
import theme.AppTheme

// Screen content (kinds 0 and 2) and the fragment result callback (kind 1).
class DispatchLocationLambda(
    private val fragment: DispatchLocationSearchFragment,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // The body runs when the low two bits of changed differ from 2. For example,
                // changed = 6 gives 6 and 3 = 2, so the composer may skip to the end of the group
                // instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppTheme(
                        fragment.getSelectedTheme.theme,
                        composableLambda(composer, -557073909, true, DispatchLocationLambda(fragment, 2)),
                        composer,
                        48
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val requestKey = first as String
                val bundle = second as Bundle
                // Kind 1 returns whatever the handler returns, while both composable kinds return
                // Unit.
                return DispatchLocationSearchFragment.handleFragmentResult(fragment, requestKey, bundle)
            }
            else -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    LocationSearchScreen(
                        fragment.viewModel,
                        fragment.screenState(),
                        fragment.resultsViewModel,
                        fragment.listener,
                        composer,
                        0
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
