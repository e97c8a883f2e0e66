package sharedlambdas

import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

/**
 * The save half of the compose shell's navigation-controller saver ([kind] 21): the controller's
 * saved state (its back stack), or null when it has none.
 */
class SaveStateLambda(val kind: Int) : (SaverScope, NavHostController) -> Any? {
    override fun invoke(scope: SaverScope, navController: NavHostController): Any? = navController.saveState()
}
