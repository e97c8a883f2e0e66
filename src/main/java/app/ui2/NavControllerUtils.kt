package app.ui2

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

/**
 * The main activity's navigation as the sign-in and sign-up screens reach it when they leave the
 * flow: the controller of the activity's nav host ([navigationController]).
 */
object NavControllerUtils {
    @JvmStatic
    fun findNavController(activity: FragmentActivity): NavController = activity.navigationController()
}
