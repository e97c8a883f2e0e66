package menu

import androidx.navigation.NavType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/**
 * A menu category's screen (its products): the category and its colours under the argument names the
 * products' view model (app.menu3.MenuProductsViewModel) reads, as the dashboard hands them to the
 * products page.
 */
@Serializable
data class MenuCategoryRoute(
    @SerialName("CATEGORY_ID") val categoryId: String,
    @SerialName("CATEGORY_NAME") val categoryName: String? = null,
    @SerialName("BACKGROUND_COLOR") val backgroundColor: String? = null,
    @SerialName("PDP_BACKGROUND_COLOR") val pdpBackgroundColor: String? = null,
    @SerialName("FROM_DASHBOARD") val fromDashboard: Boolean = true,
) {
    companion object {
        /** The nav types of the route's arguments that navigation can't carry by itself: none. */
        val typeMap: Map<KType, NavType<*>> = emptyMap()
    }
}
