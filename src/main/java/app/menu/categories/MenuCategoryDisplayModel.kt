package app.menu.categories

/** A subcategory tile of the menu tab, under the name the tab's screen state and content use. */
internal typealias MenuCategoryDisplayModel = MenuSubcategoryDisplayModel
