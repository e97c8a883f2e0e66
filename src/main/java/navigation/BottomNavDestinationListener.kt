/*
 * Keeps a bottom bar's checked item in step with the NavController. It holds the bar only through
 * a weak reference, so the bar can still be collected.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Checks the bottom navigation item of the destination shown; removes itself once the bar is gone.
 */
class BottomNavDestinationListener(
    val reference: WeakReference<NavigationBarView>,
    val navController: NavController,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = reference.get()
        // Once the bar has been collected, the listener unregisters itself so later changes stop
        // arriving.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Matching the whole hierarchy also checks an item whose id is a parent graph's, so
            // nested destinations still highlight their tab.
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
