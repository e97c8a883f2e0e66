/*
 * Dashboard popup event carrying a MenuTopCategory; CartResultError passes its name to
 * EyebrowComponents.showNotice, and equality and hashing depend only on that category.
 */
package app.dashboard

import app.menu2.MenuTopCategory

public class GoToMenuTabs(
  public val menuTopCategory: MenuTopCategory,
) : DashboardPopupEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToMenuTabs) return false

    if (menuTopCategory != other.menuTopCategory) return false

    return true
  }

  override fun hashCode(): Int = menuTopCategory.hashCode()

  override fun toString(): String = "GoToMenuTabs(menuTopCategory=$menuTopCategory)"
}
