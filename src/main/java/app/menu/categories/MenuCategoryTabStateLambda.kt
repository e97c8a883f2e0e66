package app.menu.categories

import kotlinx.coroutines.flow.FlowCollector
import menu.Menu

// Falls back to the first tab when the selected index is outside the menu's top categories
internal fun menuCategoryTabStateLambda(
    viewModel: MenuSubcategoriesViewModel,
): suspend FlowCollector<MenuCategoryTabState>.(Menu, Int) -> Unit = { menu, selectedIndex ->
  val topCategories = menu.topCategories
  if (selectedIndex !in topCategories.indices) {
    // The view model's stored selection is reset as well. For example, with 3 top categories,
    // index 3 emits tab 0.
    viewModel.userSelectedCategoryId.value = 0
    emit(
        MenuCategoryTabState(
            selectedIndex = 0,
            menuTopCategories = topCategories,
            menu = menu,
        ))
  } else {
    emit(
        MenuCategoryTabState(
            selectedIndex = selectedIndex,
            menuTopCategories = topCategories,
            menu = menu,
        ))
  }
}
