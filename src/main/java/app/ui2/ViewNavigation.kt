package app.ui2

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The navigation controller of the nav host holding a view (navigation's Navigation.findNavController). */
object ViewNavigation {
    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)
}
