package app.ui2

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selnonex.dairyqueen.production.R

/**
 * The main activity's navigation: the controller of its nav host, for sheets that leave the screen
 * they were shown over.
 */
fun FragmentActivity.navigationController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

/**
 * Follows an action of the main graph (a global action or one of the current destination).
 */
fun NavController.navigateTo(actionId: Int) {
    navigate(actionId)
}
