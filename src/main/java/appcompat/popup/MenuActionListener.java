/*
 * Listener with two hooks, one for menu changes and one for item clicks.
 */
package appcompat.popup;

import android.view.MenuItem;
import q.l_2;
import q.n_2;

public interface MenuActionListener {

    void onMenuChanged(l_2 menuItemContent, n_2 actionMenuItemContent);

    void onMenuItemClick(l_2 menuItemContent, MenuItem menuItem);
}
