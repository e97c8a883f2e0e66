package menu

import kotlinx.serialization.Serializable

/** The menu's start screen; [categoryId] is the category to open, null for the top of the menu. */
@Serializable
data class MenuRoute(val categoryId: String? = null)
