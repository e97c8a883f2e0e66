package app.menu.categories

import kotlinx.serialization.KSerializer

/** The menu top categories route's serializer, handed out by MenuSectionSerializerHolder. */
internal object MenuTopCategoriesRouteSerializer : KSerializer<MenuTopCategoriesRoute> by MenuTopCategoriesRoute.serializer()
