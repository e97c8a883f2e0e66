package app.fragment

/** The cart fragment the cart operations select (see app.menu4.CartFragment2). */
typealias CartFragment = app.menu4.CartFragment2
