package app.dispatch11

/** What an operation's adapter() returns: an object adapter of its data. */
typealias ResponseAdapter<T> = ObjAdapter<T>
