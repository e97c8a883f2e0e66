package app.content

import app.account.RepositoryAction

/**
 * The action key MenuCategoryRepository reports the failures of its CMS menu-widget fetch under (as the
 * favorite-order and dispatch repositories report theirs): the error subpackage names the repository and call.
 */
object ApplicationInfo : RepositoryAction("MenuCategoryRepositoryFetchMenuWidgets", 6)
