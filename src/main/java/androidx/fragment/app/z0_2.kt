package androidx.fragment.app

import android.os.Bundle
import androidx.navigation.NavController
import app.ui2.NavigationHelper

/**
 * Navigation statics merged under this name: Z = navigate(actionId, args), Y = navigate(actionId).
 * Both go through NavigationHelper, which drops an action the current destination no longer has.
 */
object z0_2 {
    @JvmStatic
    fun Z(navController: NavController, actionId: Int, args: Bundle?) {
        NavigationHelper.navigate(navController, actionId, args)
    }

    @JvmStatic
    fun Y(navController: NavController, actionId: Int) {
        NavigationHelper.navigate(navController, actionId)
    }
}
