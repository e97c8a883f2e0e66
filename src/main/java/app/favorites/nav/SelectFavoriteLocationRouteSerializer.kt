package app.favorites.nav

import kotlinx.serialization.KSerializer

/** The select-favorite-location route's serializer, handed out by SearchLocationSerializerHolder. */
object SelectFavoriteLocationRouteSerializer :
    KSerializer<SelectFavoriteLocationRoute> by SelectFavoriteLocationRoute.serializer()
