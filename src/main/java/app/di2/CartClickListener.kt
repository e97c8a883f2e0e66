package app.di2

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.production.R

/**
 * The cart button's click: [kind] 0 (a cart is held) opens the cart, 1 (no cart) opens the menu.
 */
class CartClickListener(val activity: MainActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as? NavHostFragment
            ?: return
        val destination = if (kind == 0) R.id.cartFragment else R.id.menuCategoriesFragment
        val controller = host.navController
        if (controller.currentDestination?.id != destination) {
            controller.navigate(destination)
        }
    }
}
