package appstate

/** The compose shell's app state (its nav controller and the moves screens ask for) under the name the graph builders take. */
typealias AppState = app.navigation4.AccountNavigator
