package app.recentorders

/** The loaded recent orders, under the name the recent orders screen's content matches them by. */
internal typealias LoadedState = Loaded
