package contextlambdas

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import factories.ContextFactory

/**
 * The restore half of the compose shell's navigation-controller saver ([kind] 2): a new controller
 * for [context] with the saved back stack put back.
 */
class ContextLambda(val context: Context, val kind: Int) : (Bundle) -> NavHostController {
    override fun invoke(savedState: Bundle): NavHostController =
        ContextFactory.createNavController(context).apply { restoreState(savedState) }
}
