package app.navtype

import app.navigation.SerializedNavType

/** The typed routes' argument type under the name the dispatch restaurant selection route imports. */
typealias RouteNavType = SerializedNavType
