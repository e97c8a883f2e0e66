package navigation

/** The routes' argument type (app.navigation.SerializedNavType) under the name the product detail route imports. */
typealias StringArgumentType = app.navigation.SerializedNavType
