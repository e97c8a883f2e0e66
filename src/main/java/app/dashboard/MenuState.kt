/*
 * Dashboard screen variant holding the menu's top categories; equality and hash delegate to that
 * list, and toString prints it as Menu(...).
 */
package app.dashboard

import lists.DealsList

class MenuState(val menuTopCategories: DealsList) : DashboardScreen() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MenuState) {
            return false
        }
        return menuTopCategories == other.menuTopCategories
    }

    override fun hashCode(): Int {
        return menuTopCategories.hashCode()
    }

    override fun toString(): String {
        return "Menu(menuTopCategories=" + menuTopCategories + ")"
    }
}
