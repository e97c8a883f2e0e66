package app.menu.categories

import kotlinx.serialization.KSerializer

/** The menu subcategories route's serializer, handed out by MenuTabSerializerHolder. */
internal object MenuSubcategoriesRouteSerializer : KSerializer<MenuSubcategoriesRoute> by MenuSubcategoriesRoute.serializer()
