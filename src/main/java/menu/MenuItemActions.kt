package menu

import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/** Applied to each item of the bottom navigation's menu: the items keep their own icon colors. */
class MenuItemActions(val kind: Int) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        MenuItemCompat.setIconTintList(item, null)
    }
}
