package androidx.credentials.playservices

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/** Shared callback adapter; [kind] selects what is done with [target]. */
class f_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : NavigationBarView.OnItemSelectedListener {

    /**
     * Kind 5 (MainActivity's bottom bar, target the nav controller): a tapped item navigates to the destination of
     * the same id, as NavigationUI.setupWithNavController's own listener does.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, target as NavController)
}
