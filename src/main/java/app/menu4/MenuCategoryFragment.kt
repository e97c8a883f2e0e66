/*
 * Holds one menu category's fields, with optional images, metadata and menuItems.
 */
package app.menu4

import xc.Fragment

data class MenuCategoryFragment(
	val id: String,
	val name: String,
	val description: String?,
	val images: List<Image?>?,
	val metadata: List<Metadatum7?>?,
	val itemsUnavailableForHandoffMethod: Boolean,
	val menuItems: AnalyticsTracker?,
) : Fragment
