package builders

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import common.PlaceholderContent
import composeroutes.ComposableRoutes
import favorites.FavoritesRoute

/**
 * The compose shell's favorites graph builder (NavHostRoutes kind 7 passes kind 23): the
 * favorites route, the graph's start. The compose favorites screen is not built, so it shows its
 * name.
 */
class FavoritesGraphBuilder(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val builder = arg as NavGraphBuilder
        ComposableRoutes.add(
            builder, FavoritesRoute::class, emptyMap(), emptyList(), null, null, null, null,
            composableLambdaInstance(1873346092, true, PlaceholderContent("Favorites"))
        )
        return Unit
    }
}
