package session

/** The account screens' event holder, under the name the main activity observes it by. */
typealias SessionViewModel = app.renlavik.MyDqStateHolder
