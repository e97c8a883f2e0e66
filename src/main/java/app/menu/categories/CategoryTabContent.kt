/*
 * Draws one label in the category tab row: the tab's name in upper case. Its colour and text style
 * switch between selected and unselected looks by whether this tab's index equals the screen
 * state's selected index.
 */
package app.menu.categories

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Space2
import theme.padding

@Composable
internal fun ColumnScope.CategoryTabContent(
    state: MenuCategoriesScreenState,
    tabIndex: Int,
    tab: MenuTopCategoryDisplayModel,
) {
  val selectedIndex = state.selectedIndex

  val textColor =
      if (selectedIndex == tabIndex) {
        LocalAppColors.current.textSecondary
      } else {
        LocalAppColors.current.tabTextUnselected
      }

  // Locale.ROOT keeps the upper-casing the same whatever the device language is.
  Text(
      text = tab.name.uppercase(Locale.ROOT),
      color = textColor,
      style =
          if (selectedIndex == tabIndex) {
            LocalAppTypography.current.buttonSecondary
          } else {
            LocalAppTypography.current.buttonTertiary
          },
      modifier = Modifier.padding(Space2),
  )
}
