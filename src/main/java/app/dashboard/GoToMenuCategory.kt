/*
 * Dashboard popup event carrying a MenuCategory; CartResultError passes the category's name to
 * EyebrowComponents.showMessage, and two events are equal when their categories are equal.
 */
package app.dashboard

import app.menu2.MenuCategory

public class GoToMenuCategory(
  public val menuCategory: MenuCategory,
) : DashboardPopupEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToMenuCategory) return false

    if (menuCategory != other.menuCategory) return false

    return true
  }

  override fun hashCode(): Int = menuCategory.hashCode()

  override fun toString(): String = "GoToMenuCategory(menuCategory=$menuCategory)"
}
