/*
 * Draws the help screen inside the fragment's selected theme and sends each button tap back to a
 * method on that fragment.
 */
package apphelp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.HelpScreen
import com.selnonex.dairyqueen.features.mydq.help.AppHelpFragment
import theme.ThemeProvider

class AppHelpComposable(
    private val fragment: AppHelpFragment
) {

    @Composable
    operator fun invoke() {

        ThemeProvider(theme = fragment.getSelectedTheme.theme) {
            // Each method reference is remembered with the fragment as its key, so recomposition
            // reuses the same lambdas and the actions stay equal until the fragment changes.
            val actions = AppHelpScreenActions(
                onClickFaqs = remember(fragment) { fragment::onClickFaqs },
                onClickFeedback = remember(fragment) { fragment::onClickFeedback },
                onClickContact = remember(fragment) { fragment::onClickContact },
                onClickBack = remember(fragment) { fragment::onClickBack }
            )

            HelpScreen(actions = actions)
        }
    }
}
