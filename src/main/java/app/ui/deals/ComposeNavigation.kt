/*
 * Registers a composable destination on a navigation graph builder, and finds the Activity behind
 * a Context by unwrapping ContextWrapper layers.
 */
package app.ui.deals

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import app.network.f_2
import app.state2.i_2
import app.state2.j_2
import kotlin.reflect.KClass

fun addComposableDestination(
    scope: NavGraphBuilder,
    route: KClass<*>,
    arguments: Map<*, *>,
    deepLinks: List<NavDeepLink>,
    onAppearFactory: ((Any?) -> Any?)?,
    onDisappearFactory: ((Any?) -> Any?)?,
    onStartFactory: ((Any?) -> Any?)?,
    onEndFactory: ((Any?) -> Any?)?,
    content: f_2
) {
    val screenStateFactory = j_2(
        scope.g.b(i_2::class) as i_2,
        route,
        arguments,
        content
    )
    for (deepLink in deepLinks) {
        screenStateFactory.e.add(deepLink)
    }
    screenStateFactory.i = onAppearFactory
    screenStateFactory.j = onDisappearFactory
    screenStateFactory.k = onStartFactory
    screenStateFactory.l = onEndFactory
    // a() runs only after every deep link and all four callbacks are set on screenStateFactory,
    // and its result is appended to scope.i.
    scope.i.add(screenStateFactory.a())
}

fun Context.findActivity(): Activity? {
    var next: Context = this
    while (next is ContextWrapper) {
        // Activity is itself a ContextWrapper, so it must be checked inside the loop before
        // unwrapping further; a chain ending in a non-wrapper Context yields null.
        if (next is Activity) {
            return next
        }
        next = next.baseContext
    }
    return null
}
