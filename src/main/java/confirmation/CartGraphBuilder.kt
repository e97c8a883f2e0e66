package confirmation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.cart2.CartRoute
import common.PlaceholderContent
import composeroutes.ComposableRoutes

/**
 * The compose shell's cart graph builder (NavHostRoutes kind 7 passes kind 22): the cart route,
 * the graph's start. The compose cart screen is not built, so it shows its name.
 */
class CartGraphBuilder(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val builder = arg as NavGraphBuilder
        ComposableRoutes.add(
            builder, CartRoute::class, emptyMap(), emptyList(), null, null, null, null,
            composableLambdaInstance(-1036405160, true, PlaceholderContent("Cart"))
        )
        return Unit
    }
}
