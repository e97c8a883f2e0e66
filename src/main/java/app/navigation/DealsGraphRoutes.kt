package app.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.deals.DealsListRoute
import appstate.AppState
import composeroutes.ComposableRoutes
import transitions.NavTransitions

/**
 * The compose shell's deals graph (DealsGraph): its start screen, the deals list, with the default
 * transitions like the other detail routes of the root graph.
 */
class DealsGraphRoutes(private val appState: AppState) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val builder = arg as NavGraphBuilder
        ComposableRoutes.add(
            builder, DealsListRoute::class, emptyMap(), emptyList(),
            NavTransitions.enter, NavTransitions.exit, NavTransitions.popEnter, NavTransitions.popExit,
            composableLambdaInstance(-2082357390, true, RouteContent(appState, 24))
        )
        return Unit
    }
}
