@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package factories

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * Creates the compose shell's navigation controller for [context] ([kind] 6), with the compose
 * graph, screen and dialog navigators, as the library's rememberNavController does.
 */
class ContextFactory(val context: Context, val kind: Int) : () -> NavHostController {
    override fun invoke(): NavHostController = createNavController(context)

    companion object {
        /** A controller for [context] with the compose graph, screen and dialog navigators. */
        fun createNavController(context: Context): NavHostController =
            NavHostController(context).apply {
                navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
    }
}
