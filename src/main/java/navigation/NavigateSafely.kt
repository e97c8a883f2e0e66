package navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates by [actionId] with [args], as the recent orders screen's handlers do; an action unknown from the current
 * destination is logged, not thrown (app.ui2.NavigationHelper's guard).
 */
fun NavController.navigateSafely(actionId: Int, args: Bundle?) {
    NavigationHelper.navigateToAction(this, actionId, args)
}
