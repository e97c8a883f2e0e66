package app.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Reads a typed navigation route back from a view model's saved state (navigation's toRoute). */
object SavedStateRoutes {
    fun <T : Any> toRoute(savedStateHandle: SavedStateHandle, route: KClass<T>, typeMap: Map<KType, NavType<*>>): T =
        savedStateHandle.toRoute(route, typeMap)
}
