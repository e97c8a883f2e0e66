package app.menu

/**
 * The menu repository slot of the main view model (MainViewModel.menuRepository, nullable). The view
 * model keeps the reference and reads nothing of it, and the graph binds none (see
 * DependencyFactory.mainConfigBundle), so the class carries no members.
 */
class MenuRepository
