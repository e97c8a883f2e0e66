package app.menu2

/**
 * The restaurant's menu as the cart, the product detail screen and the analytics hold it: the
 * domain [Menu] of top categories.
 */
typealias Menu2 = Menu
