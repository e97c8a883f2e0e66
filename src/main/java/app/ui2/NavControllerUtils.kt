package app.ui2

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The activity's navigation as the sign-in and sign-up screens reach it when they leave the
 * flow: the controller of the activity's nav host (its primary navigation fragment: the main
 * activity's or onboarding's), else [navigationController].
 */
object NavControllerUtils {
    @JvmStatic
    fun findNavController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController
            ?: activity.navigationController()
}
