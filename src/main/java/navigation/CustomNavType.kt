package navigation

/** The routes' argument type (app.navigation.SerializedNavType) under the name the rewards detail route imports. */
typealias CustomNavType = app.navigation.SerializedNavType
