package menu

/** The menu repository under the short package the find-a-location map's view model imports it from. */
typealias MenuRepository = app.menu.MenuRepository
