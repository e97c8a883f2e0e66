/*
 * Every lookup goes through find, and the other three entry points only delegate to it, so a
 * change to find reaches every caller.
 */
package app.ui.deals

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the navigation host that holds a fragment (NavHostFragment.findNavController). */
object NavControllerFinder {
    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * Same controller as find for the same fragment.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = find(fragment)

    @JvmStatic
    fun of(fragment: Fragment): NavController = find(fragment)

    @JvmStatic
    fun forFragment(fragment: Fragment): NavController = find(fragment)
}
