package app.menu3

/** One product row of the category screen: the product and what a tap on it does. */
typealias ProductTileModel = MenuProductContent

/** The category screen's state as the view model publishes it. */
typealias MenuProductsViewState = State
