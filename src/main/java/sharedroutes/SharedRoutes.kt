package sharedroutes

import androidx.navigation.NavGraphBuilder
import appstate.AppState

/**
 * The routes NavHostRoutes adds both to the root graph and inside the sign-up graph. The tree
 * names none of them (no route of the shell is added through here), so nothing is added.
 */
object SharedRoutes {
    @JvmStatic
    fun add(builder: NavGraphBuilder, appState: AppState) {
    }
}
