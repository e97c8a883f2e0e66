/*
 * Serializable with kotlinx.serialization; the optional categoryId defaults to null, so it may be
 * omitted.
 */
package app.menu.categories

import kotlinx.serialization.Serializable

@Serializable
internal data class MenuSubcategoriesRoute(val categoryId: String? = null)
