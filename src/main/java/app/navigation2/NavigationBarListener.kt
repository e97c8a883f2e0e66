/*
 * Keeps a Material NavigationBarView's checked item in step with navigation. Each destination
 * change is tested against every menu item through MenuDestinationMatcher. The view is held
 * weakly, and the NavigatorController is kept so the listener can detach itself once the view has
 * been collected.
 */
package app.navigation2

import app.navigation.Destination
import app.navigation.DestinationChangedListener
import app.navigation.NavigatorController
import app.navigation.NonMenuDestination
import app.navigation.RouteController
import app.ui2.MenuDestinationMatcher
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

// Checks the menu item matching each new destination; unregisters itself once the view is gone.
class NavigationBarListener(
    val viewRef: WeakReference<NavigationBarView>,
    val destinationChangedListener: NavigatorController
) : DestinationChangedListener {
    override fun onDestinationChanged(controller: RouteController, destination: Destination) {
        val view = viewRef.get()
        if (view == null) {
            // Removal happens on the first destination change after the view is gone, not at the
            // moment of collection.
            destinationChangedListener.removeListener(this)
            return
        }
        // Non-menu destinations leave the current check state untouched.
        if (destination is NonMenuDestination) return
        val menu = view.getMenu()
        (0 until menu.size())
            .forEach { i ->
                val item = menu.getItem(i)
                val match = MenuDestinationMatcher.matches(item.getItemId(), destination)
                // Non-matching items are never unchecked here, and if several items match, each
                // one is checked in turn.
                if (match) {
                    item.setChecked(true)
                }
            }
    }
}
